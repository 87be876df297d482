/*
 * Renders an editorial author byline in one of three layouts, picked from the content's layout
 * string. Each layout reports a tap by passing a URL string to the caller's onClick. The complex
 * and simple layouts put "URL" string annotations on their text and look up the tapped character
 * offset to find the URL. The blog-post layout makes its whole row clickable and uses the first
 * author's url. The complex and blog-post layouts read only the first entry of the authors list.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import timber.log.Timber

/**
 * Public entry point that wraps the chosen layout in a full-width, vertically centred row. The
 * caller's modifier is appended after the built-in width and padding with then, so it acts inside
 * that padding and does not replace it.
 */
@Composable
fun AuthorArticleContentView(
    content: EditorialAuthorArticleContent,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 0.dp, bottom = 6.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The match is exact and case-sensitive. For example, "Complex" or null falls to the else
        // branch, which logs a warning and draws the simple layout.
        when (content.layout) {
            "complex" -> ComplexAuthorLayout(content, onClick)
            "blogpost" -> BlogPostAuthorLayout(content, onClick)
            "simple" -> SimpleAuthorLayout(content, onClick)
            else -> {
                Timber.w("using unknown layout: ${content.layout} - defaulting to simple layout")
                SimpleAuthorLayout(content, onClick)
            }
        }
    }
}

/**
 * Draws an optional round avatar, then the first author's prefix, then a column with the primary
 * text as a link and the first author's text under it. Tapping the avatar calls onClick with
 * primaryUrl, and does nothing when primaryUrl is null.
 */
@Composable
private fun ComplexAuthorLayout(content: EditorialAuthorArticleContent, onClick: (String) -> Unit) {
    // When image is null, no avatar is composed and no space is kept for it.
    content.image?.let { image ->
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .clip(shape = CircleShape)
                .size(50.dp)
                .clickable { content.primaryUrl?.let { onClick(it) } }
        )
    }
    // Only the first author's prefix is shown; any further authors are ignored here.
    content.authors?.firstOrNull()?.prefix?.let {
        Text(
            text = it,
            color = colorResource(R.color.neutral_scale_600),
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
        )
    }
    // The whole column depends on primary, so when primary is null the first author's text below
    // is not shown either.
    content.primary?.let {
        val primaryText = buildAnnotatedString {
            append(it)
            addStyle(
                style = SpanStyle(color = colorResource(id = R.color.link_blue)),
                start = 0,
                end = it.length,
            )
            // The annotation covers the full string, so a tap on any character finds it. When
            // primaryUrl is null the annotation holds an empty string, and a tap passes that empty
            // string to onClick.
            addStringAnnotation(
                "URL",
                content.primaryUrl ?: "",
                start = 0,
                end = it.length,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A query with start and end both equal to the tapped offset returns the annotations
            // that cover that character. For an 8-character primary text, a tap at offset 3 falls
            // inside the 0 to 8 range, so onClick fires once with the stored URL.
            ClickableText(
                style = TextStyle(
                    color = colorResource(R.color.neutral_scale_600),
                    fontSize = FontSizes.xSmall,
                    fontWeight = FontWeight.Black,
                    fontFamily = tv2Regular,
                ),
                text = primaryText,
                onClick = { offset ->
                    primaryText.getStringAnnotations("URL", offset, offset)
                        .forEach { onClick(it.item) }
                },
            )

            // Shown under the primary link, using the same first author as the prefix.
            content.authors?.firstOrNull()?.text?.let {
                Text(
                    style =
                        TextStyle(
                            color = colorResource(R.color.neutral_scale_600),
                            fontSize = FontSizes.xSmall,
                            fontFamily = tv2Medium,
                        ),
                    text = it,
                )
            }
        }
    }
}

/**
 * Builds the byline text with FormAuthorsText and createAnnotatedText. A tap calls onClick once
 * for each "URL" annotation at the tapped offset; a tap on a character with no such annotation
 * does nothing.
 */
@Composable
private fun SimpleAuthorLayout(content: EditorialAuthorArticleContent, onClick: (String) -> Unit) {
    // A null authors list becomes an empty list for FormAuthorsText, but createAnnotatedText still
    // receives the original nullable list.
    val authorsText = FormAuthorsText(content.authors ?: emptyList())
    val text = createAnnotatedText(content.authors, authorsText)
    ClickableText(
        text = text,
        onClick = { offset ->
            text.getStringAnnotations("URL", offset, offset)
                .forEach { onClick(it.item) }
        },
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        )
    )
}

@Composable
private fun AuthorArticleContentViewPreview(
    @PreviewParameter(provider = AuthorArticleContentProvider::class)
    content: EditorialAuthorArticleContent,
) {
    AuthorArticleContentView(
        content = content,
        onClick = {},
    )
}

@UiModeNoSystemPreviews
@Composable
private fun BlogPostLayout() {
    TV2NewsTheme {
    }
}

/**
 * Draws a 96 dp row with a round image and two stacked lines of text. A tap anywhere in the row
 * calls onClick with the first author's url, and does nothing when there is no author or no url.
 */
@Composable
internal fun BlogPostAuthorLayout(content: EditorialAuthorArticleContent, onClick: (String) -> Unit) {
    val authorItem = content.authors?.firstOrNull()

    Row(
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(top = 4.dp, bottom = 12.dp)
            .height(96.dp)
            .clickable {
                authorItem?.url?.let { onClick(it) }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image request is built even when content.image is null. The placeholder-square
        // drawable is used both while loading and on error.
        AsyncImage(
            modifier = Modifier
                .padding(end = 4.dp)
                .height(96.dp)
                .clip(CircleShape),
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.image)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.PLACEHOLDER_SQUARE)
                .build(),
            contentDescription = null,
        )
        // fillMaxHeight takes the row's fixed 96 dp, and Center arrangement places the two text
        // lines in the middle of that height.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Both text lines are always composed; a missing primary or author text becomes an
            // empty string.
            TV2Text(
                text = content.primary ?: "",
                color = MaterialTheme.TV2ColorScheme.baseTextLink,
                style = TV2TextStyle.Compact(fontSize = FontSize.SmallX)
            )

            TV2Text(
                text = authorItem?.text ?: "",
                style = TV2TextStyle.Compact(
                    fontSize = FontSize.SmallX
                ),
                color = MaterialTheme.TV2ColorScheme.neutral500
            )
        }
    }
}
