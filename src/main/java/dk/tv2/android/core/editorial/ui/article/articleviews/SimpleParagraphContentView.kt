/*
 * Renders an editorial paragraph either as plain styled text or as Markdown. The public composable
 * picks the path from isMarkdown. The Markdown path parses the paragraph with commonmark into a
 * Document tree and hands it, with the click callback, to MDDocument. The plain path draws a
 * single Text. Two previews show each path inside the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.markdown.MDDocument
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialSimpleParagraphContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

import org.commonmark.node.Document
import org.commonmark.parser.Parser

/**
 * A null paragraph becomes an empty string on both paths. onUriClick is only forwarded to the
 * Markdown path, because plain Text has no links to tap.
 */
@Composable
fun SimpleParagraphContentView(
    content: EditorialSimpleParagraphContent,
    modifier: Modifier = Modifier,
    isMarkdown: Boolean = false,
    onUriClick: (uri: String) -> Unit = {},
) {
    if (isMarkdown) {
        MarkdownParagraphView(content = content, onUriClick = onUriClick)
    } else {
        // Line height is 1.4 times the small font size, so a 10.sp size would give 14.sp lines.
        // Full width, vertical centering and outer padding match the layout of the Markdown
        // column.
        Text(
            text = content.paragraph.orEmpty(),
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .padding(articleOuterPadding),
            style =
            TextStyle(
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
                lineHeight = FontSizes.small * 1.4,
            ),
        )
    }
}

@Composable
private fun MarkdownParagraphView(
    content: EditorialSimpleParagraphContent,
    modifier: Modifier = Modifier,
    onUriClick: (uri: String) -> Unit = {},
) {
    // A new parser is built and the text is parsed again on every recomposition of this
    // composable.
    val parser = Parser.builder().build()
    // commonmark returns the root as a Node. The cast holds because the parser's root is a
    // Document, even for an empty string, which gives a Document with no children.
    val node = parser.parse(content.paragraph.orEmpty()) as Document

    // The caller's modifier is chained after the padding, so it acts on the area inside that
    // padding.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(articleOuterPadding)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passes the parsed tree and the link callback to MDDocument, which draws the content.
        MDDocument(node, onUriClick)
    }
}

@Preview
@Composable
private fun MarkdownParagraphViewPreview() {
    // The sample text ends in a Markdown link, so this preview shows how links are rendered.
    val content =
        EditorialSimpleParagraphContent(
            EditorialViewItemType.HeaderContentArticle,
            "Nu kan du f\u00e5 vist appen i et m\u00f8rkt design. Med temaet 'dark mode' skiftes det visuelle udtryk ud med en m\u00f8rk baggrund og hvid tekst. Det kan indstilles automatisk til at skifte efter dine behov. [Tryk her og l\u00e6r mere.](dk.tv2.nyhedscenter)",
        )
    TV2NewsTheme {
        Surface {
            SimpleParagraphContentView(content = content, isMarkdown = true)
        }
    }
}

@Preview
@Composable
private fun SimpleParagraphViewPreview() {
    // isMarkdown is not set here, so its default of false sends this preview down the plain Text
    // path.
    val content =
        EditorialSimpleParagraphContent(
            EditorialViewItemType.SimpleParagraphContentArticle,
            "SimpleParagraphContentArticle. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc vitae dignissim lectus. Fusce aliquet est nec mollis sollicitudin. Proin sem purus, luctus et augue in, fermentum tristique magna. Ut gravida velit nec lacinia gravida. Etiam feugiat vestibulum luctus. Donec sollicitudin vel ex vitae accumsan. Nunc varius blandit molestie. Curabitur quis bibendum erat, eget consectetur est. Quisque viverra purus non luctus aliquam. Praesent aliquet et justo quis mattis. Duis euismod libero justo. Proin ac orci vitae magna fringilla bibendum nec sed lorem. Vestibulum nec mauris faucibus, lacinia neque sed, lacinia mauris..",
        )
    TV2NewsTheme {
        Surface {
            SimpleParagraphContentView(content = content)
        }
    }
}
