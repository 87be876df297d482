/*
 * Picks which ad composable to draw for an ad slot from the current value of the shared ads data
 * pair. It draws a takeover banner when the pair's first element is set, otherwise a regular
 * banner when the second is set, and nothing when both are null.
 */
package dk.tv2.android.core.ui.composeview

import androidx.compose.runtime.Composable
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.ui.article.AdsComposableData
import dk.tv2.android.core.ui.bannerview.BannerView
import dk.tv2.android.core.ui.bannerview.TakeoverBannerView

@Composable
fun AdContentView(
    content: ViewItemAdContainer,
    adsComposableData: AdsComposableData
) {
    if (adsComposableData.adsData.value?.first != null) {
        TakeoverBannerView(
            content,
            adsComposableData.adsData.value?.first!!,
            adsComposableData.updateScrollYValue
        )
        // Invoked directly in the composable body, so it runs on each composition that takes the
        // takeover branch; BannerView instead receives adLoaded as a callback.
        adsComposableData.adLoaded()
    } else if (adsComposableData.adsData.value?.second != null) {
        BannerView(
            contentItem = content,
            adRequest = adsComposableData.adRequest,
            adsData = adsComposableData.adsData,
            adLoaded = adsComposableData.adLoaded,
            bannerPage = adsComposableData.bannerPage,
        )
    }
}
