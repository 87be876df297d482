/*
 * Holds one editorial powerlink view item, in which the title, url and content type are required.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * The image, aspect and tint have no defaults, so callers must pass them even when they are null.
 */
data class EditorialPowerlinkContent(
    override val viewType: ViewItemType,
    val referenceId: String? = null,
    val contentType: PowerlinkContentType,
    val image: String?,
    val title: String,
    val url: String,
    val imageAspect: String?,
    val tintColor: String?,
    override var ignorable: Boolean? = null,
) : ViewItem
