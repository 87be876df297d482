/*
 * Drives one article or liveblog screen: it loads the article's view items, picks an ad slot,
 * posts analytics, keeps the bookmark flags in step with the locally stored copy, and checks for
 * new liveblog posts once a minute. All screen state lives in one CoreArticleState inside _state,
 * and the public state flow merges it with the fullscreen video and consent values from
 * CoreResolveBridge. Loading runs in a fixed order: the article first, then ads, which need the
 * loaded items and context, then liveblog polling. Links, reels, deep links and sharing are handed
 * to CoreResolveBridge, while gallery, author sheet and ad callbacks only change _state.
 */
package dk.tv2.android.core.editorial.ui.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.domain.util.AdHandler
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.common.kotlin.buildPersistentList
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.common.ticker.Ticker
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BeforeAfterEmbedArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Chartbeat
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Chartbeat.Companion.chartbeatData
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialImageEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialMetaContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialMetaContent.Companion.articleData
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialMetaContent.Companion.shareData
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPowerlinkContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialReelEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialStaticImageContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxAnalysis
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialVideoContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GalleryImageEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogAnswerContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogPostContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.NewsFeedTopViewContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget
import dk.tv2.android.core.editorial.domain.entity.article.AuthorDetailsModel
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.editorial.domain.repository.resolve.ResolveRepository
import dk.tv2.android.core.editorial.ui.article.util.fallback.shouldFallback
import dk.tv2.android.core.editorial.ui.article.util.liveblog.CoreLiveBlogHandler
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.core.player.entity.CoreVideo
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CoreArticleViewModel @AssistedInject constructor(
    @Assisted("articleId") private val articleId: String,
    @Assisted("pinnedViewId") private val pinnedViewId: String,
    @Assisted("navigationSource") private val navigationSource: String,
    @Assisted("contentType") private val contentType: String,
    private val adHandler: AdHandler,
    private val appEnvironment: AppEnvironment,
    private val articleRepository: ArticleRepository,
    private val developerModeRepository: DeveloperModeRepository,
    private val liveBlogHandler: CoreLiveBlogHandler,
    internal val podcastBridge: CorePodcastBridge,
    private val resolveBridge: CoreResolveBridge,
    private val resolveRepository: ResolveRepository,
) : ViewModel() {
    /**
     * Holds the last consent value seen from the resolve bridge. It starts as null, so the first
     * combined emission that carries a non-null consent value counts as a change and triggers a
     * fetch.
     */
    private var isCmpAccepted: Boolean? = null
    /**
     * Set by onPause and cleared by onResume, so that a resume only reports visibility after a
     * real pause.
     */
    private var wasPaused: Boolean = false
    internal var isFirstAppearance = true

    /**
     * Index of the first LiveBlogPostContent in the current items, counting the pinned post too,
     * or -1 when there is none. It is recomputed every time the items are replaced.
     */
    private var firstLiveBlogPostIndex: Int = -1
    /**
     * Schedules the one-minute liveblog check. It is cancelled in onCleared.
     */
    private val liveBlogTicker = Ticker()
    private val resolveBridgeState = resolveBridge.state

    /**
     * The AdState receives this view model's two ad callbacks as function references, so the ad
     * code reports loading and scroll changes straight back into _state. The second argument is
     * false only for the weather app.
     */
    private val _state = MutableStateFlow(
        CoreArticleState(
            AdState(
                ::onAdLoadingStateChange,
                ::onTakeOverAdScrollValueChange,
                page = AdPage.Article,
            ),
            appEnvironment.appIdentifier != AppIdentifier.WEATHER,
            appEnvironment.isTablet,
        ),
    )
    /**
     * Each emission of either source rebuilds the screen state. Only fullscreenVideo is taken from
     * the bridge state. A change in consent, for example from null to true on the first emission,
     * also starts a full reload as a side effect. The flow runs only while it has subscribers and
     * stops 5000 ms after the last one leaves.
     */
    val state = combine(
        resolveBridgeState,
        _state,
    ) { resolveState, articleState ->
        if (resolveState.isConsentGiven != isCmpAccepted) {
            isCmpAccepted = resolveState.isConsentGiven
            fetchArticleContentFromAppservice()
        }
        // The value from the bridge replaces whatever fullscreenVideo _state holds.
        articleState.copy(fullscreenVideo = resolveState.fullscreenVideo)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _state.value,
    )

    init {
        // Loading starts as soon as the view model is built, before any collector subscribes to
        // state.
        onCreated()
    }

    private fun onCreated() {
        observeBookmarkedArticleFromDatabase()
        fetchArticleContentFromAppservice()
    }

    /**
     * The takeover ad is destroyed before the state that holds it is replaced by an empty one.
     * Cancelling the ticker stops further liveblog checks after the view model is gone.
     */
    override fun onCleared() {
        _state.update { oldState ->
            oldState.adState.takeOverAd?.destroy()
            CoreArticleState(AdState.EMPTY, false, false)
        }
        liveBlogTicker.cancel()
        super.onCleared()
    }

    /**
     * collectLatest keeps the bookmark flags current whenever the stored copy of this article is
     * added, removed or changed.
     */
    private fun observeBookmarkedArticleFromDatabase() {
        viewModelScope.launch {
            articleRepository.getArticleByIdFlow(articleId).collectLatest {
                _state.update { oldState -> oldState.copy(localArticle = it) }
                // Called after every emission because the bookmark icon depends on localArticle.
                updateBookmarkState()
            }
        }
    }

    /**
     * Each step is launched and then joined, so the steps run strictly one after another: ads read
     * the items and context that fetchArticle stores, and polling starts only once both are done.
     * Reload and consent changes call this again and start a new pipeline.
     */
    private fun fetchArticleContentFromAppservice() {
        viewModelScope.launch {
            launch { fetchArticle() }.join()
            launch { fetchAds() }.join()
            launch { monitorLiveBlogUpdates() }.join()
        }
    }

    /**
     * Monitor liveblog updates at a fixed interval.
     * A diff will be calculated every tick to determine whether new content is available. We don't automatically add the new content to the view items,
     * instead the user has to accept it manually, a so called "Pull-To-Reload" behavior.
     */
    private suspend fun monitorLiveBlogUpdates() {
        // The block runs every minute for as long as the ticker runs. Polling is started for every
        // article, not only for liveblogs.
        liveBlogTicker.start(1.minutes, true) {
            handleLiveBlogUpdate()
        }
    }

    /**
     * The current items are wrapped into an EditorialList with no fallback items and handed to the
     * liveblog handler together with the article and pinned ids.
     */
    private suspend fun handleLiveBlogUpdate() {
        val editorialList = EditorialList(_state.value.items, emptyList(), _state.value.context)
        val (updatedList, hasNewPosts) = liveBlogHandler.onLiveBlogUpdate(editorialList, articleId, pinnedViewId)
        // This index is taken from the handler's list before updateLiveBlogPosts changes the
        // posts. It stays -1 when the handler returns no list.
        firstLiveBlogPostIndex = updatedList?.items?.indexOfFirst { it is LiveBlogPostContent } ?: -1
        // A null list from the handler clears the items and sets isError. The new-posts banner is
        // raised only when new posts arrived and the user has already scrolled past the first
        // post.
        _state.update {
            it.copy(
                items = updateLiveBlogPosts((updatedList?.items ?: emptyList()).toPersistentList()),
                context = updatedList?.dataContext,
                isError = updatedList == null,
                isLiveBlogWithNewItems = it.isScrolledPastFirstLiveBlogPost && hasNewPosts,
            )
        }
    }

    /**
     * Any exception during loading ends with isError set and the spinner hidden, and the previous
     * items are kept.
     */
    private suspend fun fetchArticle() {
        try {
            // When the caller already knows the content is a liveblog, the liveblog is fetched
            // directly. Otherwise the plain article is fetched first and, if its context reports
            // LIVEBLOG, it is fetched again as a liveblog.
            val articleEditorialList = if (contentType == ContentType.LIVEBLOG.value) {
                articleRepository.getLiveBlog(articleId, pinnedViewId)
            } else {
                articleRepository.fetchArticle(articleId).let { article ->
                    if (article?.dataContext?.contentType == ContentType.LIVEBLOG) {
                        articleRepository.getLiveBlog(articleId, pinnedViewId)
                    } else {
                        article
                    }
                }
            }
            // No timestamp is added to the context here: EditorialMetaContent has no
            // contentManagementTimestamp field and AnalyticsData carries none.
            val newItems = updateLiveBlogPosts(
                buildPersistentList {
                    // Fallback items replace the whole list when there are no items or when any
                    // single item asks for fallback. For example, with items [A, B] where only
                    // B.shouldFallback() is true, neither A nor B is shown and fallbackItems is
                    // shown instead, or nothing if that is null.
                    if (articleEditorialList?.items.isNullOrEmpty() || (articleEditorialList?.items?.any { item -> item.shouldFallback() } == true)) {
                        addAll((articleEditorialList?.fallbackItems ?: emptyList()).toPersistentList())
                    } else {
                        val items = articleEditorialList?.items
                        if (items != null) {
                            addAll(items)
                        }
                    }
                },
            )
            // Taken from the processed items, so it matches what is stored in state.
            firstLiveBlogPostIndex = newItems.indexOfFirst { it is LiveBlogPostContent }
            // isNewsFeed is true when any item is a NewsFeedTopViewContent. The gallery list is
            // rebuilt from the same items so that gallery indices match what is shown.
            _state.update {
                it.copy(
                    items = newItems,
                    context = articleEditorialList?.dataContext,
                    isError = articleEditorialList == null,
                    isLoading = false,
                    galleryImages = getAllArticleImages(newItems),
                    isNewsFeed = newItems.any { item -> item is NewsFeedTopViewContent },
                )
            }
            // Tracking runs only when a list was loaded. It reads the context that the update
            // above has just stored.
            articleEditorialList?.let {
                trackArticle()
            }
            // Runs after the update because the bookmark icon is hidden while isError is true.
            updateBookmarkState()
        } catch (e: Exception) {
            Timber.e(e)
            _state.update {
                it.copy(isError = true, isLoading = false)
            }
        }
    }

    /**
     * Nothing happens when the loaded items contain no ad container. Otherwise the first container
     * receives the ad, targeted with the article's vocabulary or, with no context, an empty map.
     */
    suspend fun fetchAds() {
        val adContainer = getFirstAdView(_state.value.items) ?: return
        val vocabulary = _state.value.context?.vocabulary ?: emptyMap()
        val developerModeDebugTakeoverAdEnabled = developerModeRepository.safeGetIsDebugTakeOverAd()
        // The base ad state is read from the combined state flow, not from _state, and only the
        // debug takeover flag is changed on it before the handler builds the new state.
        val adState = state.value.adState.copy(
            isDebugTakeOverAd = developerModeDebugTakeoverAdEnabled,
        )
        val newAdState = adHandler.buildAdState(
            adState = adState,
            isCmpAccepted = appEnvironment.isCmpAccepted.invoke(),
            appIdentifier = appEnvironment.appIdentifier,
            appVersion = appEnvironment.appVersionCode.toString(),
            customTargeting = vocabulary,
            adPage = AdPage.Article,
            adView = adContainer,
        )
        _state.update {
            it.copy(adState = newAdState)
        }
    }

    /**
     * Shows a loading indicator while the handler adds the next batch of posts to the current
     * list. It is cleared again once the new items are stored.
     */
    fun onLoadNextLiveBlogItemsButtonClick(item: LiveBlogNextContent) {
        viewModelScope.launch {
            _state.update { oldState ->
                oldState.copy(isLoadingPreviousLiveBlogItems = true)
            }

            val editorialList = EditorialList(_state.value.items, emptyList(), _state.value.context)
            // Only the list is used from the handler's result. If it is null, the screen is left
            // with no items.
            val (updatedList) = liveBlogHandler.updateEditorialListWithNextLiveBlogItems(editorialList, item, articleId)

            val newItems = updatedList?.items ?: emptyList()

            val updatedItems = newItems.toPersistentList()
            val items = updateLiveBlogPosts(updatedItems)
            // Gallery images are rebuilt so that older posts' images can be opened in the
            // fullscreen gallery.
            val newImages = getAllArticleImages(items).toImmutableList()

            firstLiveBlogPostIndex = items.indexOfFirst { it is LiveBlogPostContent }

            _state.update { oldState ->
                oldState.copy(
                    items = items,
                    galleryImages = newImages,
                    isLoadingPreviousLiveBlogItems = false,
                )
            }
            // Posted after the state update, without checking whether any items were added.
            Analytics.shared?.post(Analytic.liveblogOlderPosts)
        }
    }

    fun onCloseFullscreen() {
        resolveBridge.onCloseFullscreen()
    }

    fun onReelClick(
        video: CoreVideo?,
        reelContext: String?,
    ) {
        // A click without a video is ignored.
        video ?: return
        resolveBridge.openReelsScreen(video, reelContext)
    }

    fun onHTMLLinkClicked(link: String) {
        // The link is resolved into a resource first, and the bridge then gets both the resource
        // and the raw link.
        viewModelScope.launch {
            val resource = resolveRepository.handleLink(link)
            resolveBridge.handleLink(resource, link)
        }
    }

    fun onOpenDeepLink(deepLink: String) {
        resolveBridge.onOpenDeepLink(deepLink)
    }

    fun onViewItemEventWidgetClick(viewItemEventWidget: ViewItemEventWidget) {
        resolveBridge.onOpenDeepLink(viewItemEventWidget.action)
    }

    fun onOpenExternalLink(url: String) {
        resolveBridge.onOpenExternalLink(url)
    }

    /**
     * Works in two steps: the sheet opens right away with a spinner, and the author is filled in
     * when the request returns. A missing author becomes AuthorDetailsModel.EMPTY.
     */
    fun openAuthorBottomSheet(url: String) {
        _state.update {
            it.copy(
                authorDetailsState = it.authorDetailsState.copy(
                    showBottomSheet = true,
                    isLoading = true,
                ),
            )
        }

        viewModelScope.launch {
            val authorModel = articleRepository.getArticleAuthor(url) ?: AuthorDetailsModel.EMPTY

            // The update applies to whatever state is current when the request finishes, including
            // a state that closeAuthorBottomSheet has already reset.
            _state.update {
                it.copy(
                    authorDetailsState = it.authorDetailsState.copy(
                        isLoading = false,
                        author = authorModel,
                    ),
                )
            }
        }
    }

    /**
     * Resets to a default AuthorDetailsState, dropping the loaded author.
     */
    fun closeAuthorBottomSheet() {
        _state.update {
            it.copy(
                authorDetailsState = CoreArticleState.AuthorDetailsState(),
            )
        }
    }

    fun onTeaserClick(articleData: ShowArticleData) {
        resolveBridge.onTeaserClick(articleData)
    }

    fun onReloadClick() {
        // Runs the whole pipeline again: article, ads and liveblog polling.
        fetchArticleContentFromAppservice()
    }

    /**
     * Only hides the banner. The new posts are already in the items, since handleLiveBlogUpdate
     * stores them on every tick.
     */
    fun onLiveBlogUpdateWithNewItemsButtonClick() {
        _state.update {
            it.copy(
                isLiveBlogWithNewItems = false,
            )
        }
        Analytics.shared?.post(Analytic.liveblogNewPosts)
    }

    fun onPowerLinkClick(content: EditorialPowerlinkContent) {
        resolveBridge.handleLink(content.resource, "")
    }

    fun onReelEmbedClick(editorialReelEmbedContent: EditorialReelEmbedContent) {
        // Embeds without a video are ignored. No reel context is passed.
        val video = editorialReelEmbedContent.video ?: return
        resolveBridge.openReelsScreen(video, null)
    }

    /**
     * Indices outside the gallery are ignored, so the selection stays where it was.
     */
    fun onGalleryImageSelected(index: Int) {
        _state.update {
            if (index in it.galleryImages.indices) {
                it.copy(selectedGalleryImageIndex = index)
            } else {
                it
            }
        }
    }

    fun onCloseFullScreenImageGallery() {
        _state.update {
            it.copy(isFullScreenImageGalleryShown = false)
        }
    }

    /**
     * An url that is not in the gallery opens the gallery at the first image.
     */
    fun onOpenFullScreenImageGallery(selectedImageUrl: String) {
        _state.update {
            val selectedIndex = it.galleryImages.indexOfFirst { image -> selectedImageUrl == image.url }
                .takeIf { index -> index != -1 } ?: 0
            it.copy(
                isFullScreenImageGalleryShown = true,
                selectedGalleryImageIndex = selectedIndex,
            )
        }
    }

    fun onGallerySwipeLeft() {
        // With three images and index 2 selected, a left swipe asks for index 3, which is out of
        // range, so the selection stays at 2. The right swipe stops at 0 in the same way.
        onGalleryImageSelected(index = _state.value.selectedGalleryImageIndex + 1)
    }

    fun onGallerySwipeRight() {
        onGalleryImageSelected(index = _state.value.selectedGalleryImageIndex - 1)
    }

    fun onShareClick() {
        // Sharing needs both a loaded context and share data, otherwise the click does nothing.
        val context = _state.value.context ?: return
        val (text, url) = context.shareData
            ?: return
        // For example, title "T" and url "U" give the share text "T\n\nU".
        val fullShareText = text + "\n\n" + url

        // The title goes in as the subject, while the analytics callback receives the real url.
        resolveBridge.onOpenShareSheet(
            AndroidShareSheet(
                text = fullShareText,
                subject = text,
            ) {
                Analytics.shared?.post(
                    Analytic.shareArticleEvent,
                    url,
                )
            },
        )
    }

    /**
     * The first resume after creation is skipped because no pause has happened yet, so visibility
     * is only reported as true again after a pause.
     */
    fun onResume() {
        if (!wasPaused) return
        wasPaused = false
        onIsVisibleChanged(true)
    }

    fun onPause() {
        wasPaused = true
        onIsVisibleChanged(false)
    }

    @Suppress("SameParameterValue")
    fun onIsVisibleChanged(isVisible: Boolean) {
        viewModelScope.launch {
            handleVisibilityChange(isVisible)
        }
    }

    fun onElectionCountdownCTAButtonClick(item: EditorialCountdownItem) {
        onOpenDeepLink(item.action)
    }

    private fun updateBookmarkState() {
        val localArticle = _state.value.localArticle
        val isError = _state.value.isError
        val isArticleOnDevice = localArticle != null
        val isPreviewOfArticle = articleId.contains("https://")
        val showBookmarkIcon = !isError && isArticleOnDevice && !isPreviewOfArticle
        val isBookmarked = localArticle != null && localArticle.isBookmarked
        _state.update {
            it.copy(
                isBookmarkShown = showBookmarkIcon,
                isBookmarked = isBookmarked,
            )
        }
    }

    /**
     * Posts the article screen event only when a context is loaded and Analytics.shared exists.
     * The article id in the event is replaced with this screen's articleId.
     */
    private fun trackArticle() {
        val editorialDataContext = _state.value.context ?: return
        val analytics = Analytics.shared ?: return
        val chartbeat = editorialDataContext.chartbeat
        val articleData = editorialDataContext.let {
            it.articleData.copy(
                id = articleId,
            )
        }
        analytics.post(
            Analytic.articleScreen,
            AnalyticsData(
                articleData = articleData,
                chartbeatData = chartbeat?.chartbeatData,
                name = editorialDataContext.title,
                source = navigationSource,
            ),
        )
    }

    private fun onAdLoadingStateChange(loadingState: AdLoadingState) {
        // Equal loading states are skipped, so a repeated report does not emit a new state.
        if (loadingState != _state.value.adState.loadingState) {
            _state.update { oldState ->
                val newAdState = oldState.adState.copy(loadingState = loadingState)
                oldState.copy(adState = newAdState)
            }
        }
    }

    /**
     * Every scroll report is stored, with no check for equal values.
     */
    private fun onTakeOverAdScrollValueChange(scrollValuePair: Pair<Float, Float>) {
        _state.update { oldState ->
            val newAdState = oldState.adState.copy(takeOverAdScrollValue = scrollValuePair)
            oldState.copy(adState = newAdState)
        }
    }

    /**
     * Updates liveblog posts, except the pinned one:
     * 1. Sets whether the post needs vertical padding, based on its first item
     * 2. Sets whether the current [LiveBlogPostContent] is the first live blog post in the list or not
     */
    private fun updateLiveBlogPosts(newItems: PersistentList<ViewItem>): PersistentList<ViewItem> {
        if (newItems.isEmpty()) {
            return persistentListOf()
        }

        // This local index, unlike the field of the same name, skips the pinned post. For example,
        // with [Meta, Post(pinned), Post(p1), Post(p2)] it is 2, so p1 becomes the top post, p2
        // does not, and the pinned post is left unchanged.
        val firstLiveBlogPostIndex = newItems.indexOfFirst { it is LiveBlogPostContent && it.postId != pinnedViewId }

        val updatedItems = newItems.mapIndexed { index, value ->
            if (value is LiveBlogPostContent && value.postId != pinnedViewId) {
                // A post with no children never gets vertical padding.
                val firstItem = value.items.firstOrNull()

                value.copy(
                    isFirstItemWithVerticalPadding = firstItem != null && requiresVerticalPadding(firstItem),
                    isTopPost = (index == firstLiveBlogPostIndex),
                )
            } else {
                value
            }
        }

        return updatedItems.toPersistentList()
    }

    companion object {
        /**
         * Returns true for any item type except the seven image, video, before-after, question,
         * answer and toolbox types listed, so text-like first items get padding.
         */
        private fun requiresVerticalPadding(viewItem: ViewItem): Boolean {
            return viewItem !is EditorialImageEmbedContent &&
                viewItem !is GalleryImageEmbedContent &&
                viewItem !is BeforeAfterEmbedArticleContent &&
                viewItem !is EditorialVideoContent &&
                viewItem !is LiveBlogAnswerContent &&
                viewItem !is LiveBlogQuestionContent &&
                viewItem !is EditorialToolboxAnalysis
        }

        /**
         * Flattens one level of nesting: each top-level image comes first, followed by the images
         * inside a liveblog post, in list order. Items without an image add nothing.
         */
        private fun getAllArticleImages(viewItems: PersistentList<ViewItem>): ImmutableList<GalleryImage> {
            val result = mutableListOf<GalleryImage>()

            viewItems.forEach { viewItem ->
                val images = mutableListOf<GalleryImage>().apply {
                    getGalleryImage(viewItem)?.let { add(it) }
                    if (viewItem is LiveBlogPostContent) {
                        viewItem.items.forEach { child ->
                            getGalleryImage(child)?.let { add(it) }
                        }
                    }
                }
                result.addAll(images)
            }

            return result.toImmutableList()
        }

        /**
         * Only the three image content types produce a gallery image, each through the
         * toGalleryImage converter on its own companion.
         */
        private fun getGalleryImage(viewItem: ViewItem): GalleryImage? {
            return if (viewItem is GalleryImageEmbedContent) {
                with(GalleryImageEmbedContent) { viewItem.toGalleryImage() }
            } else if (viewItem is EditorialStaticImageContent) {
                with(EditorialStaticImageContent) { viewItem.toGalleryImage() }
            } else if (viewItem is EditorialImageEmbedContent) {
                with(EditorialImageEmbedContent) { viewItem.toGalleryImage() }
            } else {
                null
            }
        }

        /**
         * When several ad containers are present, only the first one is used.
         */
        private fun getFirstAdView(items: PersistentList<ViewItem>): ViewItemAdContainer? {
            return items.filterIsInstance<ViewItemAdContainer>().firstOrNull()
        }

        @AssistedFactory
        interface CoreArticleViewModelFactory {
            fun create(
                @Assisted("articleId") articleId: String,
                @Assisted("pinnedViewId") pinnedViewId: String,
                @Assisted("navigationSource") navigationSource: String,
                @Assisted("contentType") contentType: String,
            ): CoreArticleViewModel
        }
    }
}
