/*
 * Holds one powerlink item for an editorial view, pairing a LinkResource with a header, a title, a
 * URL and optional image styling.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import java.util.UUID

/**
 * Only image, imageAspect and tintColor may be null here; ignorable defaults to null, and uuid
 * defaults to a new random UUID for each instance.
 */
data class EditorialPowerlinkContent(
    override val viewType: EditorialViewItemType,
    val resource: LinkResource,
    val image: String?,
    val title: String,
    val header: String,
    val url: String,
    val imageAspect: ImageAspect?,
    val tintColor: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
