/*
 * Describes an ad slot as a view item, typed AdView by default, with a required height, an
 * optional landscape height and a size flag.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class ViewItemAdContainer(
    override val viewType: ViewItemType = ViewItemType.AdView,
    val referenceId: String?,
    val groupId: String?,
    val name: String?,
    val height: Int,
    val landscapeHeight: Int?,
    val isLarge: Boolean?,
    override var ignorable: Boolean? = null,
) : ViewItem
