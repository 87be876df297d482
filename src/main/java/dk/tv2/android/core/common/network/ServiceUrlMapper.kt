/*
 * Resolves the base URL for each backend service. Most functions pick a fixed address from the
 * ServerEndpoint. Core, editorial and ullr first check a per-service system property, and a value
 * found there wins over the endpoint. Audience uses its property or a single fixed address.
 */
package dk.tv2.android.core.common.network

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint

object ServiceUrlMapper {
    // The local server's address is a setting (system property "local.endpoint.url"), this machine
    // when unset.
    val LOCAL_ENDPOINT_URL = System.getProperty("local.endpoint.url") ?: "http://localhost:8080/"

    // A service's address is a setting too (system property "<service>.service.url", e.g. a server on
    // this machine); unset, the endpoint's own.
    private fun setting(service: String): String? = System.getProperty("$service.service.url")

    /**
     * This function reads no setting, so the result depends only on the endpoint.
     */
    fun getWeatherServiceApiUrl(endpoint: ServerEndpoint): String = when (endpoint) {
        ServerEndpoint.Production -> "https://weatherservice.media-api.example/"
        ServerEndpoint.Develop -> "https://weatherservice.dev.media-api.example/"
        ServerEndpoint.Stage -> "https://weatherservice.stage.media-api.example/"
    }

    /**
     * This function ignores the server endpoint entirely. It returns the audience setting when
     * that is present, and otherwise the same address every time.
     */
    fun getAudienceSupplierServiceApiUrl(): String =
        setting("audience") ?: "https://ad-audience-supplier.services.media.example/"

    /**
     * As with weather, there is no setting override here, and each endpoint maps straight to its
     * own address.
     */
    fun getSportServiceApiUrl(endpoint: ServerEndpoint): String = when (endpoint) {
        ServerEndpoint.Production -> "https://appservicesport.media-api.example/"
        ServerEndpoint.Develop -> "https://appservicesport.dev.media-api.example/"
        ServerEndpoint.Stage -> "https://appservicesport.stage.media-api.example/"
    }

    /**
     * The setting is read on each call, so setting core.service.url makes Production, Develop and
     * Stage all return that same value.
     */
    fun getCoreServiceApiUrl(endpoint: ServerEndpoint): String = setting("core") ?: when (endpoint) {
        ServerEndpoint.Production -> "https://appservicecore.media-api.example/"
        ServerEndpoint.Develop -> "https://appservicecore.dev.media-api.example"
        ServerEndpoint.Stage -> "https://appservicecore.stage.media-api.example/"
    }

    fun getEditorialServiceApiUrl(endpoint: ServerEndpoint): String = setting("editorial") ?: when (endpoint) {
        ServerEndpoint.Production -> "https://appserviceeditorial.media-api.example/"
        ServerEndpoint.Develop -> "https://appserviceeditorial.dev.media-api.example"
        ServerEndpoint.Stage -> "https://appserviceeditorial.stage.media-api.example/"
    }

    fun getUllrServiceApiUrl(endpoint: ServerEndpoint): String = setting("ullr") ?: when (endpoint) {
        ServerEndpoint.Production -> "https://ullr.media-api.example/"
        ServerEndpoint.Develop -> "https://ullr.dev.media-api.example/"
        ServerEndpoint.Stage -> "https://ullr.stage.media-api.example/"
    }
}
