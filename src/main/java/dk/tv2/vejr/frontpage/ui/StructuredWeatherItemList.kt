/*
 * Renders one weather front-page item by matching its concrete type and handing it to the
 * composable for that kind of content. Page-level data comes from FrontpageState and MainState:
 * location, ad definitions and ad state. Click callbacks on days, videos, news teasers and the
 * mini radar call the DestinationsNavigator to open the matching destination. Nested containers go
 * through ViewItemContainerView with the same state and navigator, and item types not listed here
 * draw nothing.
 */
package dk.tv2.vejr.frontpage.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.ui.AdContainerView
import dk.tv2.android.core.analytics.util.NavigationSource
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.vejr.core.response.EnergyPricing
import dk.tv2.vejr.core.response.MiniRadarOverlay
import dk.tv2.vejr.core.response.SSETestReference
import dk.tv2.vejr.core.response.ViewItemContainerView
import dk.tv2.vejr.core.response.WeatherAttributionItem
import dk.tv2.vejr.core.response.WeatherDayItem
import dk.tv2.vejr.core.response.WeatherDayItemList
import dk.tv2.vejr.core.response.WeatherHeader
import dk.tv2.vejr.core.response.WeatherNewsCarousel
import dk.tv2.vejr.core.response.WeatherNowItem
import dk.tv2.vejr.core.response.WeatherTimeRange
import dk.tv2.vejr.core.response.WeatherVideo
import dk.tv2.vejr.core.response.WeatherViewItem
import dk.tv2.vejr.core.response.WeatherViewItemAdContainer
import dk.tv2.vejr.core.response.WeatherWarningItem
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.DayForecastScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.MapScreenDestination
import dk.tv2.vejr.frontpage.ui.composables.EnergyPricingView
import dk.tv2.vejr.frontpage.ui.composables.VideoPlayImageScreen
import dk.tv2.vejr.frontpage.ui.composables.WeatherAttributionView
import dk.tv2.vejr.frontpage.ui.composables.WeatherDayView
import dk.tv2.vejr.frontpage.ui.composables.WeatherHourList
import dk.tv2.vejr.frontpage.ui.composables.WeatherNewsCarousel
import dk.tv2.vejr.frontpage.ui.composables.WeatherNowView
import dk.tv2.vejr.frontpage.ui.composables.WeatherViewTitle
import dk.tv2.vejr.frontpage.ui.composables.WeatherWarningView
import dk.tv2.vejr.frontpage.ui.miniradar.MiniRadarMap
import dk.tv2.vejr.frontpage.ui.ssetest.SSETestView
import dk.tv2.vejr.main.MainState

import kotlinx.collections.immutable.toImmutableList

/**
 * Emits nothing itself beyond the chosen child, so each call draws at most one item; the height
 * argument reaches only the now and video views, and the modifier is forwarded to only some
 * branches.
 */
@Composable
fun StructuredWeatherItemList(
    state: FrontpageState,
    view: WeatherViewItem,
    mainState: MainState,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
    height: Dp? = null,
) {
    // Branch order does not matter here since each case tests a distinct type. Auto-location shows
    // as enabled only when the page's geoNameId equals the auto-location id in MainState, so a
    // page opened for a picked place reports false. In the video branch a clip with a null video
    // still navigates, passing an empty CoreVideo().
    when (view) {
        is WeatherNowItem -> WeatherNowView(
            weatherNow = view,
            isAutoLocationEnabled = state.geoNameId == mainState.autoLocationGeoNameId,
            customName = state.locationName,
            modifier = modifier.padding(0.dp),
            height = height
        )

        is WeatherTimeRange -> WeatherHourList(data = view)
        is WeatherHeader -> WeatherViewTitle(title = view.text)
        is WeatherAttributionItem -> WeatherAttributionView(text = view.text)
        is WeatherWarningItem -> WeatherWarningView(text = view.text)
        is WeatherDayItemList -> WeatherDayListView(
            days = view.days.toImmutableList(),
            state = state,
            mainState = mainState,
            navigator = navigator,
            modifier = modifier,
        )

        is WeatherDayItem -> {
            // A single day row opens the day forecast: the human-readable date becomes the screen
            // title, while linkDate is the value that picks the day, so the two fields must not be
            // swapped.
            WeatherDayView(
                weatherDay = view,
                onClick = { weatherDay ->
                    navigator.navigate(
                        DayForecastScreenDestination(
                            title = weatherDay.date,
                            day = weatherDay.linkDate
                        )
                    )
                }
            )
        }

        is WeatherVideo -> VideoPlayImageScreen(
            clip = view,
            click = { weatherClip ->
                navigator.navigate(
                    FullscreenVideoDialogDestination(
                        video = weatherClip.video ?: CoreVideo()
                    )
                )
            },
            height = height,
            modifier = modifier,
        )

        is WeatherNewsCarousel -> {
            // Each teaser opens as an article, with the navigation source read from
            // NavigationSource.FrontPage() and the content type fixed to ARTICLE, whatever kind of
            // teaser was tapped.
            WeatherNewsCarousel(
                teasersList = view.views.toImmutableList(),
                onTeaserClick = { articleData ->
                    navigator.navigate(
                        ArticleScreenDestination(
                            articleId = articleData.identifier,
                            navigationSource = with(NavigationSource.Bookmark) { NavigationSource.FrontPage().source },
                            contentType = ContentType.ARTICLE.value
                        )
                    )
                },
                modifier,
            )
        }

        is WeatherViewItemAdContainer -> {
            // When the state has no ad definition for this container name, the return ends this
            // call before AdContainerView runs, so the item takes no space at all. This is safe to
            // do only because this branch is the last work the function does.
            val adDefinition = state.getAdDefinition(name = view.name) ?: return
            // Once a definition is found the container keeps its slot, and the transparent
            // background lets the page show through it.
            AdContainerView(
                content = ViewItemAdContainer(
                    name = view.name,
                    height = view.height,
                    definition = adDefinition
                ),
                adState = state.adState,
                backgroundColor = Color.Transparent,
                isFragmentAware = false
            )
        }

        is EnergyPricing -> EnergyPricingView(view.prices.toImmutableList(), modifier)
        is MiniRadarOverlay -> MiniRadarMap(
            locationLatLng = state.locationLatLng,
            modifier = modifier,
            onRadarMapClick = { navigator.navigate(MapScreenDestination) }
        )

        is SSETestReference -> SSETestView(modifier, view)
        is ViewItemContainerView -> ViewItemContainerView(state, view, mainState, navigator)
        else -> {
            // NO_OP
        }
    }
}
