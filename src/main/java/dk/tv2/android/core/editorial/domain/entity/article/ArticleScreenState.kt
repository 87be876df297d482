/*
 * Holds everything one article screen needs to draw itself in a single immutable value: the loaded
 * view items and gallery images, flags for loading, error, theme and layout, and the lambdas the
 * UI calls back on user actions. Whatever produces the state builds a new instance, typically
 * through the data class copy, while the UI only reads fields and invokes callbacks. EMPTY
 * supplies a starting value in which every flag is false, every list is empty and every callback
 * does nothing, so the screen can be rendered before real data and handlers exist.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import androidx.compose.ui.graphics.Color
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialMetaContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPowerlinkContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialReelEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxChromelessContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.ui.article.CoreArticleState
import dk.tv2.android.core.player.entity.CoreVideo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Because this is a data class, equals and copy cover every property, including the callback
 * lambdas, which are compared by reference; two states with equal data but freshly created lambdas
 * are therefore not equal. The nullable context, fullScreenVideo and specialViewItem use null for
 * absent content. authorDetailsState is the only property with a default, so every other one must
 * be passed explicitly when constructing an instance.
 */
data class ArticleScreenState(
    val adState: AdState,
    val authorDetailsState: CoreArticleState.AuthorDetailsState = CoreArticleState.AuthorDetailsState(),
    val backgroundColor: Color,
    val context: EditorialMetaContent?,
    val currentEpisode: PodcastEpisode,
    val fullScreenVideo: CoreVideo?,
    val galleryImages: ImmutableList<GalleryImage>,
    val isAppInDarkTheme: Boolean,
    val isDarkModeDisabled: Boolean,
    val isError: Boolean,
    val isFragmentAware: Boolean,
    val isFullScreenImageGalleryShown: Boolean,
    val isLiveBlogWithNewItems: Boolean,
    val isLoading: Boolean,
    val isLoadingPreviousLiveBlogItems: Boolean,
    val isNewsFeed: Boolean,
    val isScrolledPastFirstLiveBlogPost: Boolean,
    val isTablet: Boolean,
    val items: ImmutableList<ViewItem>,
    val onAuthorLinkClick: (link: String) -> Unit,
    val onCloseAuthorBottomSheet: () -> Unit,
    val onCloseFullScreenImageGallery: () -> Unit,
    val onCloseFullScreenVideoPlayer: () -> Unit,
    val onElectionCountdownCTAButtonClick: (countdownItem: EditorialCountdownItem) -> Unit,
    val onGalleryImageSelected: (Int) -> Unit,
    val onGallerySwipeLeft: () -> Unit,
    val onGallerySwipeRight: () -> Unit,
    val onHTMLLinkClicked: (String) -> Unit,
    val onLiveBlogUpdateWithNewItemsButtonClick: () -> Unit,
    val onLoadPreviousLiveBlogItemsButtonClick: (nextContent: LiveBlogNextContent) -> Unit,
    val onOpenExternalLink: (url: String) -> Unit,
    val onOpenFullScreenImageGallery: (String) -> Unit,
    val onPodcastEpisodePlayButtonClick: (episode: PodcastEpisode) -> Unit,
    val onPodcastEpisodeTitleClick: (episode: PodcastEpisode) -> Unit,
    val onPowerLinkClick: (powerlink: EditorialPowerlinkContent) -> Unit,
    val onReelClick: (CoreVideo?, String?) -> Unit,
    val onReelEmbedClick: (reelEmbedContent: EditorialReelEmbedContent) -> Unit,
    val onReloadClick: () -> Unit,
    val onSendEmail: (String) -> Unit,
    val onShortcutClick: (shortcutHref: String) -> Unit,
    val onTeaserClick: (articleData: ShowArticleData) -> Unit,
    val onViewItemEventWidgetClick: (ViewItemEventWidget) -> Unit,
    val pinnedViewId: String,
    val selectedGalleryImageIndex: Int,
    val specialViewItem: EditorialToolboxChromelessContent?,
) {
    companion object {
        /**
         * A single shared instance, so copies derived from it reuse its no-op lambdas until a
         * caller replaces them. isLoading and isError are both false and items is empty, so a
         * screen given EMPTY is neither loading nor in error and has nothing to list.
         * selectedGalleryImageIndex is 0 while galleryImages is empty, so the index alone does not
         * mean an image exists at that position. onReelClick takes two arguments, which is why its
         * no-op is written with two ignored parameters.
         */
        val EMPTY = ArticleScreenState(
            adState = AdState.EMPTY,
            authorDetailsState = CoreArticleState.AuthorDetailsState(),
            backgroundColor = Color.Unspecified,
            context = null,
            currentEpisode = PodcastEpisode.EMPTY,
            fullScreenVideo = null,
            galleryImages = persistentListOf(),
            isAppInDarkTheme = false,
            isDarkModeDisabled = false,
            isError = false,
            isFragmentAware = false,
            isFullScreenImageGalleryShown = false,
            isLiveBlogWithNewItems = false,
            isLoading = false,
            isLoadingPreviousLiveBlogItems = false,
            isNewsFeed = false,
            isScrolledPastFirstLiveBlogPost = false,
            isTablet = false,
            items = persistentListOf(),
            onAuthorLinkClick = {},
            onCloseAuthorBottomSheet = {},
            onCloseFullScreenImageGallery = {},
            onCloseFullScreenVideoPlayer = {},
            onElectionCountdownCTAButtonClick = {},
            onGalleryImageSelected = {},
            onGallerySwipeLeft = {},
            onGallerySwipeRight = {},
            onHTMLLinkClicked = {},
            onLiveBlogUpdateWithNewItemsButtonClick = {},
            onLoadPreviousLiveBlogItemsButtonClick = {},
            onOpenExternalLink = {},
            onOpenFullScreenImageGallery = {},
            onPodcastEpisodePlayButtonClick = {},
            onPodcastEpisodeTitleClick = {},
            onPowerLinkClick = {},
            onReelClick = { _, _ -> },
            onReelEmbedClick = {},
            onReloadClick = {},
            onSendEmail = {},
            onShortcutClick = {},
            onTeaserClick = {},
            onViewItemEventWidgetClick = {},
            pinnedViewId = "eu",
            selectedGalleryImageIndex = 0,
            specialViewItem = null,
        )
    }
}
