/*
 * Describes one bottom navigation entry: its type, title and icon resources, optional active icon
 * and badge text.
 */
package dk.tv2.android.core.ui.toolbars

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomNavigationItem(
    val type: BottomNavigationType,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val activeIconResId: Int? = null,
    val badgeText: String? = null
)
