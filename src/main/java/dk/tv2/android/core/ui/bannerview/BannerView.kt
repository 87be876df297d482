/*
 * Renders an ad slot in Compose that hosts an Ad Manager banner view, shows a spinner while the ad
 * loads and a notice if it fails, and labels the slot once an ad arrives. BannerView keeps a
 * saveable loading state. ShowAdView builds the native view, picks the matching ad entry from the
 * zone, registers its sizes with both a Prebid BannerAdUnit and the view, and reports Loaded or
 * FailedToLoad through a callback that rewrites that state. Prebid demand is fetched before loadAd
 * runs, and only once the view has been laid out. The size helpers turn a flat list of alternating
 * widths and heights into pairs.
 */
package dk.tv2.android.core.ui.bannerview

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.ad.AdLoadingState
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.domain.utils.ad.AdRequestUtils
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium
import org.prebid.mobile.BannerAdUnit

@Composable
fun BannerView(
    content: ViewItemAdContainer,
    adRequest: State<AdManagerAdRequest?>,
    adsState: State<Pair<NativeCustomFormatAd?, AdZone?>>,
    adLoaded: () -> Unit,
    page: String,
    modifier: Modifier = Modifier
) {
    // The state survives recreation, so a slot that already loaded or failed does not fall back to
    // the spinner. It starts at Loading, and only ShowAdView's callback changes it.
    var adLoadingState by rememberSaveable { mutableStateOf(AdLoadingState.Loading) }
    val adModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    Column(
        modifier = adModifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column always requires the ad height plus 32 dp, whichever state is shown. A
        // container 180 high therefore takes 212 dp, plus the padding.
        Column(
            modifier = Modifier
                .padding(start = 26.dp, top = 26.dp, end = 26.dp, bottom = 8.dp)
                .fillMaxWidth()
                .requiredHeight(height = (content.height + 32).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ad view is composed in every state, and the placeholder boxes below sit beside
            // it. The lambda is the only path that moves the state out of Loading.
            ShowAdView(content, adRequest, adsState, page) {
                adLoadingState = it
            }
            // The spinner stays if ShowAdView returns early or finds no matching ad entry, because
            // then nothing ever calls the callback.
            if (adLoadingState == AdLoadingState.Loading) {
                ShowLoadingBox(content)
            }
            // adLoaded is reached in both end states, so the caller hears that the slot has
            // settled whether or not an ad came. Because the call sits in the composition body, it
            // runs again on each recomposition while the state stays here.
            if (adLoadingState == AdLoadingState.FailedToLoad) {
                ShowFailedToLoadBox(content = content)
                adLoaded()
            }
            if (adLoadingState == AdLoadingState.Loaded) {
                adLoaded()
            }
            Spacer(modifier = Modifier.height(7.dp))
        }
        // The label sits outside the fixed-height column, below the ad area.
        ShowAdLabel(adLoadingState)
    }
}

@Composable
private fun ShowLoadingBox(
    content: ViewItemAdContainer
) {
    val rowModifier = Modifier
        .requiredHeight(height = content.height.dp)
        .fillMaxWidth()
    // The box is exactly the container height, so the spinner fills the space the ad will take.
    ConstraintLayout(rowModifier) {
        val (loadingSpinner, loadingLabel) = createRefs()
        val viewModifier = Modifier
            .height(18.dp)
            .width(18.dp)
            .constrainAs(loadingSpinner) {
                // Linking the spinner to all four parent edges centres it in the box.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        val textModifier = Modifier
            .constrainAs(loadingLabel) {
                // The label hangs below the spinner and is centred horizontally. The padding comes
                // after constrainAs, so the 23 dp gap lies inside the constrained bounds.
                top.linkTo(loadingSpinner.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(top = 23.dp)
        CircularProgressIndicator(
            modifier = viewModifier,
            color = colorResource(id = R.color.primary_tv2_red)
        )
        Text(
            text = stringResource(R.string.ad_loading),
            fontSize = FontSizes.xxSmall,
            color = MaterialTheme.coreCustomColorScheme.neutral800,
            modifier = textModifier
        )
    }
}

@Composable
fun ShowFailedToLoadBox(
    content: ViewItemAdContainer
) {
    val rowModifier = Modifier
        .requiredHeight(height = content.height.dp)
        .fillMaxWidth()
    // The row is the container height, like the loading box, so swapping one placeholder for the
    // other keeps the slot's size.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val errorLabel = stringResource(R.string.ad_failed_to_load)
        val color = MaterialTheme.coreCustomColorScheme.neutral700
        // Full width with TextAlign.Center centres the message horizontally.
        // Alignment.CenterVertically overrides the row's Top alignment for this child.
        val textModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically)
            .padding(0.dp)
        Text(
            text = errorLabel,
            textAlign = TextAlign.Center,
            fontSize = FontSizes.xSmall,
            color = color,
            modifier = textModifier
        )
    }
}

@Composable
private fun ShowAdView(
    content: ViewItemAdContainer,
    adRequest: State<AdManagerAdRequest?>,
    adsState: State<Pair<NativeCustomFormatAd?, AdZone?>>,
    page: String,
    onAdLoadingChange: (AdLoadingState) -> Unit
) {
    val adZone = adsState.value.second
    // nothing to show without an ad zone or a request
    if (adZone == null) {
        return
    }
    val request = adRequest.value
    if (request == null) {
        return
    }
    // The view is declared lateinit because it is assigned inside the factory lambda and returned
    // from it.
    lateinit var adView: AdManagerAdView
    val viewModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(Alignment.CenterVertically)
    AndroidView(
        modifier = viewModifier,
        factory = { context ->
            adView = AdManagerAdView(context)
            adView.let { view ->
                view.setManualImpressionsEnabled(true)

                // The first entry wins that targets this container's name on this page, has type
                // "default" and lists at least one width and height pair. Later matches are
                // ignored.
                val adsBundle = adZone.ads.firstOrNull { banner ->
                    banner.target == content.name &&
                        banner.page == page &&
                        banner.type == "default" &&
                        banner.sizes.size >= 2
                }

                // With no match, the view is returned with no listener, unit id or sizes, so no
                // load ever starts.
                if (adsBundle != null) {
                    // The first pair becomes the Prebid unit's primary size. For sizes [300, 250,
                    // 320, 50], the primary size is 300×250.
                    val listFirstAdSizes: List<Int> = adsBundle.sizes
                    val bannerAdUnit =
                        BannerAdUnit(
                            adsBundle.prebidConfigId,
                            listFirstAdSizes[0],
                            listFirstAdSizes[1]
                        )
                    // Each even index starts a pair, so every pair, including the first, is also
                    // added as an additional size.
                    listFirstAdSizes.forEachIndexed { index, _ ->
                        if (index % 2 == 0) {
                            bannerAdUnit.addAdditionalSize(
                                listFirstAdSizes[index],
                                listFirstAdSizes[index + 1]
                            )
                        }
                    }
                    // appendSizes adds the same pairs to the unit a second time and sets them as
                    // the sizes the view accepts.
                    appendSizes(
                        view,
                        listFirstAdSizes,
                        bannerAdUnit
                    )
                    // The listener is the only route from the native view back to the Compose
                    // state.
                    view.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Manual impressions were enabled on this view, so the impression is
                            // recorded here, when the ad has loaded.
                            view.recordManualImpression()
                            onAdLoadingChange(
                                AdLoadingState.Loaded
                            )
                            // Requesting layout from the root lets the enclosing AndroidView
                            // re-measure to the banner's real height.
                            view.rootView.requestLayout()
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            onAdLoadingChange(
                                AdLoadingState.FailedToLoad
                            )
                        }
                    }
                    // The entry's zone field is the Ad Manager unit id.
                    view.adUnitId = adsBundle.zone
                    // demand is fetched only once the view has been laid out
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                        // fetchDemand runs first, and its completion callback then passes the same
                        // request to loadAd.
                        request?.let { adManagerAdRequest ->
                            bannerAdUnit.fetchDemand(adManagerAdRequest) {
                                view.loadAd(adManagerAdRequest)
                            }
                        }
                    } else {
                        // A view that is not yet laid out waits for its first layout pass before
                        // requesting demand.
                        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                changedView: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing the listener first makes it fire once, so later layout
                                // changes do not start another auction and load.
                                changedView.removeOnLayoutChangeListener(this)
                                request?.let { adManagerAdRequest ->
                                    bannerAdUnit.fetchDemand(adManagerAdRequest) {
                                        view.loadAd(adManagerAdRequest)
                                    }
                                }
                            }
                        })
                    }
                }
            }
            adView
        },
        onRelease = { view ->
            view.destroy()
        }
    )
}

@Composable
fun ShowAdLabel(
    loadingState: AdLoadingState
) {
    val textModifier =
        Modifier.padding(bottom = 26.dp)
    // When the state is not Loaded, the label is an empty string but the Text still takes a line
    // plus 26 dp of padding, so the slot's total height stays the same.
    val label = if (loadingState == AdLoadingState.Loaded) stringResource(R.string.ad_title_annonce) else ""
    Text(
        text = label,
        fontSize = FontSizes.xxSmall,
        fontFamily = tv2Medium,
        textAlign = TextAlign.Center,
        color = MaterialTheme.coreCustomColorScheme.neutral400,
        modifier = textModifier
    )
}

private fun appendSizes(
    view: AdManagerAdView,
    listFirstAdSizes: List<Int>,
    bannerAdUnit: BannerAdUnit
) {
    // getPairs turns the flat list into pairs. [728, 90, 320, 50] becomes (728, 90) and (320, 50).
    val sizes = getPairs(listFirstAdSizes)
    sizes.forEach { size ->
        bannerAdUnit.addAdditionalSize(size.first, size.second)
    }
    val adSizes = sizes.map {
        toAdSize(it)
    }.toTypedArray()
    // The array is spread into setAdSizes, so the view accepts every listed pair.
    view.setAdSizes(*adSizes)
}

private fun getPairs(listFirstAdSizes: List<Int>): List<Pair<Int, Int>> {
    val listSize = listFirstAdSizes.size
    val listSecondAdSizes = mutableListOf<Pair<Int, Int>>()
    // Stepping by two pairs each width with the height after it.
    for (i in 0 until listSize step 2) {
        listSecondAdSizes.add(Pair(listFirstAdSizes[i], listFirstAdSizes[i + 1]))
    }
    return listSecondAdSizes
}

private fun toAdSize(pair: Pair<Int, Int>): AdSize {
    // The first element of the pair is the width and the second is the height.
    return AdSize(pair.first, pair.second)
}

@Preview(showBackground = true)
@Composable
fun BannerViewPreview() {
    val content = ViewItemAdContainer(
        ViewItemType.AdView,
        "",
        "",
        "",
        180,
        180,
        false
    )
    val adRequest = remember {
        mutableStateOf(
            AdRequestUtils.createGenericAdRequestBuilder(
                "Article - Title missing",
                ""
            ).build()
        )
    }
    // A null zone makes ShowAdView return early, so this preview shows the loading spinner rather
    // than an ad.
    val adsState = remember {
        mutableStateOf(
            Pair<NativeCustomFormatAd?, AdZone?>(
                null,
                null
            )
        )
    }
    BannerView(
        content = content,
        adRequest = adRequest,
        adsState = adsState,
        adLoaded = {

        },
        page = ""
    )
}

@Preview
@Composable
private fun ShowFailedToLoadBoxPreview() {
    val content = ViewItemAdContainer(
        ViewItemType.AdView,
        "",
        "",
        "",
        180,
        180,
        false
    )
    // Unlike BannerViewPreview, this preview is wrapped in the library theme.
    CorelibrariesTheme {
        ShowFailedToLoadBox(
            content = content
        )
    }
}
