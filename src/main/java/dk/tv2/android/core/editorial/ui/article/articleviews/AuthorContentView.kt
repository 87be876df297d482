/*
 * Builds an article byline as one tappable text. AuthorContentView drops authors whose name is
 * null or blank. FormAuthorsText joins each remaining author's prefix and name into one string,
 * and createAnnotatedText finds each name in that string. For authors with a URL, it colours the
 * name, makes it bold and tags that range with the URL. On a tap, the view reads the URL
 * annotations at the tapped offset and passes each URL to onClick. Three previews show bylines
 * that are fully linked, partly linked and unlinked.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BylineAlignment
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BylineLayout
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

/**
 * The same tag is used both to write the annotations and to read them back in the click handler,
 * so the two must match.
 */
const val URL_ANNOTATION_TAG = "URL"

@Composable
fun AuthorContentView(
    content: EditorialAuthorContent,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null author list becomes empty, which gives an empty byline with nothing to click.
    val articleAuthors = content.authors?.filter { !it.text.isNullOrBlank() }.orEmpty()
    // The joined text is built first because the annotation ranges are found by searching this
    // exact string.
    val authorsText = FormAuthorsText(articleAuthors)
    val annotatedAuthorsText = createAnnotatedText(articleAuthors, authorsText)

    ClickableText(
        annotatedAuthorsText,
        modifier = Modifier.fillMaxWidth().then(modifier),
        style = TextStyle(
            color = MaterialTheme.getTV2ColorScheme().baseTextSecondary,
            fontSize = FontSizes.xxSmall,
            fontWeight = FontWeight.Black,
            fontFamily = tv2Regular
        ),
        onClick = { offset ->
            annotatedAuthorsText.getStringAnnotations(URL_ANNOTATION_TAG, offset, offset)
                .forEach { annotation ->
                    onClick(annotation.item)
                }
        },
    )
}

// Styles and tags each author name that has a URL so it can be clicked
@Composable
fun createAnnotatedText(articleAuthors: List<ArticleAuthor>?, authorsText: String) =
    buildAnnotatedString {
        // Ranges are recorded before the text is appended, but they index into authorsText, so
        // they line up with the final text.
        articleAuthors?.forEach { authorLink ->
            val itemText = authorLink.text ?: ""
            // indexOf returns the first match. For "af Anna Holm & Karl Berg", "Anna Holm" spans 3
            // to 12 and "Karl Berg" spans 15 to 24.
            val authorNameIndex = authorsText.indexOf(itemText)
            val printCount = authorNameIndex + itemText.length
            val boldSpanStyle = SpanStyle(
                color = MaterialTheme.getTV2ColorScheme().baseTextLink,
                fontWeight = FontWeight.Bold
            )
            // Authors without a URL get no style and no annotation, so they stay plain and cannot
            // be clicked.
            authorLink.url?.let {
                addStyle(
                    style = boldSpanStyle,
                    start = authorNameIndex,
                    end = printCount
                )
                addStringAnnotation(
                    tag = URL_ANNOTATION_TAG,
                    annotation = it,
                    start = authorNameIndex,
                    end = printCount,
                )
            }
        }
        append(authorsText)
    }

/**
 * A non-blank prefix is used as given, and otherwise a single space is put before the name. An
 * author with no prefix at the start therefore makes the text begin with a space.
 */
@Composable
fun FormAuthorsText(articleAuthors: List<ArticleAuthor>) =
    articleAuthors.filter { !it.text.isNullOrBlank() }.fold("") { formattedString, authorLink ->
        formattedString
            .plus(
                if (!authorLink.prefix.isNullOrBlank()) authorLink.prefix else " "
            )
            .plus(authorLink.text)
    }

@UiModeNoSystemPreviews
@Composable
fun AuthorContentViewPreview() {
    // Both authors carry URLs, so both names appear as bold links.
    val content = EditorialAuthorContent(
        EditorialViewItemType.AuthorArticle,
        null,
        BylineLayout.SIMPLE,
        BylineAlignment.LEFT,
        null,
        null,
        listOf(
            ArticleAuthor("", "af ", "Anna Holm", "https://profiles.example/profil/anna-holm", null, null),
            ArticleAuthor("", " & ", "Karl Berg", "https://profiles.example/profil/karl-berg", null, null)
        ),
        null
    )
    TV2NewsTheme {
        Surface {
            AuthorContentView(
                content = content,
                onClick = {},
            )
        }
    }
}

@UiModeNoSystemPreviews
@Composable
fun AuthorContentViewMixedUrlPreview() {
    // Only the second author has a URL, so in "af Mette Lund, Søren Dahl & Ritzau" only "Søren
    // Dahl" is styled and tappable.
    val content = EditorialAuthorContent(
        EditorialViewItemType.AuthorArticle,
        null,
        BylineLayout.SIMPLE,
        BylineAlignment.LEFT,
        null,
        null,
        listOf(
            ArticleAuthor("4c2973db-3c8d-438e-af4e-fd95ba8aecc9", "af ", "Mette Lund", null),
            ArticleAuthor("d34b2ea8-9f2f-4bb4-8498-2687015a157e", ", ", "Søren Dahl", "hello"),
            ArticleAuthor("3018bea0-47ba-3eea-14ba-c532fca791a2", " & ", "Ritzau", null)
        ),
        null
    )
    TV2NewsTheme {
        Surface {
            AuthorContentView(
                content = content,
                onClick = {},
            )
        }
    }
}

@UiModeNoSystemPreviews
@Composable
fun AuthorContentViewPartnerPreview() {
    // No author has a URL, so the whole byline renders plain and taps do nothing.
    val content = EditorialAuthorContent(
        EditorialViewItemType.AuthorArticle,
        null,
        BylineLayout.SIMPLE,
        BylineAlignment.LEFT,
        null,
        null,
        listOf(
            ArticleAuthor("0", "af ", "Ida Krog", null),
            ArticleAuthor("0", ", ", "Regional Partner", null)
        ),
        null
    )
    TV2NewsTheme {
        Surface {
            AuthorContentView(
                content = content,
                onClick = {},
            )
        }
    }
}
