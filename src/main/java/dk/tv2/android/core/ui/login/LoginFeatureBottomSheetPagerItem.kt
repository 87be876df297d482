/*
 * Holds the image, title and description resources shown on one pager page.
 */
package dk.tv2.android.core.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LoginFeatureBottomSheetPagerItem(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
)
