/*
 * Lays out a full-width row of equally weighted columns, one for each child of a container view
 * item, and gives every column the same height. A single remembered Dp height starts at zero and
 * is reset to zero on each configuration change. It is then updated from the row's measured pixel
 * height through onGloballyPositioned. That height is passed down to both news carousels and
 * structured weather lists. Tapping a carousel teaser navigates to the article screen.
 */
package dk.tv2.vejr.frontpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.analytics.util.NavigationSource
import dk.tv2.android.core.designsystem.custom.pxToDp
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.vejr.core.response.ViewItemContainerView
import dk.tv2.vejr.core.response.WeatherNewsCarousel
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.frontpage.ui.composables.WeatherTabletNewsCarousel
import dk.tv2.vejr.main.MainState
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ViewItemContainerView(
    state: FrontpageState,
    view: ViewItemContainerView,
    mainState: MainState,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier
) {
    // Starts at 0.dp, which the positioning callback treats as not yet measured, so the first
    // measurement is always stored.
    val boxHeight = remember { mutableStateOf(0.dp) }

    val density: Density = LocalDensity.current
    /**
     * Shared height passed to every weather item so they line up.
     *
     * It is reset whenever the configuration changes and measured again from the row's LayoutCoordinates.
     */
    LocalConfiguration.current.let {
        // Keyed on the configuration, so a rotation or size change restarts the effect and zeroes
        // the height. The next layout pass then stores a fresh measurement instead of keeping the
        // old one.
        LaunchedEffect(it) {
            boxHeight.value = 0.dp
        }
    }

    // Remembered per density so the lambda is not rebuilt on every recomposition. The stored
    // height is replaced only when it is 0.dp or when the measured row height minus 48.dp is above
    // it. For example, with 200.dp stored, a measured 240.dp keeps 200.dp (192 <= 200), while a
    // measured 260.dp stores 260.dp.
    val onGloballyPositioned = remember(density) {
        { layoutCoordinates: LayoutCoordinates ->
            if ((layoutCoordinates.size.height.pxToDp(density).dp - 48.dp) <= boxHeight.value &&
                boxHeight.value != 0.dp
            ) {
                //not set boxHeight.value because it is already set
            } else {
                // Writing this state recomposes the row and hands the new height to every child
                // column.
                boxHeight.value = layoutCoordinates.size.height.pxToDp(density).dp
            }
        }
    }

    // onGloballyPositioned comes after the caller's modifier and background in the chain, so it
    // reports the row as sized by them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .background(colorResource(id = dk.tv2.vejr.R.color.neutral_scale_100))
            .onGloballyPositioned(onGloballyPositioned),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each column gets weight 1f, so n items split the width equally. The first column's end
        // padding and every later column's start padding each add 2.dp, so two columns end up 4.dp
        // apart.
        view.views.forEachIndexed { colIndex, weatherViewItem ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (colIndex == 0) {
                            0.dp
                        } else {
                            2.dp
                        },
                        top = 4.dp,
                        end = if (colIndex == 0) {
                            2.dp
                        } else {
                            0.dp
                        },
                        bottom = 4.dp
                    ), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Carousels render as tablet news carousels and every other item type falls
                // through to StructuredWeatherItemList. Both receive the same shared boxHeight.
                when (weatherViewItem) {
                    is WeatherNewsCarousel -> {
                        // A clicked teaser opens the article screen with the teaser's identifier,
                        // a front page navigation source and the article content type. The click
                        // lambda is remembered per navigator.
                        WeatherTabletNewsCarousel(
                            teasersList = weatherViewItem.views.toImmutableList(),
                            onTeaserClick = remember(navigator) {
                                { showArticleData: ShowArticleData ->
                                    navigator.navigate(
                                        ArticleScreenDestination(
                                            articleId = showArticleData.identifier,
                                            navigationSource = with(NavigationSource.Bookmark) { NavigationSource.FrontPage().source },
                                            contentType = ContentType.ARTICLE.value
                                        )
                                    )
                                }
                            },
                            height = boxHeight.value
                        )
                    }

                    else -> {
                        StructuredWeatherItemList(
                            state = state,
                            view = weatherViewItem,
                            mainState = mainState,
                            navigator = navigator,
                            modifier = Modifier,
                            height = boxHeight.value
                        )
                    }
                }
            }
        }
    }
}
