/*
 * Bundles what an article's ad composables read and call: the banner page, request, zone, the
 * loaded native ad with its zone, a scroll pair with its updater, and a loaded callback.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.runtime.State
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.domain.entity.ad.AdZone

data class AdsComposableData(
    val bannerPage: String,
    val adRequest: State<AdManagerAdRequest>,
    val adZone: State<AdZone>,
    val adsData: State<Pair<NativeCustomFormatAd?, AdZone>?>,
    val scrollYValue: State<Pair<Float, Float>>,
    val updateScrollYValue: (Pair<Float, Float>) -> Unit,
    val adLoaded: () -> Unit
)
