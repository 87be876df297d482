/*
 * The first onboarding step, a yes or no question about the morning forecast notification. Both
 * buttons share one handler that reports the answer to MainViewModel and then opens the location
 * step.
 */
package dk.tv2.vejr.onboarding.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.vejr.R
import dk.tv2.vejr.destinations.OnboardingLocationScreenDestination
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.onboarding.OnboardingPage
import dk.tv2.vejr.util.extension.activityViewModel

/**
 * First onboarding step: whether the user wants the morning forecast as a notification.
 */
@Composable
fun OnboardingNotificationScreen(
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel = activityViewModel(),
) {
    // The answer is reported before navigating, so it is recorded whichever button is pressed.
    // Each press navigates forward again.
    val next = { selected: Boolean ->
        mainViewModel.onNotificationOnboardingFinished(selected)
        navigator.navigate(OnboardingLocationScreenDestination)
    }
    OnboardingPage(
        title = stringResource(R.string.onboarding_notification_title),
        text = stringResource(R.string.onboarding_notification_text),
        choice = null,
        primaryButton = stringResource(R.string.onboarding_yes),
        onPrimaryClick = { next(true) },
        secondaryButton = stringResource(R.string.onboarding_no),
        onSecondaryClick = { next(false) },
    )
}
