/*
 * Login wall constants: an enum of six key art choices, each with a fixed analytics label, and the
 * ordered list of bullet string resource ids.
 */
package dk.tv2.android.core.login.ui.loginWall

import dk.tv2.android.core.login.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The graphics the login page picks from; analyticsKey names the one shown in the page's
 * analytics context.
 */
enum class Graphic(val analyticsKey: String) {
    /**
     * The label is a separate string, so renaming a constant leaves the analytics value unchanged.
     */
    KEY_ART_A("key art a"),
    KEY_ART_B("key art b"),
    KEY_ART_C("key art c"),
    KEY_ART_D("key art d"),
    KEY_ART_E("key art e"),
    KEY_ART_F("key art f"),
}

/**
 * The bullets of the default login body, as string resources.
 */
val bulletList: ImmutableList<Int> = persistentListOf(
    R.string.login_page_bullet_favourite_locations,
    R.string.login_page_bullet_warnings,
    R.string.login_page_bullet_one_login,
)
