/*
 * An immutable snapshot of the login prompt: the shown sheet type, the content needed to finish
 * the gated action, and at most one pending event, with every change made by copying.
 */
package dk.tv2.android.core.ui.login.feature

import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

data class LoginFeatureState(
    val bookmarkedArticleContent: EditorialList? = null,
    val bookmarkedArticleId: String = "",
    val event: Event? = null,
    val isArticleBookmarked: Boolean = false,
    val podcastEpisode: PodcastEpisode? = null,
    val type: LoginFeatureBottomSheetType? = null,
    val uiMode: UiMode? = null,
) {

    /**
     * A marker for one-off actions the UI carries out after login; the three nested classes below
     * implement it.
     */
    interface Event

    data class BookmarkArticle(
        val content: EditorialList?,
        val id: String,
        val isBookmarked: Boolean
    ) : Event
    data class PlayPodcastEpisode(val value: PodcastEpisode) : Event
    data class SetUiMode(val value: UiMode) : Event
}
