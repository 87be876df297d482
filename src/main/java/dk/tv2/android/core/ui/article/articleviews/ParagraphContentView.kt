/*
 * Renders an article paragraph's HTML as a TextView inside Compose and sends link taps to a
 * caller-supplied callback instead of the default URL handling. The composable reads theme colours
 * and sizes during composition, builds the view once in the factory and rebuilds its text on each
 * update. The text goes through textFromHtmlString, which swaps each parsed URLSpan for a
 * ClickableSpan.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.text.Editable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialParagraphContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import org.xml.sax.XMLReader

@Composable
fun ParagraphContentView(content: EditorialParagraphContent, urlClicked: (String) -> Unit) {
    // Theme values are read here in composition, since the factory and update lambdas are not
    // composable and can only capture them.
    val fontSize = FontSizes.small
    val textColor = MaterialTheme.coreCustomColorScheme.baseTextPrimary
    val modifier = Modifier
        .background(MaterialTheme.coreCustomColorScheme.background)
        .fillMaxWidth()
        .padding(articleOuterPadding)

    // The factory runs once per view. Update runs after it and again on each recomposition.
    AndroidView(
        factory = { factoryContext ->
            TextView(factoryContext).apply {
                setTextColor(textColor.toArgb())
                // The plain float overload treats the value as sp, so this relies on the font size
                // being in sp.
                setTextSize(fontSize.value)
                // Zero extra space with a 1.2 multiplier, so a 10 px line becomes 12 px.
                setLineSpacing(0f, 1.2f)
                // Without a movement method, taps on the ClickableSpans below would not call
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
                typeface = factoryContext.resources.getFont(R.font.tv2_regular)
                setLinkTextColor(factoryContext.getColor(R.color.link_blue))
            }
        },
        update = { textView ->
            // The text and colour are set on every update, so new content, urlClicked and theme
            // colour from a recomposition are applied to the view.
            textView.setTextColor(textColor.toArgb())
            textView.text = textFromHtmlString(content.paragraph ?: "", urlClicked)
        },
        modifier = modifier
    )
}

/**
 * A null paragraph reaches here as an empty string and yields empty text.
 */
private fun textFromHtmlString(htmlString: String, urlClicked: (String) -> Unit): Spanned {
    val spanned = HtmlCompat.fromHtml(
        htmlString,
        HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM,
        null,
        { _: Boolean, tag: String, output: Editable, _: XMLReader ->
            // Swap the parsed URL spans for clickable spans that hand the URL to the caller
            if (tag == "body") {
                // The opening flag is ignored, so this runs when body opens and again when it
                // closes. Only the later pass, after the links are parsed, finds URL spans.
                val spans = output.getSpans(0, output.length, URLSpan::class.java)
                spans.forEach { span ->
                    val start = output.getSpanStart(span)
                    val end = output.getSpanEnd(span)
                    output.removeSpan(span)
                    val newSpan = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // The removed URLSpan is captured by the closure and still holds its
                            // URL, so no lookup in the text is needed.
                            val url = span.url
                            urlClicked(url)
                        }
                    }
                    output.setSpan(newSpan, start, end, 0)
                }
            }
        })
    return spanned
}

@Preview(showBackground = true)
@Composable
fun ParagraphContentViewPreview() {
    val content = EditorialParagraphContent(
        viewItemType = ViewItemType.ParagraphContentArticle,
        paragraph = "Statsminister Mette Frederiksen (S) reagerer nu på TV 2-dokumentaren '<a href=\"https://video.example/programmer/dokumentar/serier/herlufsholms-hemmeligheder/vold-kraenkelser-og-mobning-268314\" rel=\"noopener\" target=\"_blank\">Herlufsholms hemmeligheder</a>'."
    )
    // Clicks in the preview are only printed.
    val urlClicked = { url: String -> println(url) }
    CorelibrariesTheme {
        Surface { ParagraphContentView(content = content, urlClicked = urlClicked) }
    }
}
