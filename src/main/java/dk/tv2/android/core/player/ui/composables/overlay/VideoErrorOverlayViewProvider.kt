/*
 * Supplies the GENERIC and GEO_BLOCK errors as preview parameters, so an annotated preview renders
 * once per error.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dk.tv2.android.core.player.entity.BrightcoveError

class VideoErrorOverlayViewProvider : PreviewParameterProvider<BrightcoveError> {
    override val values: Sequence<BrightcoveError> = sequenceOf(
        BrightcoveError.GENERIC, BrightcoveError.GEO_BLOCK
    )
}
