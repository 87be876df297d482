/*
 * Tracks bottom-navigation selections and decides whether to offer an in-app review. Each
 * onItemSelected call launches a coroutine that moves the current tab into previousType, sets the
 * new tab and increments the count. It then emits a one-shot event. State is exposed as a
 * StateFlow and events as a SharedFlow.
 */
package dk.tv2.vejr.main.navigation.bottomnavigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.ui.toolbars.BottomNavigationType
import dk.tv2.statisticutil.StatisticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BottomNavigationViewModel @Inject constructor(
    private val statisticsHelper: StatisticsHelper
) : ViewModel() {

    private val _state = MutableStateFlow(value = BottomNavigationState.EMPTY)
    val state: StateFlow<BottomNavigationState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and an event
     * emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<BottomNavigationEvent>()
    val event: SharedFlow<BottomNavigationEvent> = _event.asSharedFlow()

    fun onItemSelected(type: BottomNavigationType) {
        viewModelScope.launch {
            val currentType = state.value.currentType
            _state.update {
                it.copy(
                    previousType = currentType,
                    currentType = type,
                    itemSelectionCount = _state.value.itemSelectionCount + 1
                )
            }
            _event.emit(BottomNavigationEvent.OnItemSelected(type = type))
        }
    }

    /**
     * True only after at least one selection and when the session count is above 35, meaning 36 or
     * more.
     */
    fun shouldShowInAppReview(): Boolean {
        return state.value.itemSelectionCount >= 1 && statisticsHelper.getSessionCount() > MINIMUM_SESSION_COUNT_FOR_REVIEW
    }

    companion object {
        private const val MINIMUM_SESSION_COUNT_FOR_REVIEW = 35
    }
}
