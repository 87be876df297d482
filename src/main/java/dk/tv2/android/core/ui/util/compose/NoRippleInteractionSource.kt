/*
 * Interaction source that drops every interaction: emit does nothing, tryEmit reports success and
 * the flow is empty, so any collector of interactions receives nothing.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }

    override suspend fun emit(interaction: Interaction) {
    }

    override val interactions: Flow<Interaction> = emptyFlow()
}
