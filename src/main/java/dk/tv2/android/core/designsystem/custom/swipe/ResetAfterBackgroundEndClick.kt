/*
 * Suspends while handing the swipe state to reset, returning whatever reset produces.
 */
package dk.tv2.android.core.designsystem.custom.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun resetAfterBackgroundEndClick(
    state: SwipeableState<RevealValue>,
) = reset(state)
