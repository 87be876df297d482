package dk.tv2.android.core.ui.mypage.developermode

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint

/**
 * Starts loading with no endpoint selected. The three click callbacks have no defaults, so every
 * instance must supply them.
 */
data class DeveloperModeState(
    val endpoints : List<ServerEndpoint> = listOf(
        ServerEndpoint.Production,
        ServerEndpoint.Develop,
        ServerEndpoint.Stage
    ),
    val isDebugTakeOverAd: Boolean = false,
    val isLoading: Boolean = true,
    val isSWATEditorialViewsResolvedEnabled: Boolean = false,
    val onEndpointClick: (ServerEndpoint) -> Unit,
    val onIsDebugTakeOverAdClick: () -> Unit,
    val onIsSWATEditorialViewsResolvedEnabled: () -> Unit,
    val selectedEndpoint: ServerEndpoint? = null,
    val shouldRestartApp: Boolean = false,
)
