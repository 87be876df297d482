/*
 * Holds one countdown view item: headline, date, button title, action and background color, with
 * ignorable defaulting to true.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * A uuid not passed in is random per instance, so data class equality differs between separately
 * built items.
 */
data class EditorialCountdownItem(
    override val ignorable: Boolean? = true,
    override val uuid: String = UUID.randomUUID().toString(),
    override val viewType: EditorialViewItemType = EditorialViewItemType.Countdown,
    val action: String,
    val backgroundColor: String,
    val buttonTitle: String,
    val date: Long,
    val headline: String,
) : EditorialViewItem
