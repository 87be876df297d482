/*
 * Renders a CommonMark syntax tree with Compose. Block nodes are walked sibling by sibling through
 * MDBlockChildren, which hands each to a heading, paragraph, list or code renderer and recurses
 * into list items. appendInlines flattens each text block's inline children into one
 * AnnotatedString with styles and url annotations, and MarkdownText draws it and turns taps on
 * those annotations into onUriClick calls.
 */
package dk.tv2.android.core.designsystem.custom.markdown

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.bodyM
import dk.tv2.android.core.designsystem.custom.headingL
import dk.tv2.android.core.designsystem.custom.headingM
import dk.tv2.android.core.designsystem.custom.headingXL
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as TextNode

/**
 * Draws a parsed CommonMark document: headings, paragraphs, bullet and numbered lists, emphasis,
 * code and links. A tap on a link passes its destination to [onUriClick].
 */
@Composable
fun MDDocument(document: Document, onUriClick: (String) -> Unit = {}) {
    MDBlockChildren(document, onUriClick)
}

@Composable
private fun MDBlockChildren(parent: Node, onUriClick: (String) -> Unit) {
    // Walks the parent's direct children through firstChild and next; nested blocks are reached by
    // recursion.
    var child = parent.firstChild
    while (child != null) {
        // A val copy allows the smart casts below and gives the OrderedList marker lambda a stable
        // node to capture.
        val node: Node = child
        // Other blocks, such as block quotes, draw only their children with no marking, and a
        // childless one such as a thematic break draws nothing. A numbered list starting at 3 gets
        // the markers 3., 4., 5.; a missing start number counts from 1.
        when (node) {
            is Heading -> MDHeading(node, onUriClick)
            is Paragraph -> MDParagraph(node, onUriClick)
            is BulletList -> MDList(node, onUriClick) { "•" }
            is OrderedList -> MDList(node, onUriClick) { index -> "${(node.markerStartNumber ?: 1) + index}." }
            is FencedCodeBlock -> MarkdownText(AnnotatedString(node.literal), codeStyle(), onUriClick)
            is IndentedCodeBlock -> MarkdownText(AnnotatedString(node.literal), codeStyle(), onUriClick)
            else -> MDBlockChildren(node, onUriClick)
        }
        child = node.next
    }
}

@Composable
private fun MDHeading(heading: Heading, onUriClick: (String) -> Unit) {
    // Levels 1 and 2 get their own styles; levels 3 to 6 share headingM.
    val style = when (heading.level) {
        1 -> MaterialTheme.typography.headingXL
        2 -> MaterialTheme.typography.headingL
        else -> MaterialTheme.typography.headingM
    }
    Box(modifier = Modifier.padding(bottom = 8.dp)) {
        MarkdownText(annotate(heading), style, onUriClick)
    }
}

@Composable
private fun MDParagraph(paragraph: Paragraph, onUriClick: (String) -> Unit) {
    // A paragraph inside a list item sits tight; one at the top level is followed by a gap.
    val padding = if (paragraph.parent is Document) 8.dp else 0.dp
    Box(modifier = Modifier.padding(bottom = padding)) {
        MarkdownText(annotate(paragraph), MaterialTheme.typography.bodyM, onUriClick)
    }
}

@Composable
private fun MDList(list: Node, onUriClick: (String) -> Unit, marker: (index: Int) -> String) {
    // Every list is indented 8 dp, so a list nested in an item is indented again; only top-level
    // lists get the 8 dp gap below.
    Column(modifier = Modifier.padding(start = 8.dp, bottom = if (list.parent is Document) 8.dp else 0.dp)) {
        var item = list.firstChild
        var index = 0
        while (item != null) {
            val listItem: Node = item
            // Only ListItem children are counted, so the markers stay consecutive.
            if (listItem is ListItem) {
                Row {
                    // The marker is a separate Text beside a Column, so wrapped lines of the item
                    // align under its first line, not under the marker.
                    Text(text = marker(index) + " ", style = MaterialTheme.typography.bodyM, color = textColor())
                    Column { MDBlockChildren(listItem, onUriClick) }
                }
                index++
            }
            item = listItem.next
        }
    }
}

@Composable
private fun textColor(): Color = MaterialTheme.TV2ColorScheme.baseTextPrimary

@Composable
private fun codeStyle(): TextStyle = MaterialTheme.typography.bodyM.copy(fontFamily = FontFamily.Monospace)

@Composable
private fun annotate(parent: Node): AnnotatedString {
    // The colour is read here, in composable scope, because the builder extension below cannot
    // read the theme.
    val linkColor = MaterialTheme.TV2ColorScheme.baseTextLink
    return buildAnnotatedString { appendInlines(parent, linkColor) }
}

/**
 * Each push must be matched by a pop before the next sibling, or a style would spill onto the text
 * after it; nested emphasis stacks, so bold text inside italics is both bold and italic.
 */
private fun AnnotatedString.Builder.appendInlines(parent: Node, linkColor: Color) {
    var child = parent.firstChild
    while (child != null) {
        // Soft breaks become a space so that source line wraps reflow, while hard breaks keep a
        // newline. Other inline nodes add only their children's text, such as an image's alt text;
        // childless ones, such as inline HTML, add nothing.
        when (child) {
            is TextNode -> append(child.literal)
            is SoftLineBreak -> append(" ")
            is HardLineBreak -> append("\n")
            is Code -> {
                pushStyle(SpanStyle(fontFamily = FontFamily.Monospace))
                append(child.literal)
                pop()
            }
            is Emphasis -> {
                pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                appendInlines(child, linkColor)
                pop()
            }
            is StrongEmphasis -> {
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                appendInlines(child, linkColor)
                pop()
            }
            is Link -> {
                // The annotation carries the destination for MarkdownText; the two pops close the
                // style first and then the annotation, in reverse order of the pushes.
                pushStringAnnotation(tag = URL_TAG, annotation = child.destination)
                pushStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
                appendInlines(child, linkColor)
                pop()
                pop()
            }
            else -> appendInlines(child, linkColor)
        }
        child = child.next
    }
}

/**
 * Text whose "url" annotations react to taps: the first annotation under the tapped character
 * goes to [onUriClick].
 */
@Composable
private fun MarkdownText(text: AnnotatedString, style: TextStyle, onUriClick: (String) -> Unit) {
    // Holds the latest layout so that a tap position can be mapped to a character offset.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        style = style,
        color = textColor(),
        modifier = Modifier.pointerInput(text, onUriClick) {
            detectTapGestures { offset ->
                val layout = layoutResult.value ?: return@detectTapGestures
                val position = layout.getOffsetForPosition(offset)
                // Code blocks carry no annotations, so taps on them do nothing; only an annotation
                // tagged url calls back.
                text.getStringAnnotations(position, position).firstOrNull()
                    ?.takeIf { it.tag == URL_TAG }
                    ?.let { onUriClick(it.item) }
            }
        },
        onTextLayout = { layoutResult.value = it },
    )
}

private const val URL_TAG = "url"
