/*
 * Immutable view item holding a URL and two paddings that default to 0 but may still be set to
 * null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialToolboxChromelessContent(
    override val viewType: EditorialViewItemType,
    val url: String,
    val horizontalPadding: Int? = 0,
    val bottomPadding: Int? = 0,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
