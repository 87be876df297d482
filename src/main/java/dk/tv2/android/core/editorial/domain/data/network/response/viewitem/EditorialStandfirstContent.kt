/*
 * Holds standfirst text, style and size as a view item; any instance built without a uuid gets a
 * fresh random one.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialStandfirstContent(
    override val viewType: EditorialViewItemType,
    val standFirst: String?,
    val textStyle: String?,
    val textSize: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
