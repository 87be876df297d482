/*
 * Reformats ISO-8601 timestamps into short or long date strings using Danish formatting.
 */
package dk.tv2.android.login.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {

    /**
     * The patterns are tried in order, so a timestamp with milliseconds matches first and one
     * without falls through to the second. XXX accepts "Z" or an offset such as "+01:00".
     */
    private val INPUT_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX"
    )

    private const val OUTPUT_FORMAT = "yy-MM-dd"
    private const val LONG_OUTPUT_FORMAT = "d. MMM yyyy"

    fun format(
        time: String,
        outputFormat: String = OUTPUT_FORMAT
    ): String {
        // The Danish locale decides the month names in the long "d. MMM yyyy" form.
        val out = SimpleDateFormat(outputFormat, Locale("da"))

        for (inputFormat in INPUT_FORMATS) {
            try {
                val input = SimpleDateFormat(inputFormat, Locale.getDefault())
                return input.parse(time)?.let { out.format(it) } ?: ""
            } catch (ignored: ParseException) {
                // try the next input format
            }
        }

        // Reached only when no pattern parses the input, including when it is empty.
        return ""
    }

    fun formatLongDate(time: String): String {
        return format(time, LONG_OUTPUT_FORMAT)
    }
}
