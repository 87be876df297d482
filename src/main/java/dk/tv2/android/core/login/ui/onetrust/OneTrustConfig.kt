/*
 * Maps each supported app to the OneTrust settings used to start the consent SDK: NEWS, SPORT and
 * WEATHER each get their own domain ids, and all three share the default CDN host and language
 * code.
 */
package dk.tv2.android.core.login.ui.onetrust

import dk.tv2.android.core.common.util.AppIdentifier

data class OneTrustConfig(
    val domainId: String,
    val domainIdTest: String,
    val domainUrl: String = "cdn.cookielaw.org",
    val languageCode: String = "DK"
) {

    companion object {
        /**
         * Any other app identifier throws, so callers fail before the SDK is started; WEATHER, for
         * example, yields its own domain ids with domainUrl "cdn.cookielaw.org" and languageCode
         * "DK".
         */
        fun AppIdentifier.getOneTrustConfig(): OneTrustConfig {
            return when (this) {
                AppIdentifier.NEWS -> {
                    OneTrustConfig(
                        domainId = "ONETRUST_NEWS_DOMAIN_ID",
                        domainIdTest = "ONETRUST_NEWS_DOMAIN_ID-test"
                    )
                }
                AppIdentifier.SPORT -> {
                    OneTrustConfig(
                        domainId = "ONETRUST_SPORT_DOMAIN_ID",
                        domainIdTest = "ONETRUST_SPORT_DOMAIN_ID-test"
                    )
                }
                AppIdentifier.WEATHER -> {
                    OneTrustConfig(
                        domainId = "ONETRUST_WEATHER_DOMAIN_ID",
                        domainIdTest = "ONETRUST_WEATHER_DOMAIN_ID-test"
                    )
                }
                else -> {
                    throw Exception("Unknown app.")
                }
            }
        }
    }
}
