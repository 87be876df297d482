/*
 * Loads upcoming matches once, at creation, and marks each match with its current reminder state.
 * It exposes the list and two flags as read-only StateFlows. Reminder toggles go through
 * setEventNotification, which updates the push-tag subscription and the matching list entries
 * together.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.common.airship.disableNotification
import dk.tv2.android.core.common.airship.enableNotification
import dk.tv2.android.core.common.airship.isTagEnabled
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatch
import dk.tv2.android.core.sport.domain.network.UpcomingMatchesApi
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class UpcomingMatchesViewModel @AssistedInject constructor(
    @Assisted val urn: String,
    private val upcomingMatchesApi: UpcomingMatchesApi
) : ViewModel() {

    private val _events = MutableStateFlow<PersistentList<UpcomingMatch>>(persistentListOf())
    val events = _events.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    private val _showPermissionDialog = MutableStateFlow(false)
    val showPermissionDialog = _showPermissionDialog.asStateFlow()

    init {
        viewModelScope.launch {
            _isLoading.value = true

            try {
                // The assisted urn is sent as the range query parameter.
                val response = upcomingMatchesApi.getUpcomingMatches(range = urn)
                _events.value =
                    response.events
                        .toPersistentList()
                        .mutate { events ->
                            events.replaceAll {
                                it.copy(isReminderEnabled = it.pushTag.isTagEnabled())
                            }
                        }
                _isLoading.value = false
            } catch (exception: Exception) {
                Timber.e(exception)
                _isLoading.value = false
            }
        }
    }

    /**
     * isReminderEnabled is the current state, so a call toggles it: true disables the tag and sets
     * matching events to false. A null tag does nothing.
     */
    fun setEventNotification(pushTag: String?, isReminderEnabled: Boolean) {
        if (pushTag == null) return
        if (!isReminderEnabled) {
            pushTag.enableNotification()
        } else {
            pushTag.disableNotification()
        }
        _events.update { currentList ->
            currentList.mutate { events ->
                events.replaceAll { event ->
                    event.copy(isReminderEnabled = !isReminderEnabled)
                        .takeIf {
                            event.pushTag == pushTag
                        } ?: event
                }
            }
        }
    }

    fun changeDialogVisibility(visible: Boolean) {
        _showPermissionDialog.value = visible
    }

    /**
     * With more than one item, each card takes 70% of the width, truncated: 411dp with 3 items
     * gives 287.
     */
    fun getItemWidth(screenWidthDp: Int, itemCount: Int): Int {
        return if (itemCount > 1) {
            (screenWidthDp * 0.7).toInt()
        } else {
            screenWidthDp
        }
    }
}

/**
 * Builds the view model with a caller-given urn; the API is injected.
 */
@AssistedFactory
interface UpcomingMatchesViewModelFactory {
    fun create(urn: String): UpcomingMatchesViewModel
}
