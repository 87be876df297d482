/*
 * Holds the choices made during onboarding: a morning push flag plus an optional forecast geoname
 * id and radar result, with EMPTY selecting nothing.
 */
package dk.tv2.vejr.onboarding

import dk.tv2.vejr.core.response.SearchResult

data class OnboardingState(
    val isMorningPushSelected: Boolean,
    val forecastGeoNameId: String?,
    val radarSearchResult: SearchResult?
) {
    companion object {
        val EMPTY = OnboardingState(
            isMorningPushSelected = false,
            forecastGeoNameId = null,
            radarSearchResult = null
        )
    }
}
