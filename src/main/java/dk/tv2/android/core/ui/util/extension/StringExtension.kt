package dk.tv2.android.core.ui.util.extension

import android.text.Spanned
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import dk.tv2.android.core.common.string.URLSpanNoUnderline
import java.util.Locale

@Suppress("DEPRECATION")
fun String.fromHtmlWithoutUnderline(): Spanned {

    // The tag handler runs per tag; only the body tag is handled, so link spans are rewritten once
    // the whole text is parsed.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT, null)
    {
            opening, tag, output, reader ->
        // `opening` determines type of the tag (`<tag>` vs `</tag>`)
        // `tag` is the tag itself
        // `output` is (as always) the instance of Editable that you provided
        // `reader` is the current reader.

        if (tag == "body") {
            // `getSpans` checks whether there's something of type `URLSpan::class` wrapping the text.
            val urls = output.getSpans(0, output.length, URLSpan::class.java)

            for (span in urls) {
                // `getSpanStart` and `getSpanEnd` return the spanned text's positions.
                val start = output.getSpanStart(span)
                val end = output.getSpanEnd(span)

                // Unformat text by removing the span.
                output.removeSpan(span)
                // repair formatting by using your own span.
                output.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
                // N.B. `URLSpanNoUnderline` is not a part of Android API.
                // It's just something you can do: it replaces `span` object with similar one but without underline.
            }
        }
    }
}

/**
 * Only the first character is title-cased with the default locale; an empty string is returned as
 * is.
 */
fun String.capitalize(): String = if (isNotEmpty()) {
    buildString {
        append(
            if (this@capitalize[0].isLowerCase()) {
                this@capitalize[0].titlecase(Locale.getDefault())
            } else {
                "${this@capitalize[0]}"
            }
        )
        append(this@capitalize.substring(1))
    }
} else {
    this
}

fun String.titlecase(): String {
    // Lowercases with the root locale first, so "hELLO" becomes "Hello" whatever the device
    // language.
    return this.lowercase(Locale.ROOT).capitalize()
}

/**
 * Indents toString output by bracket depth, four spaces per level. Brackets inside string values
 * are indented too.
 */
fun Any.prettyPrint(): String {

    fun padding(depth: Int, width: Int): String = buildString {
        append("".padStart(depth.times(width)))
    }

    val input = this.toString()
    val tab = 4
    val output = StringBuilder(input.length)
    var depth = 0
    var i = 0

    while (i < input.length) {
        when (val char = input[i]) {
            '(', '[', '{' -> {
                depth++
                output.append(char).append('\n').append(padding(depth, tab))
            }
            ')', ']', '}' -> {
                // Unbalanced closing brackets leave depth at zero; padStart never gets a
                // negative length.
                depth = (depth - 1).coerceAtLeast(0)
                output.append('\n').append(padding(depth, tab)).append(char)
            }
            ',' -> {
                output.append(char).append('\n').append(padding(depth, tab))
                // Drops the single space after a comma so the next line starts at the indent.
                when (input.getOrNull(i + 1)) {
                    ' ' -> i++
                }
            }
            else -> {
                output.append(char)
            }
        }
        i++
    }

    return output.toString()
}
