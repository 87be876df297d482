/*
 * Aligns the constrained composable's bottom and end edges with those of the video player
 * reference passed in, anchoring it at that player's bottom-end corner.
 */
package dk.tv2.android.core.ui.reellist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReelListScreenContentViewVideoPlayerConstraints(
    private val videoPlayer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(videoPlayer.bottom)
            end.linkTo(videoPlayer.end)
        }
    }
}
