/*
 * Converts nullable Booleans to 1 or 0 and back; null, and any Int except 1, yields 0 or false.
 */
package dk.tv2.android.core.common.kotlin

val Boolean?.intValue: Int
    get() = if (this == true) 1 else 0

val Int?.boolValue: Boolean
    get() = this == 1
