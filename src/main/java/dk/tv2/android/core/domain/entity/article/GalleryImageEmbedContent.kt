/*
 * Holds one gallery image as a ViewItem, with required url, highResolutionUrl and aspectRatio
 * text, optional caption, credit and detail, and an ignorable flag that starts as null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class GalleryImageEmbedContent(
    override val viewType: ViewItemType,
    val aspectRatio: String,
    val caption: String?,
    val credit: String?,
    val detail: String?,
    val highResolutionUrl: String,
    val url: String,

    override var ignorable: Boolean? = null,
) : ViewItem
