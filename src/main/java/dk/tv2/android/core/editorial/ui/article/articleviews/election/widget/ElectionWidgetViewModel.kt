/*
 * Keeps one ElectionWidgetState in a StateFlow and, for results widgets only, refreshes it on a
 * once-a-second countdown. Each tick lowers a private counter. When the counter drops below zero,
 * it goes back to 60, the item is fetched again by its id and replaces the old one. The clamped
 * counter is then published, and onCleared stops the ticker.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dk.tv2.android.core.common.ticker.Ticker
import dk.tv2.android.core.editorial.domain.data.network.api.ElectionEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.ranges.coerceIn
import kotlin.time.Duration.Companion.seconds

import timber.log.Timber

class ElectionWidgetViewModel @AssistedInject constructor(
    @Assisted item: ElectionDataWidget,
    @Assisted onCTAButtonClick: () -> Unit,
    private val electionEditorialApi: ElectionEditorialApi,
) : ViewModel() {

    /**
     * Starts at 60, so the first fetch comes on the 61st tick: 60 ticks bring it to 0, and the
     * next one takes it to -1.
     */
    private var durationUntilUpdateInSeconds = 60
    private val ticker = Ticker()

    private val _state = MutableStateFlow(ElectionWidgetState(item, onCTAButtonClick))
    val state: StateFlow<ElectionWidgetState> = _state.asStateFlow()

    /**
     * Status widgets never tick, so their state keeps the initial item and the default of 60.
     */
    init {
        if (item is EditorialElectionResultsWidget) {
            viewModelScope.launch { startWidgetUpdateTicker() }
        }
    }

    companion object {
        @AssistedFactory
        interface ElectionWidgetViewModelFactory {
            fun create(
                item: ElectionDataWidget,
                onCTAButtonClick: () -> Unit,
            ): ElectionWidgetViewModel
        }
    }

    override fun onCleared() {
        ticker.cancel()
        super.onCleared()
    }

    private suspend fun startWidgetUpdateTicker() {
        ticker.start(1.seconds) {
            durationUntilUpdateInSeconds--
            if (durationUntilUpdateInSeconds < 0) {
                durationUntilUpdateInSeconds = 60
                updateDataWidgetFromApi()
            }
            updateDurationUntilUpdateUiState()
        }
    }

    private fun updateDurationUntilUpdateUiState() {
        val durationUntilUpdateInWholeSeconds = durationUntilUpdateInSeconds.coerceIn(0, 60)
        _state.update { it.copy(durationUntilUpdateInWholeSeconds = durationUntilUpdateInWholeSeconds) }
    }

    private suspend fun updateDataWidgetFromApi() {
        // An exception is logged, and a result that is not an ElectionDataWidget yields null; both
        // cases return early and keep the current item.
        val updatedItem = runCatching {
            electionEditorialApi.getElectionDataWidgetViewItem(_state.value.item.id) as? ElectionDataWidget
        }.onFailure {
            Timber.e(it)
        }.getOrNull() ?: return

        _state.update { it.copy(item = updatedItem) }
    }
}
