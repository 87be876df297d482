/*
 * Shows the weather app's shared my-page screen and turns its row clicks into navigation. Clicks
 * come from the activity-scoped CoreNavigationState as events; a LaunchedEffect acts on each event
 * and then reports it handled so it is not processed twice. Back presses and the NavigateToHome
 * event both leave through onNavigateBack. The file also defines two small destinations that wrap
 * the shared feedback and developer-mode screens.
 */
package dk.tv2.vejr.mypage

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.ui.onetrust.showPreferenceCenterUI
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationType
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationViewModel
import dk.tv2.android.core.ui.mypage.CoreMyPageItem
import dk.tv2.android.core.ui.mypage.CoreMyPageScreen
import dk.tv2.android.core.ui.mypage.developermode.CoreDeveloperModeScreen
import dk.tv2.android.core.ui.mypage.feedback.CoreFeedbackScreen
import dk.tv2.android.core.ui.navigation.CoreNavigationState
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel
import dk.tv2.vejr.NavGraphs
import dk.tv2.vejr.destinations.FrontpageScreenDestination
import dk.tv2.vejr.destinations.NotificationSettingsScreenDestination
import dk.tv2.vejr.destinations.PhotoUploadScreenDestination
import dk.tv2.vejr.destinations.WaterTemperatureScreenDestination
import dk.tv2.vejr.destinations.WeatherDeveloperModeScreenDestination
import dk.tv2.vejr.destinations.WeatherFeedbackScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.extension.activityViewModel

@Destination
@Composable
fun WeatherMyPageScreen(
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
    bottomNavigationViewModel: CoreBottomNavigationViewModel = activityViewModel(),
    coreNavigationViewModel: CoreNavigationViewModel = activityViewModel(),
    mainViewModel: MainViewModel = activityViewModel()
) {
    val context: Context = LocalContext.current
    val activity = context.findActivity()
    // Collecting the flow as state makes each new event trigger recomposition, which in turn
    // restarts the effect below.
    val state: CoreNavigationState = coreNavigationViewModel.state.collectAsState().value
    val event = state.event

    // Replaces the default back behaviour, so pressing back resets to the front page and home tab
    // instead of popping one screen.
    BackHandler { onNavigateBack(navigator, bottomNavigationViewModel) }

    CoreMyPageScreen(
        appIdentifier = AppIdentifier.WEATHER,
        modifier = modifier,
        versionName = "6.1.6-5230:RELEASE",
    )

    // Keyed on the event, so the block runs once per distinct event value. A repeated equal value
    // does not run it again.
    LaunchedEffect(event) {
        if (event is CoreNavigationState.MyPageRowClick) {
            // Rows mapped to Unit do nothing on this screen. The rest open a destination or, for
            // OneTrust, the consent UI.
            when (event.item) {
                CoreMyPageItem.Location -> Unit
                CoreMyPageItem.CustomerService -> Unit

                CoreMyPageItem.Photo ->
                    navigator.navigate(PhotoUploadScreenDestination())

                CoreMyPageItem.PrivacyPolicy -> Unit


                CoreMyPageItem.WaterTemperature ->
                    navigator.navigate(WaterTemperatureScreenDestination())

                CoreMyPageItem.Notification -> navigator.navigate(NotificationSettingsScreenDestination())
                CoreMyPageItem.Feedback -> navigator.navigate(WeatherFeedbackScreenDestination())
                // Opens the preference center on the hosting activity. Consent changes are passed
                // back to MainViewModel through the callback.
                CoreMyPageItem.OneTrust -> activity.showPreferenceCenterUI(mainViewModel::onIsConsentGivenChanged)
                CoreMyPageItem.Developer -> navigator.navigate(WeatherDeveloperModeScreenDestination())
                CoreMyPageItem.LatestNews -> Unit
                CoreMyPageItem.LocalNews -> Unit
                CoreMyPageItem.DarkMode -> Unit
            }
        } else if (event == CoreNavigationState.NavigateToHome) {
            onNavigateBack(navigator, bottomNavigationViewModel)
        }

        // Runs after every branch, including events this screen ignores, so the shared state can
        // clear the event it has consumed.
        coreNavigationViewModel.onEventHandled(event)
    }
}

// Returns to the front page and selects the home tab in the bottom navigation.
private fun onNavigateBack(
    navigator: DestinationsNavigator,
    model: CoreBottomNavigationViewModel,
) {
    navigator
        .navigate(FrontpageScreenDestination.route) {
            // Pops everything up to the root graph's start and saves the popped screens' state.
            // This keeps back-stack entries from piling up on repeated trips home.
            popUpTo(NavGraphs.root.route) {
                saveState = true
            }
            // launchSingleTop stops a second front page from being stacked on top, and
            // restoreState brings back any state saved for it earlier.
            launchSingleTop = true
            restoreState = true
        }

    // Moves the bottom-navigation selection to the home tab so it matches the screen just shown.
    model.onItemClick(CoreBottomNavigationType.getItem(CoreBottomNavigationType.WEATHER_HOME))
}

@Composable
@Destination
internal fun WeatherFeedbackScreen(navigator: DestinationsNavigator, modifier: Modifier = Modifier) {
    // The feedback screen's back action navigates up one level, unlike my-page's own back
    // handling.
    CoreFeedbackScreen(onNavigateBack = navigator::navigateUp, modifier = modifier)
}

@Composable
@Destination
internal fun WeatherDeveloperModeScreen(navigator: DestinationsNavigator, modifier: Modifier = Modifier) {
    CoreDeveloperModeScreen(modifier = modifier)
}
