/*
 * Bundles an article's identifier, its position in a parent deck, extra identifiers and content
 * type. The external URL, video, reel video and teaser type are optional and default to null.
 */
package dk.tv2.android.core.ui.article

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.TeaserType
import dk.tv2.android.core.domain.entity.video.ReelVideo

data class ShowArticleData(
    val identifier: String,
    val position: Int,
    val parentDeck: String,
    val additionalIdentifiers: List<String>,
    val externalURL: String? = null,
    val contentType: ContentType,
    val video: VideoEntity? = null,
    val reelVideo: ReelVideo? = null,
    val teaserType: TeaserType? = null
)
