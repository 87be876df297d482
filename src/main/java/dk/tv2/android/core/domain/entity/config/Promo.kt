/*
 * Describes a promo's look, link targets and display conditions based on push tags and installed
 * apps, plus a mutable closed state; every parameter has a default.
 */
package dk.tv2.android.core.domain.entity.config

import java.io.Serializable

class Promo(
    val id: String = "",
    val sectionId: String = "",
    val android_fallback_url: String = "",
    val backgroundColor: String = "",
    val backgroundImage: String? = null,
    val isCloseable: Boolean = true,
    val enabled: Boolean = false,
    val logoImage: String? = null,
    val position: String = "",
    val subtitle: String = "",
    val textColor: String = "",
    val tintColor: String = "",
    val title: String = "",
    val url: String = "",
    val onlyShowIfUserHasPushTag: String = "",
    val onlyShowIfUserNotHasPushTag: String = "",
    val isOnlyShowIfAppInstalled: Boolean = false,
    val isOnlyShowIfAppNotInstalled: Boolean = false,
    var isClosed: Boolean = false
) : Serializable {

    companion object {
        /**
         * Arguments are positional, so reordering parameters shifts them; unlike the defaults,
         * EMPTY has id "-1", empty image strings, and isClosed and both app-installed flags true.
         */
        val EMPTY = Promo("-1", "", "", "", "", true, false, "", "", "", "", "", "", "", "", "", true, true, true)
    }

}
