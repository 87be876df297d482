/*
 * Maps a drawable name to its resource id, or 0 when null or unknown.
 */
package dk.tv2.android.core.designsystem.custom.compose

import android.content.Context

fun Context.getDrawableResIdFromString(symbolName: String?): Int =
    symbolName?.let { resources.getIdentifier(it, "drawable", packageName) } ?: 0
