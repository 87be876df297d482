/*
 * Adds a click handler that shows no press indication, by handing clickable a null indication and
 * its own interaction source.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/* Removes ripple effect from clickable only view */
fun Modifier.noRippleClickable(
    onClick: () -> Unit,
): Modifier = composed {
    // composed gives the modifier a composition context, so remember can keep one
    // MutableInteractionSource per modified element across recompositions.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick,
    )
}
