/*
 * Normalises a colour string to the six-digit "#" form, falling back to a default colour, and can
 * convert the result to an Android colour int. The patterns are tried in order: three digits are
 * expanded before six digits are checked.
 */
package dk.tv2.android.core.domain.utils

import android.graphics.Color
import java.util.regex.Pattern

fun parseHexColor(value: String?, defaultColor: String = DEFAULT_COLOR): String {
    value ?: return defaultColor
    if (value.isBlank()) return defaultColor
    // Each three-digit form is expanded by doubling every digit, so "#abc" and "abc" both become
    // "#aabbcc". Because matches() must cover the whole input, the unanchored patterns still
    // reject longer strings.
    if (Pattern.compile(HALF_HEX_PATTERN).matcher(value).matches())
        return "#${value[1]}${value[1]}${value[2]}${value[2]}${value[3]}${value[3]}"
    if (Pattern.compile(HALF_HEX_PATTERN_NO_HASH).matcher(value).matches())
        return "#${value[0]}${value[0]}${value[1]}${value[1]}${value[2]}${value[2]}"
    if (Pattern.compile(FULL_HEX_PATTERN).matcher(value).matches()) return value
    if (Pattern.compile(HEX_PATTERN).matcher(value).matches()) return "#$value"
    // Anything else falls back to the default, for example "#12" or "zzzzzz".
    return defaultColor
}

/**
 * A custom defaultColor is returned without being checked. If it is not a format Color.parseColor
 * accepts, this call throws IllegalArgumentException.
 */
fun colorStringToInt(value: String?, defaultColor: String = DEFAULT_COLOR): Int =
    Color.parseColor(parseHexColor(value, defaultColor))

private const val DEFAULT_COLOR = "#000000"
private const val HALF_HEX_PATTERN = "^#([A-Fa-f0-9]{3})$"
private const val HALF_HEX_PATTERN_NO_HASH = "([A-Fa-f0-9]{3})$"
private const val FULL_HEX_PATTERN = "^#([A-Fa-f0-9]{6})$"
private const val HEX_PATTERN = "([A-Fa-f0-9]{6})$"
