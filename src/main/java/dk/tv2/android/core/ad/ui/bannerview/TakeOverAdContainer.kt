/*
 * Shows a full-screen takeover ad image behind the caller's content and scrolls that image to
 * follow an outside scroll value. TakeOverAdContainer owns the ScrollState, records the impression
 * and captures its own first vertical position in the root. TakeOverAdContainerContent puts the
 * image in a vertically scrollable Column driven by that state. TakeOverAdImageView then picks
 * either a bundled debug image or the ad's own drawable.
 */
package dk.tv2.android.core.ad.ui.bannerview

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.common.util.device.DeviceSizeProvider
import dk.tv2.android.core.designsystem.custom.FallbackImage
import kotlinx.coroutines.launch

/**
 * Added to the captured parent offset before each programmatic scroll of the ad image.
 */
private const val AD_TOP_OFFSET = 365

@Composable
fun TakeOverAdContainer(
    ad: NativeCustomFormatAd?,
    takeOverScrollValue: Pair<Float, Float>,
    isDebug: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val heightPx = DeviceSizeProvider().getDeviceHeight()
    // Stays 0 until the first layout pass reports a position, so a scroll launched before then
    // uses AD_TOP_OFFSET alone.
    val parentOffset = remember { mutableFloatStateOf(0f) }

    // Runs again each time the pair changes, and only its second value is read. Example: second =
    // 120.7f and parentOffset = 80.4f give offset 445.4, so the target is 120 + 445 = 565, because
    // each part is truncated by toInt on its own.
    LaunchedEffect(takeOverScrollValue) {
        coroutineScope.launch {
            val offset = parentOffset.floatValue + AD_TOP_OFFSET
            scrollState.scrollTo((takeOverScrollValue.second.toInt() + offset.toInt()))
        }
    }

    // Records one impression for each distinct ad instance, and none for a null ad.
    LaunchedEffect(ad) {
        ad?.recordImpression()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .onGloballyPositioned {
                // Only the first measured vertical position is kept
                if (parentOffset.floatValue == 0f) {
                    parentOffset.floatValue = it.positionInRoot().y
                }
            },
    ) {
        // Composed before content, so the caller's content sits on top of the ad inside the Box.
        TakeOverAdContainerContent(ad, scrollState, heightPx.dp, isDebug)
        content()
    }
}

@Composable
private fun TakeOverAdContainerContent(
    ad: NativeCustomFormatAd?,
    scrollState: ScrollState,
    heightPx: Dp,
    isDebug: Boolean,
) {
    // In debug mode a null ad still gets the debug image.
    if (ad == null && !isDebug) return

    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels.dp

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // If the image asset or its drawable is null, TakeOverAdImage composes nothing.
        TakeOverAdImageView(isDebug, ad?.getImage("Image")?.drawable, DpSize(screenWidth, heightPx))
    }
}

@Composable
private fun TakeOverAdImageView(isDebug: Boolean, drawable: Drawable?, size: DpSize, modifier: Modifier = Modifier) {
    // Debug mode ignores the drawable entirely.
    if (isDebug) {
        TakeOverAdDebugImage(
            size = size,
            modifier = Modifier.then(modifier),
        )
    } else {
        TakeOverAdImage(
            drawable = drawable,
            size = size,
            modifier = Modifier.then(modifier),
        )
    }
}

@Composable
private fun TakeOverAdImage(drawable: Drawable?, size: DpSize, modifier: Modifier = Modifier) {
    // A null drawable shows neither the placeholder nor the error image, because nothing is
    // composed.
    if (drawable == null) return

    val adSize = Modifier.size(size).then(modifier)

    // Coil shows the transparent placeholder while loading and the landscape fallback on error,
    // and Crop fills the whole size.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(drawable)
            .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = null,
        modifier = adSize,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun TakeOverAdDebugImage(size: DpSize, modifier: Modifier = Modifier) {
    // FillHeight scales the image to the given height, so its width may be wider or narrower than
    // the screen width.
    Image(
        painter = painterResource(dk.tv2.android.core.ad.R.drawable.img_takeover_test),
        contentDescription = null,
        modifier = Modifier.size(size).then(modifier),
        contentScale = ContentScale.FillHeight,
    )
}
