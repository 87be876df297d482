/*
 * Exposes the stored UI mode as a flow and saves new choices through CoreDataStore. Each write
 * runs in viewModelScope, so a pending write is cancelled if the view model is cleared.
 */
package dk.tv2.android.core.ui.mypage.darkmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import dk.tv2.android.core.domain.utils.uimode.UiMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class DarkModeViewModel @Inject constructor(
    private val coreDataStore: CoreDataStore,
) : ViewModel() {

    val uiMode: Flow<UiMode> = coreDataStore.collectUiMode()

    fun setUiMode(uiMode: UiMode) {
        viewModelScope.launch {
            coreDataStore.setUiMode(uiMode)
        }
    }
}
