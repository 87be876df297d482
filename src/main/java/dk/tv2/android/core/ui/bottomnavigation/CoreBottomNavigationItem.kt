/*
 * Describes one bottom bar entry by type, title string and icon; activeIconResId is optional and
 * null by default.
 */
package dk.tv2.android.core.ui.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CoreBottomNavigationItem(
    val type: CoreBottomNavigationType,
    @StringRes
    val titleResId: Int,
    @DrawableRes
    val iconResId: Int,
    @DrawableRes
    val activeIconResId: Int? = null
)
