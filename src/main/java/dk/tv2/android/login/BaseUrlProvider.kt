/*
 * Reads service addresses and Auth0 settings from an Auth0Config. The login URL comes from the
 * config's domain, and the consents URL from the consentsUrls entry for its environment.
 */
package dk.tv2.android.login

/**
 * Base URLs and Auth0 settings of the sign-in and consents services for an [Auth0Config].
 */
object BaseUrlProvider {
    /**
     * Base URL of the consents service in each [Environment]; a test or the start may point it at
     * a stand-in server.
     */
    var consentsUrls: Map<Environment, String> = mapOf(
        Environment.PRODUCTION to "https://consents.media-api.example/",
        Environment.STAGING to "https://consents.stage.media-api.example/",
    )

    fun getDomain(config: Auth0Config): String = config.domain

    fun getScheme(config: Auth0Config): String = config.scheme

    fun getScope(config: Auth0Config): String = config.scope

    /**
     * The Auth0 domain, where the device code and token calls go.
     */
    fun getLoginUrl(config: Auth0Config): String = "https://${getDomain(config)}/"

    /**
     * getValue throws NoSuchElementException when consentsUrls has no entry for the config's
     * environment, for example after the map is replaced by one without it.
     */
    fun getConsentsUrl(config: Auth0Config): String = consentsUrls.getValue(config.environment)
}
