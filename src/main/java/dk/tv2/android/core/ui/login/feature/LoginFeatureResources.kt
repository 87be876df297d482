/*
 * Reads login prompt titles from the Android string resources.
 */
package dk.tv2.android.core.ui.login.feature

import android.content.res.Resources
import dk.tv2.android.core.ui.R
import javax.inject.Inject

class LoginFeatureResources @Inject constructor(
    private val resources: Resources,
) {

    fun getLoginFeatureTitleString(type: LoginFeatureBottomSheetType?): String {
        // Only the first item's title is used; a null type, or a type with no items, gives an
        // empty string.
        val item = type?.items?.firstOrNull() ?: return ""
        return resources.getString(item.titleResId)
    }

    val loginDarkModeNotLoggedInTitle: String
        get() = resources.getString(R.string.login_feature_bottom_sheet_dark_mode_not_logged_in)
}
