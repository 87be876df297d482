/*
 * Hosts the shared feedback screen in a column aligned to the top start, and returns to the
 * previous destination when the feedback screen is closed.
 */
package dk.tv2.vejr.mypage.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.ui.mypage.feedback.FeedbackScreen

@androidx.compose.runtime.Composable
internal fun WeatherFeedbackScreen(
    navigator: DestinationsNavigator
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close callback only calls navigateUp, so the navigator's back stack decides where
        // the user lands.
        FeedbackScreen(
            onCloseFeedbackScreen = { navigator.navigateUp() }
        )
    }
}
