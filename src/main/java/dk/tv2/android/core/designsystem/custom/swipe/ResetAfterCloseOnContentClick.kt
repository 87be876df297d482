/*
 * Forwards the given swipe state to reset, suspending and returning its result unchanged.
 */
package dk.tv2.android.core.designsystem.custom.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun resetAfterCloseOnContentClick(
    state: SwipeableState<RevealValue>,
) = reset(state)
