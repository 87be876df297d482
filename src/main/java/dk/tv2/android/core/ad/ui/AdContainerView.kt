/*
 * Renders one ad slot: a centered ad-label headline, then either a take-over click area or a
 * banner. AdContainerView keeps a saveable loading state. BannerView updates that state through
 * its callback, and each change is also passed on to adState. The label shows once the state is
 * Loaded or a take-over ad is shown. Which headline is drawn depends on two flags: whether the
 * content is a liveblog ad and whether a take-over is shown. Both liveblog variants draw a
 * vertical divider above the label.
 */
package dk.tv2.android.core.ad.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dk.tv2.android.core.ad.R
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.ui.bannerview.BannerView
import dk.tv2.android.core.ad.ui.bannerview.TakeOverClickAreaView
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

@Composable
fun AdContainerView(
    content: ViewItemAdContainer,
    adState: AdState,
    backgroundColor: Color,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier,
    isNewsFeed: Boolean = false
) {
    // rememberSaveable keeps the banner's last reported state across recomposition and saved-state
    // restoration, so a banner that was Loaded keeps its label afterwards.
    val loadingState = rememberSaveable { mutableStateOf(AdLoadingState.Loading) }
    val actualBackgroundColor = if (content.isLiveblogAd) {
        MaterialTheme.tv2ColorScheme.elevationsPrimary
    } else {
        backgroundColor
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = content.height.dp)
            .conditional(condition = !adState.isTakeOverAdShown) { background(color = actualBackgroundColor) }
            .padding(bottom = 8.dp)
            .then(modifier)
    ) {
        AdContentHeadlineView(
            isLoaded = loadingState.value == AdLoadingState.Loaded || adState.isTakeOverAdShown,
            isLiveBlogAd = content.isLiveblogAd,
            isTakeOverAd = adState.isTakeOverAdShown,
            backgroundColor = backgroundColor
        )

        // In this branch nothing writes loadingState, so it keeps whatever value it last had.
        if (adState.isTakeOverAdShown) {
            TakeOverClickAreaView(
                content = content,
                takeOverAd = adState.takeOverAd,
                onUpdateScrollYValue = adState.onTakeOverAdScrollValueChange
            )
        } else {
            BannerView(
                content = content,
                adRequest = adState.request,
                loadingState = loadingState.value,
                onAdLoadingStateChange = { newState ->
                    loadingState.value = newState
                    adState.onLoadingStateChange(newState)
                },
                page = adState.page.value,
                isFragmentAware = isFragmentAware,
            )
        }
    }
}

@Composable
private fun AdContentHeadlineView(
    isLoaded: Boolean,
    isLiveBlogAd: Boolean,
    isTakeOverAd: Boolean,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // The combined case must be checked first, or the liveblog-only branch would catch it. For
    // example, liveblog plus take-over gives the take-over headline; liveblog alone gives a label
    // shown only when isLoaded is true; a non-liveblog ad gives the plain row.
    if (isLiveBlogAd && isTakeOverAd) {
        AdContentLiveBlogTakeOverHeadlineView(
            backgroundColor = backgroundColor,
            modifier = modifier
        )
    } else if (isLiveBlogAd) {
        AdContentLiveBlogHeadlineView(
            backgroundColor = backgroundColor,
            isHeadlineShown = isLoaded,
            modifier = modifier
        )
    } else {
        // The plain row uses the default isShown of true, so non-liveblog ads show the label even
        // before the banner loads.
        AdContentHeadlineTextRow(
            modifier = Modifier
                .background(color = backgroundColor)
                .padding(vertical = 8.dp)
                .then(modifier)
        )
    }
}

@Composable
private fun AdContentLiveBlogHeadlineView(
    backgroundColor: Color,
    isHeadlineShown: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        // Because the background comes before the padding, it fills the full width, while the 2dp
        // line is inset 36.5dp from the start. The divider is 48dp tall.
        VerticalDivider(
            modifier = Modifier
                .zIndex(1f) // Draw divider above its siblings
                .height(48.dp)
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(start = 36.5.dp),
            thickness = 2.dp,
            color = MaterialTheme.tv2ColorScheme.neutral400
        )
        AdContentHeadlineTextRow(
            modifier = Modifier.padding(vertical = 8.dp),
            isShown = isHeadlineShown
        )
    }
}

@Composable
private fun AdContentLiveBlogTakeOverHeadlineView(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // A Box stacks its children, so the divider sits at the top start and the label at the bottom
    // center, overlapping in the same area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .then(modifier)
    ) {
        VerticalDivider(
            modifier = Modifier
                .zIndex(1f) // Draw divider above its siblings
                .height(48.dp)
                .fillMaxWidth()
                .padding(start = 36.5.dp)
                .align(Alignment.TopStart),
            thickness = 2.dp,
            color = MaterialTheme.tv2ColorScheme.neutral400
        )
        AdContentHeadlineTextRow(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 8.dp)
        )
    }
}

@Composable
private fun AdContentHeadlineTextRow(
    modifier: Modifier = Modifier,
    isShown: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Center
    ) {
        // Passing an empty string instead of leaving out the text keeps the row in the layout
        // while the label is hidden.
        TV2Text(
            text = if (isShown) stringResource(R.string.ad_title) else "",
            style = TV2TextStyle.Body(fontSize = FontSize.Small),
            color = MaterialTheme.tv2ColorScheme.neutral600
        )
    }
}
