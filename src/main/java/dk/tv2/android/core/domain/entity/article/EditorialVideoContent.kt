/*
 * Carries one article video embed as a ViewItem, holding display text, poster and link data plus
 * an optional VideoEntity.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.VideoType
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialVideoContent(
    override val viewType: ViewItemType,
    val description: String?,
    val duration: String,
    val embedType: String?,
    val headline: String,
    val overlay: String?,
    val posterImageUrl: String?,
    val url: String?,

    val timestamp: Long?,
    val videoId: String?,
    val publisher: VideoType?,
    val autoplayDisabled: Boolean,
    val video: VideoEntity?,

    override var ignorable: Boolean? = null,
) : ViewItem
