/*
 * Holds main-screen state as an immutable data class, updated through copy and starting from
 * EMPTY.
 */
package dk.tv2.vejr.main

import dk.tv2.vejr.onboarding.OnboardingState

data class MainState(
    val isOnboardingEnabled: Boolean?,
    val onboardingState: OnboardingState,
    val sessionNumber: Int,
    val currentPlayerId: String,
    val currentArticleUuid: String,
    val autoLocationGeoNameId: String,
) {
    companion object {
        /**
         * EMPTY sets isOnboardingEnabled to null, so it is neither true nor false.
         */
        val EMPTY = MainState(
            isOnboardingEnabled = null,
            onboardingState = OnboardingState.EMPTY,
            sessionNumber = 0,
            currentPlayerId = "",
            currentArticleUuid = "",
            autoLocationGeoNameId = "",
        )
    }
}
