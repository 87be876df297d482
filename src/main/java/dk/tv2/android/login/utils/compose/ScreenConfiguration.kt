/*
 * Tells composables whether the device counts as a tablet. A 411dp width gives false and 600dp
 * gives true, and readers recompose on a configuration change.
 */
package dk.tv2.android.login.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object ScreenConfiguration {
    /**
     * A screen at least 600dp wide on its shortest side counts as a tablet.
     */
    @Composable
    fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
}
