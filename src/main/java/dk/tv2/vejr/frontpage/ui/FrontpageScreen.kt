/*
 * Renders the weather front page from FrontpageViewModel's state, alongside MainViewModel's
 * activity-scoped state. FrontpageScreen reports a layout class to the view model on each
 * configuration change and tracks the screen once. Each item is then drawn by
 * StructuredWeatherItemList inside a takeover ad container and a vertically scrolling column.
 * WeatherDayListView reuses the same item renderer for a list of days at a fixed row height.
 */
package dk.tv2.vejr.frontpage.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.ad.ui.bannerview.TakeOverAdContainer
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.WeatherViewItem
import dk.tv2.vejr.main.MainState
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.extension.activityViewModel
import kotlinx.collections.immutable.ImmutableList

@RootNavGraph(start = true)
@Composable
fun FrontpageScreen(
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
    viewModel: FrontpageViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = activityViewModel()
) {
    val state by viewModel.state.collectAsState()
    val mainState by mainViewModel.state.collectAsState()

    val configuration = LocalConfiguration.current
    // Width at or above 800dp counts as wide: 820 gives "wide", 799 gives "narrow".
    val layout = if (configuration.screenWidthDp >= 800) "wide" else "narrow"
    // Keyed on the configuration, so a rotation or resize reports the layout again.
    LaunchedEffect(configuration) {
        viewModel.onViewReady(layout)
    }

    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackWeatherScreen()
    }

    // Returning early emits nothing, so neither the ad container nor the column appears until
    // items arrive.
    if (state.weatherViewItemList.isEmpty()) return

    TakeOverAdContainer(
        ad = state.adState.takeOverAd,
        takeOverScrollValue = state.adState.takeOverAdScrollValue,
        isDebug = state.adState.isDebugTakeOverAd
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.neutral_scale_100))
            .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            state.weatherViewItemList.forEach { item ->
                StructuredWeatherItemList(state, item, mainState, navigator)
            }
        }
    }
}

@Composable
fun WeatherDayListView(
    days: ImmutableList<WeatherViewItem>,
    state: FrontpageState,
    mainState: MainState,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier
) {
    days.forEach {
        // Each day is passed the caller's modifier and a fixed 40.dp height.
        StructuredWeatherItemList(state, it, mainState, navigator, modifier, height = 40.dp)
    }
}
