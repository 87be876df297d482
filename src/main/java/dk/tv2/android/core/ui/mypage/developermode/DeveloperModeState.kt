package dk.tv2.android.core.ui.mypage.developermode

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint

/**
 * Starts loading with no endpoint selected. onEndpointClick has no default, so every instance must
 * supply it; the two dev setting callbacks default to doing nothing.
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
    val onIsDebugTakeOverAdClick: () -> Unit = {},
    val onIsSWATEditorialViewsResolvedEnabled: () -> Unit = {},
    val selectedEndpoint: ServerEndpoint? = null,
    val shouldRestartApp: Boolean = false,
)
