/*
 * Describes a group of nested ViewItem children laid out in one orientation, with optional
 * background values, insets and an own-padding flag.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem
import java.util.UUID

/**
 * Each instance gets a fresh random uuid by default, so two groups with the same content still
 * compare unequal.
 */
data class TeaserViewItemGroup(
    override val viewType: EditorialViewItemType,
    val background: String? = null,
    val backgroundImageURL: String? = null,
    val items: List<ViewItem>,
    val orientation: ViewItemOrientation,
    val viewContainsOwnPadding: Boolean = false,
    val insets: ViewItemInsets = ViewItemInsets(),
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
