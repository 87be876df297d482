/*
 * Gives Compose previews TeaserViewListContent samples through PreviewParameterProvider. Both
 * samples are copies of one private base item and differ only in the ordered flag.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListContent

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Feeds previews the same list twice, once unordered and once ordered, so both render side by side.
 */
class TeaserViewListContentProvider : PreviewParameterProvider<TeaserViewListContent> {
    /**
     * The items mix b, i, sub, sup and em tags with a stray '<' before "nummer". The null for
     * ordered never reaches a preview, because both copies override it.
     */
    private val content = TeaserViewListContent(
        viewType = EditorialViewItemType.ListItemsContent,
        ordered = null,
        items = listOf(
            "1. sæt: <b>6-2</b>",
            "2. sæt: <i>6-3</i>",
            "3. sæt: <sub>6-4</sub>",
            "Rune er <nummer <sup>10</sup> i verden, <em>Krajinovic er nummer 54</em>",
        ),
    )

    /**
     * The copies keep the same items, and the sequence yields false first and then true.
     */
    override val values: Sequence<TeaserViewListContent> = sequenceOf(
        content.copy(ordered = false),
        content.copy(ordered = true),
    )
}
