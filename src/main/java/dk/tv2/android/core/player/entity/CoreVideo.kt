/*
 * Holds everything needed to show and play one video: account, policy key, video or livestream id,
 * optional ad, display text, UI flags such as poster and info box state, start position and ping
 * state. Instances are immutable, so changes go through copy, which keeps the existing uuid.
 */
package dk.tv2.android.core.player.entity

import androidx.media3.common.MediaItem
import dk.tv2.android.core.ad.domain.entity.video.CoreVideoAd
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.player.data.network.response.VideoPingStateResponse
import java.io.Serializable
import java.util.UUID

@Suppress("LongParameterList")
data class CoreVideo(
    val accountId: String = "",
    val ad: CoreVideoAd? = null,
    val buttonTitle: String? = null,
    val date: Long? = null,
    val deeplink: String? = null,
    val description: String? = null,
    val duration: String? = null,
    val error: BrightcoveError? = null,
    val externalUrl: String? = null,
    val headline: String? = null,
    val image: String? = null,
    val isAdSetToPlay: Boolean = false,
    val isEmbedded: Boolean = false,
    val isInfoBoxExpanded: Boolean = false,
    val isPosterShown: Boolean = true,
    val label: ArticleLabel? = null,
    val livestreamId: String? = null,
    val loop: String? = null,
    @Transient val mediaItem: MediaItem? = null,
    val policyKey: String = "",
    val poster: String? = null,
    val skipAds: Boolean = false,
    val startPosition: Long = 0L,
    val state: VideoPingStateResponse = VideoPingStateResponse.Unknown,
    val timestamp: Long? = null,
    val title: String? = null,
    val videoId: String = "",
    val uuid: String = UUID.randomUUID().toString()
) : Serializable
