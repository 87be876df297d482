/*
 * Places a child above the info box reference and lines its end up with the video player's end,
 * inset by 8 dp.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainInfoBoxBelowVideo(
    private val infoBoxColumn: ConstrainedLayoutReference,
    private val videoPlayer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The 24 dp margin keeps a gap above the info box top.
        constrainAs.bottom.linkTo(infoBoxColumn.top, margin = 24.dp)
        constrainAs.end.linkTo(videoPlayer.end, margin = 8.dp)
    }
}
