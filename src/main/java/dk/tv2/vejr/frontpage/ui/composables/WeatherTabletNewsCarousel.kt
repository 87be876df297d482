/*
 * Shows a swipeable carousel of article teasers, one full-page image per teaser with a darkening
 * gradient, timestamp, headline and page dots on top. A single pager state drives every page. Each
 * page asks calculatePageOffset how far it sits from the scroll position and turns that into a
 * sideways shift of its content. GradientImageBackground supplies the dark overlay that the text
 * sits on, and a tap reports the teaser as ShowArticleData through the callback.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.google.accompanist.pager.HorizontalPagerIndicator
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.ArticleReference
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one page per entry in teasersList, so an empty list gives a pager with no pages. The pager
 * is 8 dp shorter than the given height, and the caller's modifier is chained after that fixed
 * height.
 */
@Composable
fun WeatherTabletNewsCarousel(
    teasersList: ImmutableList<ArticleReference>,
    onTeaserClick: (ShowArticleData) -> Unit,
    height: Dp,
    modifier: Modifier = Modifier
) {
    val state = rememberPagerState(pageCount = { teasersList.size })
    // Up to four pages on each side of the visible ones are kept composed and laid out, so
    // neighbouring teasers already exist when swiped in.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .height(height - 8.dp)
            .then(modifier),
        beyondViewportPageCount = 4
    ) { page: Int ->
        val pageOffset = calculatePageOffset(state, page)
        // Horizontal shift of the page content, derived from how far the page is scrolled
        val translation = lerp(
            200f,
            0f,
            1f - pageOffset * 3.5f
        )
            // The clip comes before the translation layer, so the shifted image and text are cut
            // off at the page's own bounds.
            ConstraintLayout (modifier = Modifier
                .fillMaxSize()
                .clip(shape = RectangleShape)
                .graphicsLayer {
                    // With androidx lerp this works out to 700 × pageOffset pixels, because
                    // lerp(200, 0, 1 - 3.5p) = 200 - 200(1 - 3.5p). Example: on page 0 scrolled
                    // 0.2 toward page 1, page 0 moves 140 px right and page 1 (offset -0.8) sits
                    // 560 px left. The clamp caps the shift at ±700 px.
                    translationX = translation
                }
                .clickable {
                    // Every tap sends the tapped teaser's id, its page index and
                    // ContentType.ARTICLE; the other arguments are fixed values.
                    onTeaserClick(
                        ShowArticleData(
                            teasersList[page].id,
                            page,
                            "Vejr",
                            emptyList(),
                            null,
                            ContentType.ARTICLE
                        )
                    )
                }) {

                val (headline, timestamp, gradient, pagerIndicator) = createRefs()

                    val context = LocalContext.current

                    // While loading, the page shows a transparent placeholder, so only the
                    // gradient is visible. On failure, the square fallback image is shown.
                    val imgPainter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context).data(teasersList[page].imageURL)
                            .error(FallbackImage.PLACEHOLDER_SQUARE)
                            .placeholder(FallbackImage.TRANSPARENT)
                            .build()
                    )

                    // Declared first, the image is drawn beneath the gradient and texts. It needs
                    // no constraints because it fills the whole layout, and Crop trims whatever
                    // overflows.
                    Image(
                        painter = imgPainter,
                        contentDescription = teasersList[page].headline,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                // Linked to all four parent edges, the gradient spans the page and is the anchor
                // for the other positioned children.
                GradientImageBackground(
                    modifier = Modifier
                        .constrainAs(gradient) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                )

                    TV2Text(
                        text = teasersList[page].headline,
                        modifier = Modifier
                            .constrainAs(headline) {
                                // Stacked from the bottom: dots sit 12 dp above the gradient's
                                // bottom, the headline 12 dp above the dots, and the timestamp 8
                                // dp above the headline.
                                bottom.linkTo(pagerIndicator.top, margin = 12.dp)
                                start.linkTo(gradient.start)
                                end.linkTo(gradient.end)
                            }
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        style = TV2TextStyle.Heading(FontSize.Large),
                        color = MaterialTheme.TV2ColorScheme.neutral100
                    )

                    // A null result from getTeaserTimestamp becomes an empty string.
                    TV2Text(
                        text = teasersList[page].timestamp.getTeaserTimestamp().orEmpty(),
                        style = TV2TextStyle.Body(fontSize = FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.neutral100,
                        modifier = Modifier
                            .constrainAs(timestamp) {
                                bottom.linkTo(headline.top, margin = 8.dp)
                                start.linkTo(gradient.start)
                                end.linkTo(gradient.end)
                            }
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    )

                // Each composed page draws its own indicator. All copies read the shared pager
                // state, so they mark the same active page, and each moves with its page's
                // translation.
                HorizontalPagerIndicator(
                    pagerState = state, pageCount = state.pageCount,
                    modifier = Modifier.constrainAs(pagerIndicator) {
                        bottom.linkTo(gradient.bottom, margin = 12.dp)
                        start.linkTo(gradient.start)
                        end.linkTo(gradient.end)
                    },
                    activeColor = colorResource(R.color.primary),
                    inactiveColor = colorResource(R.color.neutral_scale_200),
                )
            }
    }
}

/**
 * Draws a vertical gradient from transparent at the top to half-opaque black at 60 % of the height
 * and solid black at the bottom. The caller's modifier is applied after the fill and background.
 */
@Composable
fun GradientImageBackground(modifier: Modifier = Modifier) {
    Box(Modifier
        .fillMaxSize()
        .background(
            Brush.verticalGradient(
                colorStops = arrayOf(
                    0f to Color.Transparent,
                    0.6f to Color.Black.copy(alpha = 0.5f),
                    1f to Color.Black
                )
            )
        ).then(modifier)
    )
}


/**
 * Returns the signed distance, in pages, from the pager's scroll position to currentPage, clamped
 * to -1..1. Example: currentPage 2 with fraction -0.3 gives -0.3 for page 2, -1.3 clamped to -1
 * for page 3, and 1.7 clamped to 1 for page 0.
 */
fun calculatePageOffset(state: PagerState, currentPage: Int): Float {
    return (state.currentPage + state
        .currentPageOffsetFraction - currentPage)
        .coerceIn(-1f, 1f)
}
