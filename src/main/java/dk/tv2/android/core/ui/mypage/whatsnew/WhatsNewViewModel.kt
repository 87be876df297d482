/*
 * Shows release-note view items on a screen and records that the screen was visited, as soon as
 * the view model is built. The constructor starts two separate coroutines in viewModelScope. One
 * writes the visited flag to the data store. The other loads items from the repository into a
 * state flow for the UI to collect.
 */
package dk.tv2.android.core.ui.mypage.whatsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.usecase.releasenote.ReleaseNoteRepository
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WhatsNewViewModel @Inject constructor(
    private val releaseNoteRepository: ReleaseNoteRepository,
    private val coreDataStore: CoreDataStore
) : ViewModel() {

    /**
     * Stays null until the repository call returns, so collectors can tell "still loading" apart
     * from an empty list.
     */
    private val _viewItems: MutableStateFlow<List<ViewItem>?> = MutableStateFlow(null)
    val viewItems: StateFlow<List<ViewItem>?> = _viewItems.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        onScreenVisited()
        loadView()
    }

    private fun loadView() {
        viewModelScope.launch {
            _viewItems.value = releaseNoteRepository.getReleaseNoteViewItems()
        }
    }

    private fun onScreenVisited() {
        viewModelScope.launch {
            coreDataStore.setIsWhatsNewVisited(true)
        }
    }
}
