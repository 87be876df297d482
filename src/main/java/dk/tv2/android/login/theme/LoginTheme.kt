/*
 * Reads the nearest LoginTheme's typography and colours; outside one, the all-default values
 * apply.
 */
package dk.tv2.android.login.theme

import androidx.compose.runtime.Composable

object LoginTheme {
    val typography: CviTypography
        @Composable
        get() = LocalCviTypography.current

    val colors: CviColors
        @Composable
        get() = LocalCviColors.current
}
