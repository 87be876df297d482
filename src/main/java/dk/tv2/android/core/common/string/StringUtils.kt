/*
 * Shortens every word of a name except the last to an initial followed by ". ", splitting on runs
 * of non-word characters.
 */
package dk.tv2.android.core.common.string

import kotlin.text.Regex

object StringUtils {
    fun shortenFirstNames(name: String?): String =
        name?.split(Regex("\\W+"))?.let {
            if (it.isEmpty()) return name
            val shortFirst =
                StringBuilder().apply {
                    // Example: "Anna-Marie Hansen" splits into three words and becomes "A. M.
                    // Hansen".
                    repeat(it.size - 1) { index ->
                        append(it[index][0])
                        append(". ")
                    }
                    append("${it[it.size - 1]}")
                }
            return shortFirst.toString()
        }.orEmpty()
}
