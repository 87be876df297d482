/*
 * Writes each float a flow emits into the given Compose float state, so collecting a flow drives
 * that state.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val localProgress: MutableFloatState) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        localProgress.floatValue = value
    }
}
