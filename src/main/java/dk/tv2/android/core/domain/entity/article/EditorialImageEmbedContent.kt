/*
 * Describes one embedded editorial image as a ViewItem, carrying standard and high-resolution
 * URLs, layout settings, a parallax flag and optional caption, credit, effects and overlay.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * ignorable stays null unless it is set.
 */
data class EditorialImageEmbedContent(
    override val viewType: ViewItemType,
    val aspectRatio: String,
    val caption: String?,
    val credit: String?,
    val effects: String?,
    val embedType: String,
    val embedPosition: String,
    val highResolutionUrl: String,
    val overlay: String?,
    val parallax: Boolean,
    val url: String,
    override var ignorable: Boolean? = null
) : ViewItem
