/*
 * Four fixed button size presets. Each one bundles a height, horizontal padding with and without
 * an icon, a font size, an icon size and the gap beside the icon.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

sealed class TV2ButtonSize(
    val height: Dp,
    val paddingWithoutIcon: Dp,
    val paddingWithIcon: Dp,
    val fontSize: TextUnit,
    val iconSize: Dp,
    val iconSpace: Dp,
) {
    /**
     * Padding shrinks from 32dp to 24dp when an icon is shown.
     */
    data object Large : TV2ButtonSize(48.dp, 32.dp, 24.dp, 18.sp, 24.dp, 8.dp)
    data object Medium : TV2ButtonSize(40.dp, 24.dp, 16.dp, 16.sp, 20.dp, 8.dp)
    data object Small : TV2ButtonSize(32.dp, 16.dp, 10.dp, 14.sp, 18.dp, 8.dp)
    /**
     * XSmall keeps Small's 10dp icon padding but narrows the icon gap to 6dp.
     */
    data object XSmall : TV2ButtonSize(28.dp, 14.dp, 10.dp, 12.sp, 16.dp, 6.dp)
}
