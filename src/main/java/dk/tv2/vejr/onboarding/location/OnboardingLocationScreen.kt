/*
 * The second onboarding step, where the user picks the forecast place. The main button first opens
 * the location search in forecast storage mode. The result comes back through the recipient, is
 * remembered for display and is passed to MainViewModel. After that, the same button moves on to
 * the radar step. Skip goes to the radar step without a choice.
 */
package dk.tv2.vejr.onboarding.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.OnboardingRadarScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.onboarding.OnboardingPage
import dk.tv2.vejr.util.extension.activityViewModel
import kotlinx.coroutines.launch

/**
 * Second onboarding step: the place of the forecast, chosen in the location search.
 */
@Composable
fun OnboardingLocationScreen(
    navigator: DestinationsNavigator,
    locationResult: ResultRecipient<LocationSearchScreenDestination, LocationItem>,
    mainViewModel: MainViewModel = activityViewModel(),
) {
    val scope = rememberCoroutineScope()
    // The chosen place lives only in this composition, and it drives both the shown choice and the
    // label and action of the main button.
    var chosen by remember { mutableStateOf<LocationItem?>(null) }
    // Only a returned value is handled. A cancelled search leaves the earlier choice unchanged.
    locationResult.onNavResult { result ->
        if (result is NavResult.Value) {
            chosen = result.value
            // Each new result is handed on, so choosing twice stores the second place. The
            // coroutine runs in this composition's scope.
            scope.launch { mainViewModel.onLocationOnboardingFinished(result.value.geoNameId) }
        }
    }
    OnboardingPage(
        title = stringResource(R.string.onboarding_location_title),
        text = stringResource(R.string.onboarding_location_text),
        choice = chosen?.locationArea,
        primaryButton = stringResource(if (chosen == null) R.string.onboarding_choose_location else R.string.onboarding_next),
        onPrimaryClick = {
            if (chosen == null) {
                // Only the search screen is opened here. What it stores depends on the
                // WEATHER_FORECAST storage type it is given.
                navigator.navigate(LocationSearchScreenDestination(storageType = LocationStorageType.WEATHER_FORECAST))
            } else {
                navigator.navigate(OnboardingRadarScreenDestination)
            }
        },
        secondaryButton = stringResource(R.string.onboarding_skip),
        onSecondaryClick = { navigator.navigate(OnboardingRadarScreenDestination) },
    )
}
