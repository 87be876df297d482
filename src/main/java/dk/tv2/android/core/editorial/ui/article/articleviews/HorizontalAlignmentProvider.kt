/*
 * Supplies every HorizontalAlignment entry as a lazy sequence, so a Compose preview renders once
 * for each alignment value.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.HorizontalAlignment

class HorizontalAlignmentProvider : PreviewParameterProvider<HorizontalAlignment> {
    override val values: Sequence<HorizontalAlignment>
        get() = HorizontalAlignment.entries.asSequence()
}
