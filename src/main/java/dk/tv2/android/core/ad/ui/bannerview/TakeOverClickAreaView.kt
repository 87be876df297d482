/*
 * Draws a transparent strip with no content, sized to the takeover context height, that forwards
 * taps to the takeover native ad's asset. For the container named "top" it also watches its own
 * position in the root layout and reports movement through onUpdateScrollYValue. It keeps the last
 * reported y in remembered state.
 */
package dk.tv2.android.core.ad.ui.bannerview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer

/**
 * Minimum root y, in pixels, that the area must be below before its movement is reported.
 */
private const val AD_TOP_OFFSET = 365

private const val AD_ASSET_NAME = "TakeoverBannerView"

@Composable
fun TakeOverClickAreaView(
    content: ViewItemAdContainer,
    takeOverAd: NativeCustomFormatAd?,
    onUpdateScrollYValue: (Pair<Float, Float>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Last reported vertical position of the click area in root coordinates.
    var position by remember { mutableFloatStateOf(0f) }

    val displayMetrics = LocalContext.current.resources.displayMetrics

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(content.definition.takeoverContext.height.dp)
            .then(modifier)
            .clickable { takeOverAd?.performClick(AD_ASSET_NAME) }
            .onGloballyPositioned { coordinates ->
                if (content.name == "top") {
                    val y = coordinates.positionInRoot().y
                    // Reports only while the area's top is on screen, below the offset, and has
                    // moved since the last report.
                    if (displayMetrics.heightPixels > y && y > AD_TOP_OFFSET && y != position) {
                        val diff = displayMetrics.heightPixels - y
                        // Sends the previously reported y (0 the first time) with the distance
                        // from the area to the screen bottom; for example, heightPixels 2000 and y
                        // 1500 give Pair(previous, 500f).
                        onUpdateScrollYValue(Pair(position, diff))
                        position = y
                    }
                }
            },
        shape = RoundedCornerShape(CornerSize(2.dp)),
        color = Color.Transparent,
        content = {},
    )
}
