/*
 * Turns link and teaser taps into navigation state held in a single StateFlow. handleLink and
 * onTeaserClick route each input by resource type or content type. Most routes store a one-shot
 * event: an article, deeplink, external link, reel, share sheet or develop section. Brightcove and
 * VIDEO inputs instead set fullscreenVideo, which stays until onCloseFullscreen. Only one event is
 * held at a time, so a newer one replaces an unconsumed one, and the observer must call
 * onEventHandled after acting on it.
 */
package dk.tv2.android.core.editorial.ui.resolver

import android.net.Uri

import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResourceType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserType
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.player.entity.CoreVideo

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

class CoreResolveBridge @Inject constructor() {
    /**
     * Every change goes through update, which retries on concurrent writes, so a call that sets
     * one field keeps the others.
     */
    private val _state = MutableStateFlow(CoreResolveBridgeState())
    val state: StateFlow<CoreResolveBridgeState> = _state.asStateFlow()

    /**
     * Without a resolved resource, linkValue is treated as a URL. With one, only the resource is
     * used and linkValue is ignored.
     */
    fun handleLink(linkResource: LinkResource?, linkValue: String) {
        if (linkResource == null) {
            handlePlayFallbackLink(linkValue)
        } else {
            handleLinkResource(linkResource)
        }
    }

    private fun handleLinkResource(linkResource: LinkResource) {
        // Article and liveblog resources are wrapped in a ShowArticleData with fixed values and go
        // through onTeaserClick, which ends in onOpenArticle. Internal and external resources both
        // become external-link events, and unresolved produces nothing.
        when (linkResource.resourceType) {
            LinkResourceType.article -> onTeaserClick(
                ShowArticleData(
                    linkResource.value,
                    -1,
                    "Link",
                    emptyList(),
                    "",
                    ContentType.ARTICLE,
                    teaserType = TeaserType.POWER_LINK
                )
            )

            LinkResourceType.deeplink -> onOpenDeepLink(linkResource.value)
            LinkResourceType.external -> onOpenExternalLink(linkResource.value)
            LinkResourceType.internal -> onOpenExternalLink(linkResource.value)
            LinkResourceType.liveblog -> onTeaserClick(
                ShowArticleData(
                    linkResource.value,
                    -1,
                    "Link",
                    emptyList(),
                    "",
                    ContentType.LIVEBLOG,
                    teaserType = TeaserType.POWER_LINK
                )
            )

            LinkResourceType.reel -> openReelsScreen(
                reel = linkResource.video,
                reelContext = null
            )

            LinkResourceType.brightcove -> showVideoFromObject(video = linkResource.video)
            LinkResourceType.unresolved -> Unit
        }
    }

    fun openReelsScreen(
        reel: CoreVideo?,
        reelContext: String?
    ) {
        // A null reel emits no event.
        if (reel != null) {
            _state.update {
                it.copy(
                    event = CoreResolveBridgeState.OpenReel(pair = Pair(reel, reelContext))
                )
            }
        }
    }

    fun openDevelopSectionScreen() {
        _state.update { oldState ->
            oldState.copy(
                event = CoreResolveBridgeState.OpenDevelopSectionScreen
            )
        }
    }


    /**
     * A null video is ignored. A missing image or title becomes an empty string. This sets
     * fullscreenVideo rather than an event, so onEventHandled does not clear it.
     */
    private fun showVideoFromObject(video: CoreVideo?) {
        video?.let {
            // Only the fields needed for fullscreen playback are carried over
            val fullscreenVideo = CoreVideo(
                accountId = it.accountId,
                ad = it.ad,
                policyKey = it.policyKey,
                image = it.image ?: "",
                state = it.state,
                title = it.title ?: "",
                videoId = it.videoId,
            )
            _state.update { oldState -> oldState.copy(fullscreenVideo = fullscreenVideo) }
        }
    }

    fun onCloseFullscreen() {
        _state.update { oldState -> oldState.copy(fullscreenVideo = null) }
    }

    fun onOpenDeepLink(deepLink: String) {
        _state.update {
            it.copy(
                event = CoreResolveBridgeState.OpenDeeplinkEvent(
                    value = deepLink
                )
            )
        }
    }

    fun onTeaserClick(articleData: ShowArticleData) {
        when (articleData.contentType) {
            ContentType.ARTICLE,
            ContentType.OPINION,
            ContentType.GALLERY,
            ContentType.CHROMELESS,
            ContentType.LIVEBLOG,
            ContentType.SPECIAL -> onOpenArticle(articleData)

            // A missing externalURL yields an external-link event with an empty link.
            ContentType.EXTERNAL -> onOpenExternalLink(
                articleData.externalURL ?: "",
            )

            // A REEL without a video produces nothing, because openReelsScreen drops null.
            ContentType.REEL -> {
                val video = articleData.video

                openReelsScreen(reel = video, reelContext = null)
            }

            // A VIDEO without a video still opens fullscreen, using a default-constructed
            // CoreVideo.
            ContentType.VIDEO -> showVideoFromObject(articleData.video ?: CoreVideo())
        }
    }

    private fun onOpenArticle(data: ShowArticleData) {
        _state.update { oldState ->
            oldState.copy(
                event = CoreResolveBridgeState.OpenArticleEvent(data),
            )
        }
    }

    /**
     * For a link carrying a fallback query parameter, such as a?fallback=b, b is opened instead;
     * otherwise the link itself is opened. getQueryParameter throws on opaque URIs such as mailto
     * ones. That exception is caught and logged, and no event is emitted.
     */
    private fun handlePlayFallbackLink(link: String) {
        try {
            Uri.parse(link).getQueryParameter("fallback")
                ?.let { fallbackLink ->
                    onOpenExternalLink(fallbackLink)
                }
                ?: onOpenExternalLink(link)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    fun onOpenExternalLink(url: String) {
        _state.update {
            it.copy(
                event = CoreResolveBridgeState.OpenExternalLink(
                    link = url
                )
            )
        }
    }

    /**
     * Clears the current event so that observers do not act on it again. fullscreenVideo and
     * isConsentGiven are left unchanged.
     */
    fun onEventHandled(event: CoreResolveBridgeState.Event) {
        _state.update {
            it.copy(
                event = null
            )
        }
    }

    fun onOpenShareSheet(sheet: AndroidShareSheet) {
        _state.update {
            it.copy(
                event = CoreResolveBridgeState.OpenShareSheet(sheet = sheet)
            )
        }
    }

    /**
     * Null is stored as given, alongside any pending event.
     */
    fun onIsConsentGivenChanged(isConsentGiven: Boolean?) {
        _state.update {
            it.copy(
                isConsentGiven = isConsentGiven
            )
        }
    }
}
