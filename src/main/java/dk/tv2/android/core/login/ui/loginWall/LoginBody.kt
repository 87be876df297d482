/*
 * Pairs an immutable list of bullet values with an analytics key for the login wall body.
 */
package dk.tv2.android.core.login.ui.loginWall

import kotlinx.collections.immutable.ImmutableList

data class LoginBody(
    val bullets: ImmutableList<Int>,
    val analyticsKey: String
) {
    companion object {
        /**
         * Uses the shared bulletList with an empty analytics key.
         */
        val DEFAULT = LoginBody(
            bullets = bulletList,
            analyticsKey = ""
        )
    }
}
