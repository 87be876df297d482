/*
 * Maps the scheme of a deeplink to the package name of the app that should open it.
 */
package dk.tv2.android.core.domain.utils

object DeeplinkPackageProvider {
    fun getDeeplinkPackageName(deeplink: String): String {
        // The scheme is everything before the first colon. Input with no colon is returned whole,
        // and an empty string yields an empty scheme.
        val deeplinkScheme = deeplink.split(":")[0]

        return when (deeplinkScheme) {
            DEEPLINK_SPORT -> PACKAGE_NAME_SPORT
            DEEPLINK_WEATHER -> PACKAGE_NAME_WEATHER
            DEEPLINK_NEWS -> PACKAGE_NAME_NEWS
            else -> deeplinkScheme
        }
    }

    private const val PACKAGE_NAME_SPORT = "dk.tv2.sport"
    private const val PACKAGE_NAME_WEATHER = "dk.tv2.vejr"
    private const val PACKAGE_NAME_NEWS = "dk.tv2.nyhedscenter"

    private const val DEEPLINK_SPORT = "dk.tv2.sportscenter"
    private const val DEEPLINK_WEATHER = "dk.tv2.vejret"
    private const val DEEPLINK_NEWS = "dk.tv2.nyhederne"
}
