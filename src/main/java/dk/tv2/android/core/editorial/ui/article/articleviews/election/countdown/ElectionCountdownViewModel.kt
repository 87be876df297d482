/*
 * Exposes view state for a countdown to the item's date. The assisted factory supplies the item
 * and the button callback. The first state is built at construction. The init block then launches
 * a one-second ticker in viewModelScope that recomputes only durationLeft on each tick, and
 * onCleared cancels it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dk.tv2.android.core.common.ticker.Ticker
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ElectionCountdownViewModel @AssistedInject constructor(
    @Assisted item: EditorialCountdownItem,
    @Assisted onCTAButtonClick: () -> Unit,
) : ViewModel() {
    /**
     * item.date is read as epoch milliseconds. This must be declared before _state, whose
     * initializer already calls calculateDuration.
     */
    private val targetInstant = Instant.fromEpochMilliseconds(item.date)
    private val ticker = Ticker()

    private val _state: MutableStateFlow<ElectionCountdownState> = MutableStateFlow(
        ElectionCountdownState(
            backgroundColor = item.backgroundColor,
            buttonTitle = item.buttonTitle,
            durationLeft = calculateDuration(),
            headline = item.headline,
            onCTAButtonClick = onCTAButtonClick,
        ),
    )
    val state: StateFlow<ElectionCountdownState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            startDurationTicker()
        }
    }

    override fun onCleared() {
        // Stops the per-second recomputation once the ViewModel is no longer used.
        ticker.cancel()
        super.onCleared()
    }

    private suspend fun startDurationTicker() {
        // Each run reads the clock anew, so the shown count is derived from the current time
        // rather than from the number of ticks.
        ticker.start(1.toDuration(DurationUnit.SECONDS)) {
            val durationLeft = calculateDuration()
            _state.update { it.copy(durationLeft = durationLeft) }
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun calculateDuration(): CountdownDuration {
        val now = Clock.System.now()
        // Negative once the target has passed. Example: 2 days 3 h 4 min 5 s left gives days 2,
        // hours 3, minutes 4, seconds 5, while 20 h left gives days null, since 0 is outside
        // 1..999.
        val durationLeft = targetInstant - now
        // Values outside the displayable range are shown as missing
        return durationLeft.toComponents { days, hours, minutes, seconds, _ ->
            CountdownDuration(
                days = days.toInt().takeIf { it in 1..999 },
                hours = hours.takeIf { it in 0..23 },
                minutes = minutes.takeIf { it in 0..59 },
                seconds = seconds.takeIf { it in 0..59 },
            )
        }
    }

    companion object {
        @AssistedFactory
        interface ElectionCountdownViewModelFactory {
            fun create(
                item: EditorialCountdownItem,
                onCTAButtonClick: () -> Unit,
            ): ElectionCountdownViewModel
        }
    }
}
