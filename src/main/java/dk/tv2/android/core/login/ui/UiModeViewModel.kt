/*
 * Exposes the theme as a StateFlow that follows the stored UI mode while the user is logged in and
 * forces light mode otherwise. It holds null until both source flows have emitted.
 */
package dk.tv2.android.core.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class UiModeViewModel @Inject constructor(
    loginUseCase: LoginUseCase,
    uiModeDataStore: UiModeDataStore,
) : ViewModel() {

    private val uiModeFlow = uiModeDataStore.collectUiMode()
    val isLoggedIn = loginUseCase.isLoggedIn

    val uiMode = combine(
        isLoggedIn,
        uiModeFlow
    ) { isLoggedIn, uiMode ->
        if (!isLoggedIn) {
            return@combine UiMode.LIGHT
        }

        // Each mode maps to itself, and because the when is the lambda's value it must be
        // exhaustive, so a new UiMode constant will not compile until it is handled here.
        when (uiMode) {
            UiMode.LIGHT -> UiMode.LIGHT
            UiMode.DARK -> UiMode.DARK
            UiMode.FOLLOW_SYSTEM -> UiMode.FOLLOW_SYSTEM
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )
}
