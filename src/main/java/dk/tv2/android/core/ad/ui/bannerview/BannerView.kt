/*
 * Shows an ad banner from the Google Mobile Ads SDK, with Prebid demand, in a fixed-height slot,
 * and covers it with a spinner or a failure message that follows the loading state passed in by
 * the caller. BannerView stacks the ad view under the two overlays. BannerSuccessView creates the
 * ad view only when a request exists and the definition matches the slot name and page. Its
 * AndroidView factory builds a Prebid unit from the definition's flat size list, fetches demand
 * once the view is laid out, and then loads the ad. The ad listener and the lifecycle and
 * visibility hooks report Loaded, Loading or FailedToLoad through onAdLoadingStateChange, and the
 * caller passes the resulting state back in as loadingState.
 */
package dk.tv2.android.core.ad.ui.bannerview

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import dk.tv2.android.core.ad.R
import dk.tv2.android.core.ad.domain.data.network.response.AdDefinition
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.designsystem.getPrimary
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.OnCompleteListener

@Composable
fun BannerView(
    content: ViewItemAdContainer,
    adRequest: AdManagerAdRequest?,
    loadingState: AdLoadingState,
    onAdLoadingStateChange: (AdLoadingState) -> Unit,
    page: String,
    isFragmentAware: Boolean,
    modifier: Modifier = Modifier
) {
    // requiredHeight enforces the banner height from bannerContext in dp even if the parent's
    // constraints differ. The caller's modifier is applied after the padding and size.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .requiredHeight(content.definition.bannerContext.height.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Box draws its children in order, so the overlays below sit on top of the ad view. The ad
        // view is composed in every loading state, so its lifecycle hooks keep running while an
        // overlay covers it.
        BannerSuccessView(
            name = content.name,
            definition = content.definition,
            page = page,
            request = adRequest,
            isFragmentAware = isFragmentAware,
            onAdLoadingStateChange = onAdLoadingStateChange
        )

        // Neither overlay shows in the Loaded state, which leaves the ad visible. Because onPause
        // reports Loading, the spinner also covers a paused ad.
        BannerLoadingView(isShown = loadingState == AdLoadingState.Loading)
        BannerFailedToLoadView(isShown = loadingState == AdLoadingState.FailedToLoad)
    }
}

@Composable
private fun BannerLoadingView(
    isShown: Boolean,
    modifier: Modifier = Modifier
) {
    if (!isShown) return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpinner(24, color = MaterialTheme.getPrimary())
        TV2Text(
            modifier = Modifier
                .padding(top = 24.dp),
            text = stringResource(id = R.string.ad_loading),
            style = TV2TextStyle.Body(FontSize.SmallX),
            color = MaterialTheme.getTV2ColorScheme().neutral800
        )
    }
}

@Composable
private fun BannerFailedToLoadView(
    isShown: Boolean,
    modifier: Modifier = Modifier
) {
    if (!isShown) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        TV2Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.ad_failed_to_load),
            style = TV2TextStyle.Body(FontSize.SmallX),
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = MaterialTheme.getTV2ColorScheme().neutral700
        )
    }
}

@Composable
private fun BannerSuccessView(
    name: String,
    definition: AdDefinition,
    page: String,
    request: AdManagerAdRequest?,
    isFragmentAware: Boolean,
    onAdLoadingStateChange: (AdLoadingState) -> Unit,
) {
    // On this early return no ad view or lifecycle hook is created. If this starts to apply later,
    // the disposal below destroys the ad view that was created earlier.
    if ((request == null) || !isValid(definition, name, page)) return

    // The flag is remembered state, so changes to it are kept between recompositions.
    var wasPausedOrStopped by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Remembering the ad view keeps one instance across recompositions, so the AndroidView factory
    // and every handler act on the same view.
    val adView = remember { AdManagerAdView(context) }
    // Loaded is reported only after a pause. A first resume before any ad has loaded therefore
    // leaves the spinner in place. For example, ON_PAUSE sets the flag and reports Loading, and
    // the next ON_RESUME clears the flag and reports Loaded.
    fun onResume() {
        adView.resume()
        if (wasPausedOrStopped) {
            wasPausedOrStopped = false
            onAdLoadingStateChange.invoke(AdLoadingState.Loaded)
        }
    }

    // ON_PAUSE, ON_STOP and loss of visibility all end up here, so this can run several times in a
    // row. Each call just sets the flag again and reports Loading again.
    fun onPause() {
        adView.pause()
        wasPausedOrStopped = true
        onAdLoadingStateChange.invoke(AdLoadingState.Loading)
    }

    fun onDestroy() {
        adView.destroy()
        onAdLoadingStateChange.invoke(AdLoadingState.Loading)
    }

    // Because the key is Unit, the effect runs once. Its disposal runs when this composable leaves
    // the composition, and that destroys the ad view.
    DisposableEffect(Unit) {
        onDispose {
            onDestroy()
        }
    }

    //Compose lifecycle
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() }
    // ON_STOP is handled like ON_PAUSE, so a stopped screen also pauses the ad and shows the
    // spinner.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause() }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { onPause() }

    // Events that ComposableLifecycle delivers go to the same handlers. Duplicate pause or resume
    // calls leave the flag in the same end state.
    if (isFragmentAware) {
        ComposableLifecycle(true) { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> onPause()
                else -> {}
            }
        }
    }
    // A minimum visible fraction of 0 makes the callback treat any visible part of the view as
    // visible. Scrolling the banner fully off screen pauses it.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(Alignment.CenterVertically)
        .onVisibilityChanged(minFractionVisible = 0f) { visible ->
            if (visible) onResume() else onPause()
        }

    AndroidView(
        factory = {
            val bannerAdUnit = getBannerAdUnit(adView = adView, definition = definition)
            if (bannerAdUnit == null) {
                // Without a Prebid unit the view is returned with no listener, no ad unit id and
                // no load. The loading state is therefore never advanced by this view.
                return@AndroidView adView
            }
            adView.adListener = getAdListener(
                adView = adView,
                name = name,
                onAdLoadingStateChange = onAdLoadingStateChange
            )
            adView.adUnitId = definition.bannerContext.zone
            adView.isManualImpressionsEnabled = true
            if (adView.isLaidOut && !adView.isLayoutRequested) {
                // If the view is already laid out with no layout pending, demand is fetched at
                // once. The ad loads only when the Prebid fetch completes.
                bannerAdUnit.fetchDemand(
                    request,
                    OnCompleteListener { adView.loadAd(request) }
                )
            } else {
                // Otherwise the fetch waits for the next layout pass, so the ad is not requested
                // before the view has a size.
                adView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the fetch happen once, even though
                        // layout changes keep occurring.
                        v?.removeOnLayoutChangeListener(this)
                        bannerAdUnit.fetchDemand(
                            request,
                            OnCompleteListener { adView.loadAd(request) }
                        )
                    }
                })
            }
            adView
        },
        modifier = modifier
    )
}

/**
 * Opened, impression and loaded callbacks all report Loaded, and a failed load reports
 * FailedToLoad.
 */
private fun getAdListener(
    adView: AdManagerAdView,
    name: String,
    onAdLoadingStateChange: (AdLoadingState) -> Unit,
): AdListener {
    return object : AdListener() {
        override fun onAdOpened() {
            onAdLoadingStateChange.invoke(AdLoadingState.Loaded)
            super.onAdOpened()
        }

        override fun onAdImpression() {
            Log.i("Ads", "onAdImpression(name = $name)")
            onAdLoadingStateChange.invoke(AdLoadingState.Loaded)
            super.onAdImpression()
        }

        override fun onAdLoaded() {
            onAdLoadingStateChange.invoke(AdLoadingState.Loaded)
            // Manual impressions were enabled in the factory, so the impression is recorded here,
            // once the ad has loaded.
            adView.recordManualImpression()
            // Requesting layout on the root view makes the hierarchy measure the view again after
            // it has received content.
            adView.rootView.requestLayout()
            super.onAdLoaded()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.e("Ads", error.message)
            onAdLoadingStateChange.invoke(AdLoadingState.FailedToLoad)
            super.onAdFailedToLoad(error)
        }
    }
}

/**
 * Turns a flat list into width-height pairs, for example [320, 50, 300, 250] into (320, 50) and
 * (300, 250).
 */
private fun getPairs(listFirstAdSizes: List<Int>): List<Pair<Int, Int>> {
    val listPairs = mutableListOf<Pair<Int, Int>>()
    for (index in listFirstAdSizes.indices step 2) {
        listPairs.add(listFirstAdSizes[index] to listFirstAdSizes[index + 1])
    }
    return listPairs
}

private fun toAdSize(pair: Pair<Int, Int>) = AdSize(pair.first, pair.second)
/**
 * A definition applies only when its target equals the slot name and its page equals the current
 * page.
 */
private fun isValid(definition: AdDefinition, name: String, page: String) =
    definition.target == name && definition.page == page

/**
 * Returns null when sizes is null, empty or shorter than two entries, or when there is no Prebid
 * config id. For [320, 50, 300, 250] the primary size is 320x50.
 */
private fun getBannerAdUnit(
    adView: AdManagerAdView,
    definition: AdDefinition
): BannerAdUnit? {
    if (
        definition.sizes.isNullOrEmpty() ||
        definition.sizes.size < 2 ||
        definition.prebidConfigId == null
    ) return null
    return BannerAdUnit(
        definition.prebidConfigId,
        definition.sizes[0],
        definition.sizes[1]
    ).apply {
        // Only even indices start a pair, so each width is added together with the height that
        // follows it.
        definition.sizes.forEachIndexed { index, _ ->
            if (index % 2 == 0) {
                addAdditionalSize(definition.sizes[index], definition.sizes[index + 1])
            }
        }
        // If bannerParameters or its api list is null, no API signals are added.
        bannerParameters?.api?.addAll(
            listOf(
                org.prebid.mobile.Signals.Api.MRAID_3,
                org.prebid.mobile.Signals.Api.OMID_1,
                org.prebid.mobile.Signals.Api.MRAID_1,
                org.prebid.mobile.Signals.Api.MRAID_2
            )
        )
        appendSizes(
            adView = adView,
            sizes = definition.sizes,
            bannerAdUnit = this
        )
    }
}

/**
 * Adds every pair to the Prebid unit and sets the view's sizes to those pairs plus FLUID. For
 * example, [320, 50, 300, 250] gives AdSize(320, 50), AdSize(300, 250) and FLUID.
 */
private fun appendSizes(
    adView: AdManagerAdView,
    sizes: List<Int>,
    bannerAdUnit: BannerAdUnit
) {
    val listPairs = getPairs(listFirstAdSizes = sizes)
    listPairs.forEach { (width, height) ->
        bannerAdUnit.addAdditionalSize(width, height)
    }
    adView.setAdSizes(*(
            listPairs
                .map { toAdSize(pair = it) } +
                    AdSize.FLUID
            ).toTypedArray())
}
