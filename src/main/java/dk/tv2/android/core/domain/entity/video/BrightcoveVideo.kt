/*
 * Holds a Brightcove video: the shared Video fields plus a flag for skipping ads and a start
 * position.
 */
package dk.tv2.android.core.domain.entity.video

/**
 * The id is passed to Video as videoId, so id and videoId always read the same value.
 */
data class BrightcoveVideo(
        val id: String,
        val skipAds: Boolean = false,
        val startPosition: Long = 0L,
        override val accountId: String,
        override val adUrl: String? = null,
        override val livestreamId: String? = null,
        override val policyKey: String,
        override val poster: String? = null,
        override val title: String? = null
) : Video(
        accountId,
        adUrl,
        livestreamId,
        policyKey,
        poster,
        title,
        id
)
