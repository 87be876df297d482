/*
 * An interaction source that drops whatever is emitted, so anything collecting interactions sees
 * no press, hover or focus.
 */
package dk.tv2.android.core.designsystem.custom.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Drops every interaction and exposes an empty flow, so indications such as ripples never see a
 * press.
 */
class NoRippleInteractionSource : MutableInteractionSource {
    /**
     * Reports success so callers treat the interaction as delivered, though it is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true

    override suspend fun emit(interaction: Interaction) {
    }

    override val interactions: Flow<Interaction> = emptyFlow()
}
