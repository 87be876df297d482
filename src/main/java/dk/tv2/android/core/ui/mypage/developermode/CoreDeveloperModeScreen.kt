/*
 * Shows a developer settings screen driven by a view-model state. The entry point collects that
 * state with lifecycle awareness, passes it to a stateless content composable and restarts the app
 * process when the state sets its restart flag. The content lists one switch per server endpoint
 * plus two debug toggles, and hides all of these rows while loading. Each switch only calls a
 * callback held in the state, so every change goes through the view model. The preview supplies a
 * fixed state, so the content renders without a view model.
 */
package dk.tv2.android.core.ui.mypage.developermode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jakewharton.processphoenix.ProcessPhoenix
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.string.capitalize
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.MyPageSwitchRow

@Composable
fun CoreDeveloperModeScreen(
    modifier: Modifier = Modifier,
    viewModel: DeveloperModeViewModel = hiltViewModel(LocalContext.current.findActivity()),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Read here in composable scope because composition locals cannot be read inside the
    // LaunchedEffect coroutine below.
    val context = LocalContext.current

    DeveloperModeScreenContent(
        state = state,
        modifier = modifier
    )

    // Restart the app process when the state asks for it
    LaunchedEffect(state.shouldRestartApp) {
        // The effect runs on first composition and again whenever the flag changes, so this guard
        // stops it from doing anything while the flag is false.
        if (!state.shouldRestartApp) return@LaunchedEffect
        ProcessPhoenix.triggerRebirth(context)
    }
}

@Composable
private fun DeveloperModeScreenContent(
    state: DeveloperModeState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
            .fillMaxSize()
            .then(modifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        item {
            Text(
                text = "API endpoints",
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // While loading, only the two section headers show; animateItem lets the rows animate in
        // once loading finishes.
        if (!state.isLoading) {
            items(
                items = state.endpoints,
                key = { endpoint -> endpoint.value },
            ) { endpoint ->
                val name = endpoint.value.capitalize()
                MyPageSwitchRow(
                    title = "Aktiver $name",
                    subtitle = "Nyhederne viser indhold fra $name-server",
                    isChecked = state.selectedEndpoint == endpoint,
                    onCheckedChange = remember(state, endpoint) { { state.onEndpointClick(endpoint) } },
                    modifier = Modifier
                        .animateItem()
                        .padding(bottom = 4.dp),
                )
            }
        }
        item {
            Text(
                text = "Dev settings",
                style = MaterialTheme.typography.titleMedium,
            )
        }
        if (!state.isLoading) {
            item {
                DebugTakeOverAdView(
                    isDebugTakeOverAd = state.isDebugTakeOverAd,
                    onIsDebugTakeOverAdClick = state.onIsDebugTakeOverAdClick,
                    modifier = Modifier.animateItem()
                )
            }
            item {
                SWATEditorialViewsResolvedView(
                    isChecked = state.isSWATEditorialViewsResolvedEnabled,
                    onCheckedChange = state.onIsSWATEditorialViewsResolvedEnabled,
                    modifier = Modifier.animateItem()
                )
            }
        }
    }
}

@Composable
private fun DebugTakeOverAdView(
    isDebugTakeOverAd: Boolean,
    onIsDebugTakeOverAdClick: () -> Unit,
    modifier: Modifier = Modifier
) = MyPageSwitchRow(
    title = "Debug takeover ad",
    isChecked = isDebugTakeOverAd,
    onCheckedChange = remember(onIsDebugTakeOverAdClick) {{ onIsDebugTakeOverAdClick() }},
    modifier = modifier
)

@Composable
private fun SWATEditorialViewsResolvedView(
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier
) = MyPageSwitchRow(
    title = "SWAT Editorial resolved views",
    isChecked = isChecked,
    onCheckedChange = remember(onCheckedChange) {{ onCheckedChange() }},
    modifier = modifier
)

@UiModeNoSystemPreviews
@Composable
private fun DeveloperModeScreenContentPreview() {
    TV2NewsTheme {
        DeveloperModeScreenContent(
            state = DeveloperModeState(
                isLoading = false,
                selectedEndpoint = ServerEndpoint.entries.first(),
                endpoints = ServerEndpoint.entries.toList(),
                onEndpointClick = {}
            )
        )
    }
}
