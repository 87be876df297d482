/*
 * The last onboarding step, where the user picks the radar place. The shown choice comes from
 * MainViewModel's onboarding state, which a location search result updates. Finish calls
 * onOnboardingFinished and replaces the whole back stack with the front page.
 */
package dk.tv2.vejr.onboarding.radar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dk.tv2.vejr.NavGraphs
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.destinations.FrontpageScreenDestination
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.onboarding.OnboardingPage
import dk.tv2.vejr.util.extension.activityViewModel
import kotlinx.coroutines.launch

/**
 * Last onboarding step: the place of the radar notification (the forecast place unless another is
 * chosen); finishing stores every choice and opens the front page.
 */
@Composable
fun OnboardingRadarScreen(
    navigator: DestinationsNavigator,
    locationResult: ResultRecipient<LocationSearchScreenDestination, LocationItem>,
    mainViewModel: MainViewModel = activityViewModel(),
) {
    val scope = rememberCoroutineScope()
    // The shown choice is read from the view model's state rather than kept locally, so it
    // reflects whatever the view model holds for the radar search result.
    val state by mainViewModel.state.collectAsState()
    locationResult.onNavResult { result ->
        if (result is NavResult.Value) scope.launch { mainViewModel.onSetRadarSearchResult(result.value.geoNameId) }
    }
    OnboardingPage(
        title = stringResource(R.string.onboarding_radar_title),
        text = stringResource(R.string.onboarding_radar_text),
        choice = state.onboardingState.radarSearchResult?.placeName,
        primaryButton = stringResource(R.string.onboarding_finish),
        onPrimaryClick = {
            mainViewModel.onOnboardingFinished()
            navigator.navigate(FrontpageScreenDestination) {
                // Pops up to and including the root graph's route, so back from the front page
                // doesn't return to onboarding.
                popUpTo(NavGraphs.root.route) { inclusive = true }
            }
        },
        secondaryButton = stringResource(R.string.onboarding_choose_radar_location),
        onSecondaryClick = { navigator.navigate(LocationSearchScreenDestination(storageType = LocationStorageType.RADAR_PUSH)) },
    )
}
