/*
 * Passes the swipe state straight to reset and suspends until that call finishes.
 */
package dk.tv2.android.core.designsystem.custom.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun resetAfterBackgroundStartClick(
    state: SwipeableState<RevealValue>,
) = reset(state)
