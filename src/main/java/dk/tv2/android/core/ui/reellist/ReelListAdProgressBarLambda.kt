package dk.tv2.android.core.ui.reellist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListState

/**
 * Animated visibility content of ReelListVerticalPagerItem.
 * Encapsulates logic to invoke CoreReelListAdProgressBar with state values.
 *
 * @param state The CoreReelListState containing relevant progress/timing values.
 */
private class ReelListAdProgressBarLambda(private val state: CoreReelListState) {
    /**
     * The scope parameter is unused; it exists only so this matches the AnimatedVisibility content
     * signature.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        CoreReelListAdProgressBar(
            duration = state.durationUntilAdEnd,
            progress = state.progressRatio,
        )
    }
}
