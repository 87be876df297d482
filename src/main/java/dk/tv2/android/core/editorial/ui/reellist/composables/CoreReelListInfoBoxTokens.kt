/*
 * Sets the minimum height of the reel list info box to 80 dp.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CoreReelListInfoBoxTokens {
    val MinHeight: Dp = 80.dp
}
