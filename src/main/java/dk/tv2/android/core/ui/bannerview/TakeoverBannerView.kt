/*
 * Draws a transparent, clickable surface of the item's height in dp that forwards taps to the
 * native ad and, for the "top" slot only, reports its scroll position. On each layout pass it
 * reads the surface's top y in root pixels. When that y is above the offset, below the screen
 * height and differs from the last stored y, it passes the previous y and the gap to the screen
 * bottom to updateScrollYValue, then stores the new y.
 */
package dk.tv2.android.core.ui.bannerview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer

private const val AD_TOP_OFFSET = 365

@Composable
fun TakeoverBannerView(
    content: ViewItemAdContainer,
    ad: NativeCustomFormatAd?,
    updateScrollYValue: (Pair<Float, Float>) -> Unit
) {
    // Survives recomposition and starts at 0, so the first position in range is always reported.
    val scrollY = remember { mutableFloatStateOf(0f) }
    val height = LocalContext.current.resources.displayMetrics.heightPixels
    Surface(
        modifier = Modifier
            .clickable(onClick = {
                ad?.performClick("TakeoverBannerView")
            })
            .fillMaxWidth()
            .height(height = content.height.dp)
            .onGloballyPositioned {
                if (content.name == "top") {
                    val secondItemTopY = it.positionInRoot().y
                    // Example: screen height 2000 px, y 800, stored 0 gives the pair (0, 1200) and
                    // stores 800; a further pass at y 800 is skipped.
                    if (height > secondItemTopY && secondItemTopY > AD_TOP_OFFSET && secondItemTopY != scrollY.floatValue) {
                        val value = height - secondItemTopY
                        updateScrollYValue(Pair(scrollY.floatValue, value))
                        scrollY.floatValue = secondItemTopY
                    }
                }
            },
        shape = RoundedCornerShape(CornerSize(2.dp)),
        color = Color.Transparent,
        content = {}
    )
}
