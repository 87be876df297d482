/*
 * Shows article teasers as a carousel that swipes sideways, with a dot indicator centred below it,
 * and passes taps on a teaser to the caller's handler. The pager and the indicator read the same
 * PagerState, so the highlighted dot follows the page on screen. Page indexes map directly onto
 * positions in teasersList, and weatherTeaserSections is passed unchanged to every page. A private
 * preview fills the carousel with five identical sample teasers.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.ArticleReference
import dk.tv2.vejr.core.response.WeatherTeaserSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WeatherNewsCarousel(
    teasersList: ImmutableList<ArticleReference>,
    onTeaserClick: (articleData: ShowArticleData) -> Unit,
    modifier: Modifier = Modifier,
    weatherTeaserSections: ImmutableList<WeatherTeaserSection> = persistentListOf(),
) {
    // The pager reads its page count through this lambda. Keying remember on teasersList gives it
    // a new lambda whenever a different list instance arrives, so the count reflects the list
    // being shown.
    val pageCount = remember(teasersList) { { teasersList.size } }
    val pagerState = rememberPagerState(pageCount = pageCount)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.neutral_white))
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Page indexes run from 0 to pageCount minus 1, which equals teasersList.size, so
        // teasersList[page] stays in range. An empty list gives zero pages and nothing is drawn
        // here.
        HorizontalPager(state = pagerState) { page ->
            HorizontalNewsItem(
                teasersList[page],
                weatherTeaserSections,
                clickListener = onTeaserClick
            )
        }
        // The dot count is taken from pagerState.pageCount rather than the list, so it always
        // matches the pager. For example, five teasers give five dots, with the current page drawn
        // in the primary colour.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            activeColor = colorResource(R.color.primary),
            inactiveColor = colorResource(R.color.neutral_scale_200)
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Suppress("UnusedPrivateMember")
@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun WeatherNewsReelPreview() {
    val teasersList = mutableListOf<ArticleReference>()
    // The range 0..4 is inclusive, so five teasers are added and the preview shows five pages and
    // five dots.
    for (i in 0..4) {
        teasersList.add(getArticleReference())
    }

    WeatherNewsCarousel(teasersList.toPersistentList(), {}, weatherTeaserSections = persistentListOf())
}

/**
 * Every call returns a reference with the same fields, so all preview pages look alike.
 */
private fun getArticleReference(): ArticleReference =
    @Suppress("TODO")
    ArticleReference(
        id = "3",
        headline = "Headline",
        timestamp = 0,
        labelText = "Label",
        labelTextColor = "Label",
        labelBackgroundColor = "label",
        isLive = false,
        imageURL = "TODO()",
    )
