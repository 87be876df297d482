/*
 * Describes one static editorial image as a view item, with its width, height and both URLs.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Callers that omit allowZoom get true rather than null.
 */
data class EditorialStaticImageContent(
    override val viewType: ViewItemType,
    val height: Int,
    val highResolutionUrl: String,
    val url: String,
    val width: Int,
    val allowZoom: Boolean? = true,
    override var ignorable: Boolean? = null,
) : ViewItem
