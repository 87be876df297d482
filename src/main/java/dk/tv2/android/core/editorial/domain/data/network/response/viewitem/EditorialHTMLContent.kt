/*
 * Holds an embeddable HTML item: optional markup, external script entries and a script attribute.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * viewType has no default here, so every caller must supply it.
 */
data class EditorialHTMLContent(
    override val viewType: EditorialViewItemType,
    val externalScripts: List<String>?,
    val html: String?,
    val scriptAttribute: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
