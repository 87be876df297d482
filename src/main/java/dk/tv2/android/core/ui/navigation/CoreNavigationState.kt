/*
 * Holds at most one pending navigation request, typed by the sealed Event family; some events
 * carry the link, id, podcast, episode or item to open, others are bare objects.
 */
package dk.tv2.android.core.ui.navigation

import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridgeState
import dk.tv2.android.core.ui.mypage.CoreMyPageItem

/**
 * A null event means no request is waiting to be handled.
 */
data class CoreNavigationState(
    val event: Event? = null,
) {
    sealed interface Event

    data class OpenDeepLink(val deepLink: String) : Event

    data class ArticlePodcastEpisodeTitleClick(val episode: PodcastEpisode) : Event

    data class MyPageRowClick(val item: CoreMyPageItem) : Event

    data class PodcastListNavigateToPodcast(val podcast: Podcast) : Event

    data class SetCurrentArticleUuid(val uuid: String) : Event

    data class SectionListNavigateToSection(val id: String) : Event

    data class BookmarkNavigateToArticle(val id: String): Event

    /**
     * Wraps a resolver bridge event so it passes through the same single event slot.
     */
    data class CoreResolveEvent(val event: CoreResolveBridgeState.Event): Event

    data object PodcastNavigateBack : Event

    data object NavigateToHome : Event

    data object NavigateToMyPage : Event

    data object BookmarkNavigateBack : Event
}
