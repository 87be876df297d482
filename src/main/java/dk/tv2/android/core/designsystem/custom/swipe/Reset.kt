/*
 * Closes a revealed swipe row by animating its state to RevealValue.Default; the caller suspends
 * until the animation ends or is cancelled.
 */
package dk.tv2.android.core.designsystem.custom.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

/**
 * Animates the swipeable back to its closed position, [RevealValue.Default].
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun reset(state: SwipeableState<RevealValue>) {
    state.animateTo(RevealValue.Default)
}
