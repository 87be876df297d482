/*
 * Converts strings into styled Android text and reformats plain text. Both HTML functions parse
 * with HtmlCompat and use the tag handler to replace each URLSpan over the same range: one uses a
 * ClickableSpan that passes the URL to a callback, and the other uses URLSpanNoUnderline with an
 * optional colour. The other helpers capitalise text, indent a toString result by bracket depth,
 * and split a string at a clamped index.
 */
package dk.tv2.android.core.common.string

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Null or blank input returns an empty SpannableString and never calls onUrlClick.
 */
fun String?.toHtmlSpanned(onUrlClick: (String) -> Unit): Spanned {
    return if (this.isNullOrBlank()) {
        SpannableString("")
    } else {
        // These replacements apply anywhere in the text, not only at the end, and one pass
        // shortens "<br><br><br>" to "<br><br>".
        var html = replace("\r\n", "<br>")

        // dirty workaround when we have two breaks at the end of the text
        html = html.replace("<br><br>", "<br>")

        // dirty workaround when we have one break at the end of the text
        html = html.removeSuffix("<br>")

        // Each time the handler runs, it scans the whole output, so only spans that are still
        // URLSpans are replaced.
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null) { _, _, output, _ ->
            output.getSpans(0, output.length, URLSpan::class.java).forEach { span ->
                val start = output.getSpanStart(span)
                val end = output.getSpanEnd(span)
                // Start and end are read before removal, so the new span covers exactly the same
                // range.
                output.removeSpan(span)
                output.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // If the span has no URL, the callback receives the text "null".
                            onUrlClick("${span?.url}")
                        }
                    },
                    start,
                    end,
                    0
                )
            }
        }
    }
}

fun String.fromHtmlWithoutUnderline(textColor: Color? = null): Spanned {
    return HtmlCompat.fromHtml(
        this,
        HtmlCompat.FROM_HTML_MODE_COMPACT,
        null
    ) { _, tag, output, _ ->
        if (tag == "body") {
            // This runs only for the body tag, so every other tag the handler sees is ignored.
            val urls = output.getSpans(0, output.length, URLSpan::class.java)
            urls.forEach { span ->
                val start = output.getSpanStart(span)
                val end = output.getSpanEnd(span)
                output.removeSpan(span)
                // A null textColor keeps the link colour from the superclass.
                val urlSpan = URLSpanNoUnderline(span.url, textColor)
                output.setSpan(urlSpan, start, end, 0)
            }
        }
    }
}

/**
 * Only the first character changes, and only when it is lowercase, so "émile" becomes "Émile" and
 * "Émile" stays the same.
 */
fun String.capitalize(): String = if (this.isNotEmpty()) {
    buildString {
        val first = this@capitalize[0]
        val firstCharCapitalized = if (first.isLowerCase()) {
            first.titlecase(Locale.getDefault())
        } else first.toString()
        append(firstCharCapitalized)
        append(this@capitalize.substring(1))
    }
} else this

/**
 * Lowercases the whole string first, so "hELLO" becomes "Hello".
 */
fun String.titlecase(): String = this.lowercase().capitalize()

/**
 * Example: "A(x=1, y=[2])" becomes "A(", "    x=1,", "    y=[", "        2", "    ]", ")" on
 * separate lines.
 */
fun Any.prettyPrint(): String {
    val c = this.toString()
    var depth = 0
    val INDENT_WIDTH = 4

    fun padding(depth: Int, indentWidth: Int) = "".padStart(depth * indentWidth)

    return buildString(c.length) {
        var i = 0
        while (i < c.length) {
            val ch = c[i]

            when (ch) {
                ',' -> {
                    append(ch)
                    append('\n')
                    append(padding(depth, INDENT_WIDTH))
                    // Skips one space after the comma so that the next line starts right at the
                    // indent.
                    if (c.getOrNull(i + 1) == ' ') i++
                }
                '(', '[', '{' -> {
                    depth++
                    append(ch)
                    append('\n')
                    append(padding(depth, INDENT_WIDTH))
                }
                ')', ']', '}' -> {
                    // Depth goes down before padding so the closing bracket lines up with its
                    // opening line.
                    depth--
                    append('\n')
                    append(padding(depth, INDENT_WIDTH))
                    append(ch)
                }
                else -> append(ch)
            }
            i++
        }
    }
}

/**
 * The index is clamped to the range 0 to length, so "abc" at -3 gives ("", "abc") and at 10 gives
 * ("abc", "").
 */
fun String.splitAtIndex(index: Int): Pair<String, String> {
    val (firstPart, secondPart) = Pair(
        this.take(
            index.coerceAtMost(this.length).coerceAtLeast(0)
        ), this.substring(index.coerceAtMost(this.length).coerceAtLeast(0))
    )

    return Pair(firstPart, secondPart)
}
