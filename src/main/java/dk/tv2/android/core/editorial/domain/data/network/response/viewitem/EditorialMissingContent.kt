/*
 * A placeholder view item that carries only a name. Each instance gets a fresh random uuid unless
 * one is passed.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialMissingContent(
    override val viewType: EditorialViewItemType,
    val name: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
): EditorialViewItem
