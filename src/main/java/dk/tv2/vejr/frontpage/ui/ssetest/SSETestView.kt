/*
 * Shows a small right-aligned label with the latest time string that the view model gets from a
 * server-sent event stream, and ties that stream to the screen lifecycle. The label recomposes
 * whenever the view model's time flow emits. Each resume opens the connection and each pause
 * closes it, so the label only updates while the screen is in the foreground.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.SSETestReference

@Composable
fun SSETestView(
    modifier: Modifier = Modifier,
    reference: SSETestReference? = null,
    model: SSeTestViewModel = hiltViewModel(),
) {
    // The flow starts as an empty string, so the label stays blank until the first event parses.
    val currentTime = model.timeState.collectAsState()

    Row(
        Modifier
            .fillMaxWidth()
            .padding(end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            currentTime.value,
            color = colorResource(id = R.color.neutral_scale_500),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        )
    }
    // Runs on every resume, so coming back to the screen reconnects the stream that the pause
    // handler below closed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.connectSSE()
    }
    // While the screen is paused no events arrive, so the label keeps its last value until the
    // next resume reconnects.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.disconnect()
    }
}
