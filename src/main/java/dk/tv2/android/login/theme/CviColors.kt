/*
 * Holds the four brand colours that LoginTheme supplies; any colour left unset stays
 * Color.Unspecified.
 */
package dk.tv2.android.login.theme

import androidx.compose.ui.graphics.Color

data class CviColors(
    val accentColorGreen: Color = Color.Unspecified,
    val link: Color = Color.Unspecified,
    val gray700: Color = Color.Unspecified,
    val gray900: Color = Color.Unspecified,
)
