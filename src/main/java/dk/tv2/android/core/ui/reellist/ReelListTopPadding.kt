/*
 * Modifier transform that adds 24 dp of top padding after whatever modifier chain it receives.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object ReelListTopPadding : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.padding(top = 24.dp)
    }
}
