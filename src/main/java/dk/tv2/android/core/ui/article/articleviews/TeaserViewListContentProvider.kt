/*
 * Supplies preview data for composables that take a TeaserViewListContent: one list-items teaser,
 * offered twice.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.TeaserViewListContent
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class TeaserViewListContentProvider : PreviewParameterProvider<TeaserViewListContent> {
    /**
     * The text entries mix inline tags such as b, i, sub, sup and em with plain text.
     */
    private val content = TeaserViewListContent(
        type = ViewItemType.ListItemsContent,
        isBreaking = null,
        text = listOf("1. sæt: <b>6-2</b>", "2. sæt: <i>6-3</i>", "3. sæt: <sub>6-4</sub>", "Rune er <nummer <sup>10</sup> i verden, <em>Krajinovic er nummer 54</em>"),
        overLinedTitle = null
    )

    /**
     * copy changes only isBreaking, so the two previews differ in nothing but the breaking state.
     */
    override val values: Sequence<TeaserViewListContent> = sequenceOf(
        content.copy(isBreaking = false),
        content.copy(isBreaking = true)
    )
}
