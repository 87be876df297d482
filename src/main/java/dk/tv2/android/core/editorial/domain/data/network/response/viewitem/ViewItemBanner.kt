/*
 * Describes a generic banner with a reference id, an action string, logo and background image
 * URLs, and headline and description text.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * viewType defaults to GenericBanner, so callers can leave it out, while every banner field has no
 * default and must be given.
 */
data class ViewItemBanner(
    override val viewType: EditorialViewItemType = EditorialViewItemType.GenericBanner,
    val referenceId: String,
    val action: String,
    val logoURL: String,
    val backgroundImageURL: String,
    val headline: String,
    val description: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
