/*
 * Exposes the stored UI mode as a flow from UiModeDataStore. It writes new modes in a coroutine
 * tied to the view model's lifetime, so setUiMode returns before the write finishes.
 */
package dk.tv2.android.core.ui.mypage.darkmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CoreDarkModeViewModel @Inject constructor(
    private val uiModeDataStore: UiModeDataStore
) : ViewModel() {
    val uiMode: Flow<UiMode> = uiModeDataStore.collectUiMode()
    fun setUiMode(uiMode: UiMode) {
        viewModelScope.launch {
            uiModeDataStore.setUiMode(uiMode)
        }
    }
}
