/*
 * Serializable state that carries at most one pending event for opening a link, reel, article,
 * share sheet or developer screen, plus an optional fullscreen video and consent answer, all null
 * when nothing is set.
 */
package dk.tv2.android.core.editorial.ui.resolver

import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.player.entity.CoreVideo
import java.io.Serializable

data class CoreResolveBridgeState(
    val event: Event? = null,
    val fullscreenVideo: CoreVideo? = null,
    val isConsentGiven: Boolean? = null,
) : Serializable {
    sealed interface Event

    data class OpenDeeplinkEvent(val value: String) : Event

    data class OpenReel(val pair: Pair<CoreVideo, String?>) : Event

    data object OpenDevelopSectionScreen : Event

    data class OpenArticleEvent(
        val showArticleData: ShowArticleData
    ) : Event

    data class OpenShareSheet(val sheet: AndroidShareSheet) : Event

    data class OpenExternalLink(val link: String) : Event
}
