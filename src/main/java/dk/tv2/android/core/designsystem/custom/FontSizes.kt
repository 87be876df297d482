/*
 * A type scale in sp from 8 to 36, so text follows the user's font-scale setting.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.ui.unit.sp

object FontSizes {
    val xxxxSmall = 8.sp
    val xxxSmall = 10.sp
    val xxSmall = 12.sp
    val xSmall = 14.sp
    val small = 16.sp
    val mediumSmall = 18.sp
    val medium = 20.sp
    val large = 24.sp
    val xLarge = 28.sp
    val xxLarge = 32.sp
    val xxxLarge = 36.sp
}
