/*
 * Resource ids for one pager page's image, title and description.
 */
package dk.tv2.android.core.ui.login.feature

data class LoginFeatureBottomSheetPagerItem(
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
)
