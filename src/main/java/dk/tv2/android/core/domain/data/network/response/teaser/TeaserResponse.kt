/*
 * Carries one teaser as read from a network response and implements ListItem so it can sit among
 * other list entries. Most display fields are nullable, so consumers must handle them being
 * absent. The ListItem overrides (cellType, provider, referenceType, referenceId) are non-null.
 */
package dk.tv2.android.core.domain.data.network.response.teaser

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.TeaserCellHeadingSize
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint
import dk.tv2.android.core.domain.entity.teaser.TeaserTextColor
import dk.tv2.android.core.domain.entity.teaser.VideoPublisher

/**
 * The last four parameters default to null, so construction may omit the video-related data.
 */
data class TeaserResponse(val title: String?,
                          override val cellType: TeaserCellTypeHint,
                          val label: String?,
                          val tagLine: String?,
                          val labelColor: String?,
                          val image: String?,
                          val isBreaking: Boolean?,
                          val isLive: Boolean?,
                          val isLivePlay: Boolean?,
                          override val provider: String,
                          override val referenceType: String,
                          override val referenceId: String,
                          val time: Long?,
                          val showsTimeAsTagLine: Boolean? ,
                          val externalURL: String?,
                          val textSize: TeaserCellHeadingSize?,
                          val textColor: TeaserTextColor?,
                          val parentDeck: String?,
                          val liveVideoId: String? = null,
                          val videoPublisher: VideoPublisher? = null,
                          val videoUrl: String? = null,
                          val video: VideoEntity? = null
) : ListItem {

    /**
     * Derives the comparison key from the title; a null title gives the text "null", so all
     * untitled teasers share one key.
     */
    override val compareTo: String
        get() = title.toString()
}
