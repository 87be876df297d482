/*
 * Renders an article's author byline as one line of tappable text, where each author with a URL is
 * shown bold in an accent colour and reports its URL when tapped. FormAuthorsText first joins the
 * author texts into a byline, then createAnnotatedText searches that byline for each author's text
 * and attaches a style and a URL annotation over the match. AuthorContentView draws the result
 * and, on tap, looks up the URL annotations under the tapped character and passes each one to the
 * caller. Both steps strip "& " from author texts the same way so the search can find each name.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Regular

/**
 * The same tag is used both to attach URLs and to look them up on tap, so the two must stay equal
 * or taps find nothing.
 */
const val URL_ANNOTATION_TAG = "URL"

@Composable
fun AuthorContentView(content: EditorialAuthorContent, onClick: (url: String) -> Unit, modifier: Modifier = Modifier) {
    // Built first because createAnnotatedText locates each author's span by searching this exact
    // string.
    val formattedTitle = FormAuthorsText(content.authors)
    val annotatedString: AnnotatedString =
        createAnnotatedText(content.authors, formattedTitle)

    // Background and full width come before the caller's modifier, so anything the caller passes
    // is chained after them.
    val container =
        Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .then(modifier)

    val style =
        TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xxSmall,
            fontWeight = FontWeight.Black,
            fontFamily = tv2Regular,
        )

    ClickableText(
        text = annotatedString,
        modifier = container,
        style = style,
        onClick = { offset ->
            annotatedString.getStringAnnotations(URL_ANNOTATION_TAG, offset, offset).forEach {
                // Only characters inside an author span carry a URL annotation, so taps on
                // prefixes such as "af " or " & " call nothing.
                onClick(it.item)
            }
        },
    )
}

@Composable
fun createAnnotatedText(authors: List<Author>?, authorsText: String) =
    with(AnnotatedString.Builder()) {
        // A null author list adds no spans, and only the byline text is appended.
        authors?.forEach { author ->
            val spanStart = authorsText.indexOf(author.text.orEmpty().replace("& ", ""))
            val spanEnd = spanStart + author.text.orEmpty().replace("& ", "").length

            val style =
                SpanStyle(
                    color = MaterialTheme.coreCustomColorScheme.semanticsInfoAccent,
                    fontWeight = FontWeight.Bold,
                )

            // Any non-null url, including an empty string, gets a style and an annotation, while a
            // null url leaves the name as plain text.
            author.url?.let {
                addStyle(style, spanStart, spanEnd)
                addStringAnnotation(URL_ANNOTATION_TAG, it, spanStart, spanEnd)
            }
        }
        // The builder is empty until here, so the span offsets computed from authorsText line up
        // with the appended text.
        append(authorsText)
        toAnnotatedString()
    }

// Joins the authors that have a text as "af A, B & C".
@Composable
fun FormAuthorsText(authors: List<Author>?): String {
    var formattedTitle = ""
    // Authors with null or empty text are dropped here, so they add no separator, and a null list
    // produces an empty string.
    val authorsWithText = authors?.filter { it.text.isNullOrEmpty().not() }.orEmpty()
    authorsWithText.forEachIndexed { index, author ->
        var prefix = "af "
        // With two authors, index 0 gets "af " and index 1 gets " & ", giving "af A & B"; a single
        // author keeps "af ".
        if (authorsWithText.size > 1) {
            prefix =
                if (index > 0 && index < authorsWithText.size - 1) {
                    ", "
                } else if (index == authorsWithText.size - 1) {
                    " & "
                } else {
                    "af "
                }
        }

        var text = author.text

        // Removing "& " keeps this text identical to what createAnnotatedText searches for.
        text = text?.replace("& ", "")

        formattedTitle += prefix + text
    }
    return formattedTitle
}

/**
 * Shows two linked authors, so both names render as tappable spans joined by " & ".
 */
@Preview
@Composable
fun AuthorContentViewPreview() {
    AuthorContentView(
        content =
            EditorialAuthorContent(
                viewType = ViewItemType.AuthorArticle,
                authors =
                    listOf(
                        Author(
                            text = "Sofie Bak",
                            url = "https://nyheder.example/profil/sofie-bak",
                            prefix = "af ",
                        ),
                        Author(
                            text = "Emil K. T. Skov",
                            url = "https://nyheder.example/profil/emil-k-t-skov",
                            prefix = " & ",
                        ),
                    ),
            ),
        onClick = {},
    )
}
