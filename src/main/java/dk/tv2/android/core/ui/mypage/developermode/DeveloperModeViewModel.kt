/*
 * Keeps developer settings in a state flow whose callbacks point back at the private handlers, so
 * the screen acts only through state. Init loads the stored endpoint and both flags in one
 * coroutine. Each handler writes to its repository first and then mirrors the new value into
 * state. serverEndpoints and serverChosen serve a simpler list screen, and serverEndpoints fills
 * only when onViewReady is called.
 */
package dk.tv2.android.core.ui.mypage.developermode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Developer settings: which server the app talks to, and the debug switches. Choosing another
 * server stores it and asks for an app restart, since the network clients read it at start.
 */
@HiltViewModel
class DeveloperModeViewModel @Inject constructor(
    private val serverEndpointRepository: ServerEndpointRepository,
    private val developerModeRepository: DeveloperModeRepository,
) : ViewModel() {

    /**
     * The method references bind the callbacks once, and fields not named here keep
     * DeveloperModeState's defaults until init replaces them.
     */
    private val _state = MutableStateFlow(
        DeveloperModeState(
            onEndpointClick = ::onEndpointClick,
            onIsDebugTakeOverAdClick = ::onIsDebugTakeOverAdClick,
            onIsSWATEditorialViewsResolvedEnabled = ::onIsSWATEditorialViewsResolvedEnabled,
        )
    )
    val state: StateFlow<DeveloperModeState> = _state.asStateFlow()

    /** Server names for the plain radio list of DeveloperModeScreen. */
    var serverEndpoints by mutableStateOf(listOf<String>())
        private set

    /**
     * Empty until the init load finishes, then the chosen endpoint's value.
     */
    var serverChosen by mutableStateOf("")
        private set

    init {
        viewModelScope.launch {
            val endpoint = serverEndpointRepository.getServerEndpoint()
            val isDebugTakeOverAd = developerModeRepository.safeGetIsDebugTakeOverAd()
            val isSWATEnabled = developerModeRepository.safeGetIsSWATEditorialViewsResolvedEnabled()
            // A single update sets all loaded values together, so the screen never sees loading
            // done with only some of them.
            _state.update {
                it.copy(
                    isLoading = false,
                    selectedEndpoint = endpoint,
                    isDebugTakeOverAd = isDebugTakeOverAd,
                    isSWATEditorialViewsResolvedEnabled = isSWATEnabled,
                )
            }
            serverChosen = endpoint.value
        }
    }

    fun onViewReady() {
        // Nothing in this class changes the endpoints list, so one call after the view is ready is
        // enough.
        serverEndpoints = state.value.endpoints.map { it.value }
    }

    fun onEndpointSelected(server: String) = onEndpointClick(ServerEndpoint.getFromValue(server))

    private fun onEndpointClick(endpoint: ServerEndpoint) {
        // Picking the current endpoint does nothing: there is no write and no restart request.
        if (endpoint == state.value.selectedEndpoint) return
        viewModelScope.launch {
            // The endpoint is stored before shouldRestartApp is set, so a restart asked for by the
            // state already finds the new value.
            serverEndpointRepository.updateServerEndpoint(endpoint)
            serverChosen = endpoint.value
            _state.update { it.copy(selectedEndpoint = endpoint, shouldRestartApp = true) }
        }
    }

    private fun onIsDebugTakeOverAdClick() {
        viewModelScope.launch {
            // Negates the value shown now, so a false flag is stored as true and state then shows
            // true.
            val isDebugTakeOverAd = !state.value.isDebugTakeOverAd
            developerModeRepository.setIsDebugTakeOverAd(isDebugTakeOverAd)
            _state.update { it.copy(isDebugTakeOverAd = isDebugTakeOverAd) }
        }
    }

    private fun onIsSWATEditorialViewsResolvedEnabled() {
        viewModelScope.launch {
            val isEnabled = !state.value.isSWATEditorialViewsResolvedEnabled
            developerModeRepository.setIsSWATEditorialViewsResolvedEnabled(isEnabled)
            _state.update { it.copy(isSWATEditorialViewsResolvedEnabled = isEnabled) }
        }
    }
}
