package dk.tv2.android.core.common.string

import java.util.Locale

/**
 *  Returns the hour in the string form, e.g. 05, 07, 12, 21 etc.
 */
fun Int.toPrettyHour(): String = if (this < 10) "0%d".format(Locale.getDefault(), this)
else "%d".format(Locale.getDefault(), this)
