/*
 * Wraps a list of view items as a single view item, with an orientation and optional background
 * values.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class TeaserViewItemGroup(
    override val viewType: ViewItemType,
    val background: String?,
    val backgroundImageURL: String?,
    val orientation: ViewItemOrientation,
    var items: List<ViewItem>,
    var separated: Boolean?,
    override var ignorable: Boolean? = null,
) : ViewItem
