/*
 * An editorial view item that carries only an error title, with defaults for the ErrorMessage view
 * type, an ignorable flag of true and a fresh random UUID.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class ErrorMessageContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.ErrorMessage,
    val title: String,
    override val ignorable: Boolean? = true,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
