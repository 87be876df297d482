/*
 * Compose view for an election countdown. The view model is scoped to the item's uuid and holds
 * everything drawn: the headline, the colour, the remaining time and the button's handler. The
 * view only reads its state flow. CountdownUnit draws one number over its label.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem

/**
 * Countdown to the date of an election item: headline, the days, hours, minutes and seconds left
 * (ticked by ElectionCountdownViewModel) and the item's call-to-action button.
 */
@Composable
fun ElectionCountdownView(
    viewItem: EditorialCountdownItem,
    onCTAButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ElectionCountdownViewModel =
        hiltViewModelScoped(
            key = viewItem.uuid,
            creationCallback = { factory: ElectionCountdownViewModel.Companion.ElectionCountdownViewModelFactory ->
                factory.create(viewItem, onCTAButtonClick)
            },
        ),
) {
    // hiltViewModelScoped keeps one model per uuid, so the factory, with the item and lambda it
    // gets, runs only when that uuid's model is first created. Collection pauses while the
    // lifecycle is below STARTED, and each new state value recomposes the view.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // A null from getComposeColor for the state's backgroundColor falls back to the theme
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getComposeColor(state.backgroundColor) ?: MaterialTheme.TV2ColorScheme.background)
            .padding(24.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = state.headline,
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The order is fixed as days, hours, minutes, seconds, each a separate number, so 1
            // day and 2 hours reads 1 dage, 2 timer.
            with(state.durationLeft) {
                CountdownUnit(days, "dage")
                CountdownUnit(hours, "timer")
                CountdownUnit(minutes, "min")
                CountdownUnit(seconds, "sek")
            }
        }
        // The button calls the handler held in the state, not the onCTAButtonClick parameter
        // directly.
        TV2Button(
            text = state.buttonTitle,
            style = TV2ButtonStyle.Primary,
            size = TV2ButtonSize.Medium,
            onClick = state.onCTAButtonClick,
        )
    }
}

/** A value outside the displayable range (null) is shown as "-". */
@Composable
private fun CountdownUnit(value: Int?, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Null becomes "-", so one missing unit shows a dash while the others still show numbers.
        Text(
            text = value?.toString() ?: "-",
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(text = label, color = MaterialTheme.TV2ColorScheme.baseTextSecondary, fontSize = 12.sp)
    }
}
