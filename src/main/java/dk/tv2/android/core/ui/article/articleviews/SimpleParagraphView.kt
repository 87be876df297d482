/*
 * Renders an article paragraph in one of two ways: as plain styled text, or, when the caller asks
 * for markdown, as text parsed with commonmark and drawn by MDDocument. SimpleParagraphView is the
 * entry point and chooses the path from isMarkdown. MarkdownParagraphView is private and is
 * reached only through it. Both paths paint the same background, fill the width and apply the
 * article outer padding. A null paragraph is treated as an empty string on both paths. Two
 * previews show each path inside the app theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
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

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialSimpleParagraphContent
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.designsystem.custom.markdown.MDDocument
import dk.tv2.android.core.ui.util.compose.tv2Regular

import org.commonmark.node.Document
import org.commonmark.parser.Parser

@Composable
fun SimpleParagraphView(
    content: EditorialSimpleParagraphContent,
    modifier: Modifier = Modifier,
    isMarkdown: Boolean = false,
    onUriClick: (String) -> Unit = {},
) {
    // onUriClick is used only on the markdown path; the plain Text path ignores it.
    if (isMarkdown) {
        MarkdownParagraphView(content, modifier = modifier, onUriClick = onUriClick)
    } else {
        // A null paragraph still renders an empty padded block with the background, rather than
        // leaving the view out.
        val text = content.paragraph ?: ""
        // Here the caller's modifier comes first, so it wraps outside the background and padding.
        // On the markdown path it is chained last through then.
        Text(
            text = text,
            modifier = modifier
                .background(MaterialTheme.coreCustomColorScheme.background)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(articleOuterPadding),
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
                lineHeight = (FontSizes.small * 1.4),
            ),
        )
    }
}

@Composable
private fun MarkdownParagraphView(
    content: EditorialSimpleParagraphContent,
    modifier: Modifier = Modifier,
    onUriClick: (String) -> Unit = {},
) {
    val parser = Parser.builder().build()
    // Parser.parse returns a Node, so the cast depends on commonmark returning a Document as the
    // root of the parsed text.
    val document = parser.parse(content.paragraph ?: "") as Document

    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(articleOuterPadding)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The parsed tree and the click callback are handed on to MDDocument together.
        MDDocument(document, onUriClick)
    }
}

@Preview
@Composable
fun SimpleParagraphViewPreview() {
    // The paragraph text is passed as the second positional argument after the named viewType.
    val dummyContent = EditorialSimpleParagraphContent(
        viewType = ViewItemType.SimpleParagraphContentArticle,
        "SimpleParagraphContentArticle. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc " +
            "vitae dignissim lectus. Fusce aliquet est nec mollis sollicitudin. Proin sem purus, luctus " +
            "et augue in, fermentum tristique magna. Ut gravida velit nec lacinia gravida. Etiam feugiat vestibulum " +
            "luctus. Donec sollicitudin vel ex vitae accumsan. Nunc varius blandit molestie. Curabitur quis " +
            "bibendum erat, eget consectetur est. Quisque viverra purus non luctus aliquam. Praesent aliquet " +
            "et justo quis mattis. Duis euismod libero justo. Proin ac orci vitae magna fringilla bibendum nec sed " +
            "lorem. Vestibulum nec mauris faucibus, lacinia neque sed, lacinia mauris..",
    )

    CorelibrariesTheme {
        Surface {
            SimpleParagraphView(content = dummyContent)
        }
    }
}

@Preview
@Composable
fun MarkdownParagraphViewPreview() {
    // The markdown text ends with a link, so this preview exercises the link inside the parsed
    // document.
    val dummyContent = EditorialSimpleParagraphContent(
        viewType = ViewItemType.SimpleParagraphContentArticle,
        paragraph = "Nu kan du få vist appen i et mørkt design. Med temaet 'dark mode' skiftes det visuelle " +
            "udtryk ud med en mørk baggrund og hvid tekst. Det kan indstilles automatisk til at skifte efter dine behov. " +
            "[Tryk her og lær mere.](dk.tv2.nyhedscenter)",
    )

    CorelibrariesTheme {
        Surface {
            SimpleParagraphView(content = dummyContent, isMarkdown = true)
        }
    }
}
