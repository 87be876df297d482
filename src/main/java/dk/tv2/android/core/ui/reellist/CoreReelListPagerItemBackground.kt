/*
 * Extends the given modifier with a 24 dp height and the design system's midnight background
 * colour.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2Colors

object CoreReelListPagerItemBackground : (Modifier) -> Modifier {
    override fun invoke(
        nextIndicator: Modifier,
    ): Modifier {
        // Height is applied before background, so the fill covers exactly the 24 dp strip.
        return nextIndicator
            .height(24.dp)
            .background(TV2Colors.MIDNIGHT)
    }
}
