/*
 * Pairs a headline string resource ID with an analytics key.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.annotation.StringRes
import dk.tv2.android.core.login.R

data class LoginHeadline(
    @StringRes val text: Int,
    val analyticsKey: String
) {
    companion object {
        /**
         * Falls back to the standard login headline text with an empty analytics key.
         */
        val DEFAULT = LoginHeadline(
            text = R.string.logind_headline,
            analyticsKey = ""
        )
    }
}
