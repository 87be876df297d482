/*
 * Holds one immutable snapshot of an article screen's state: the loaded view items and meta
 * context, the loading, error, share and bookmark flags, live-blog paging and scroll flags, the
 * full-screen video, the gallery images with the selected index, and the author-details sheet.
 */
package dk.tv2.android.core.editorial.ui.article

import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialMetaContent
import dk.tv2.android.core.editorial.domain.entity.article.AuthorDetailsModel
import dk.tv2.android.core.editorial.domain.entity.article.AuthorModel
import dk.tv2.android.core.player.entity.CoreVideo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

/**
 * Only adState, isFragmentAware and isTablet must be passed in, and isLoading starts true. Each
 * construction without a uuid draws a new random one, but copy keeps the current uuid because copy
 * passes the existing values, so the same screen keeps one id.
 */
data class CoreArticleState(
    val adState: AdState,
    val isFragmentAware: Boolean,
    val isTablet: Boolean,
    val authorDetailsState: AuthorDetailsState = AuthorDetailsState(),
    val context: EditorialMetaContent? = null,
    val items: PersistentList<ViewItem> = persistentListOf(),
    val fullscreenVideo: CoreVideo? = null,
    val galleryImages: ImmutableList<GalleryImage> = persistentListOf(),
    val isBookmarkShown: Boolean = false,
    val isBookmarked: Boolean = false,
    val isError: Boolean = false,
    val isFullScreenImageGalleryShown: Boolean = false,
    val isLoading: Boolean = true,
    val isLoadingPreviousLiveBlogItems: Boolean = false,
    val isLiveBlogWithNewItems: Boolean = false,
    val isLiveBlogQuestionAccordionExpanded: Boolean = false,
    val isNewsFeed: Boolean = false,
    val isScrolledPastFirstLiveBlogPost: Boolean = false,
    val isShareShown: Boolean = false,
    val localArticle: ArticleEntity? = null,
    val selectedGalleryImageIndex: Int = 0,
    val uuid: String = UUID.randomUUID().toString()
) {
    /**
     * By default the sheet is hidden and not loading, and author is a placeholder with blank
     * strings, false and an empty list, so author is never null.
     */
    data class AuthorDetailsState(
        val showBottomSheet: Boolean = false,
        val isLoading: Boolean = false,
        val author: AuthorDetailsModel = AuthorDetailsModel(
            AuthorModel("", false, "", "", "", "", "", ""),
            emptyList()
        )
    )
}
