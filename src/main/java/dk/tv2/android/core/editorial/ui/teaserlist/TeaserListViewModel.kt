/*
 * Backs a Compose teaser-list screen with observable state for its content, refresh and skeleton
 * flags and ads. onViewReady must run first: it stores the section item and the navigation
 * callbacks, starts collecting events from the resolve bridge and starts loading content.
 * fetchContent first loads the section through the section API and then loads teasers, and both
 * results pass through setContent, which puts them into contentState. fetchAds then builds the ad
 * state from the first ad container in that loaded content, so it does nothing until content has
 * loaded. Teaser clicks and bridge events leave the view model only through the stored callbacks.
 */
package dk.tv2.android.core.editorial.ui.teaserlist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItem
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.ad.domain.util.AdHandler
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.UnsupportedViewItem
import dk.tv2.android.core.common.resolver.ViewResolverService
import dk.tv2.android.core.common.util.device.DeviceSizeProvider
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.editorial.domain.entity.article.EditorialContentState
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import dk.tv2.android.core.editorial.domain.repository.reels.ReelsRepository
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridgeState
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.network.UllrSectionApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class TeaserListViewModel @Inject internal constructor(
    private val adHandler: AdHandler,
    private val developerModeRepository: DeveloperModeRepository,
    private val deviceSizeProvider: DeviceSizeProvider,
    private val resolveBridge: CoreResolveBridge,
    private val reelsRepository: ReelsRepository,
    private val teaserRepository: TeaserRepository,
    private val ullrSectionApi: UllrSectionApi,
    val appEnvironment: AppEnvironment,
    val viewResolverService: ViewResolverService,
) : ViewModel() {

    /**
     * Starts false and is only ever set to false here: after teasers load, or when an ad finishes
     * loading or fails.
     */
    var skeletonVisible by mutableStateOf(false)
    /**
     * Reset to false at the end of every fetchTeasers run, whether it succeeded or failed.
     */
    var isRefreshing by mutableStateOf(false)
    /**
     * Starts as Loading and becomes a new Success on each setContent call; load failures are not
     * stored here but on sectionPageContentItem.content.
     */
    var contentState by mutableStateOf<ContentState>(ContentState.Loading)
    private var isCmpAccepted: Boolean? = null
    /**
     * The bound function references let the ad layer report loading and scroll changes back into
     * this view model; clearAds rebuilds the state with the same references.
     */
    var adState by mutableStateOf(AdState(::onAdLoadingStateChange, ::onTakeoverScrollValueChange, AdPage.TeaserList))
    /**
     * Set by onViewReady; calling fetchContent or fetchTeasers before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sectionPageContentItem: SectionPageContentItem
    private var paramSize: String? = null
    /**
     * All of these except openReelsEvent are assigned in onViewReady, so only openReelsEvent is
     * guarded with isInitialized before use.
     */
    private lateinit var openArticleEvent: (articleData: ShowArticleData) -> Unit
    private lateinit var showVideoScreen: (CoreVideo) -> Unit
    private lateinit var openDeeplink: (String) -> Unit
    private lateinit var openInternalLink: (String) -> Unit
    private lateinit var openExternalLink: (String) -> Unit
    private lateinit var openReelsEvent: (List<CoreVideo>) -> Unit

    private val resolveBridgeState: StateFlow<CoreResolveBridgeState> = resolveBridge.state

    /**
     * The takeover ad is destroyed before its reference is dropped by replacing the state with
     * AdState.EMPTY.
     */
    override fun onCleared() {
        adState.takeOverAd?.destroy()
        adState = AdState.EMPTY
        super.onCleared()
    }

    fun onViewReady(
        sectionPageContentItem: SectionPageContentItem,
        openArticle: (articleData: ShowArticleData) -> Unit,
        showVideoScreen: (CoreVideo) -> Unit,
        openDeeplink: (String) -> Unit,
        openInternalLink: (String) -> Unit,
        openExternalLink: (String) -> Unit,
    ) {
        // The fields are assigned before collecting and fetching start, because both read the
        // section item and the callbacks.
        this.sectionPageContentItem = sectionPageContentItem
        this.paramSize = deviceSizeProvider.getDeviceSize()
        this.openArticleEvent = openArticle
        this.showVideoScreen = showVideoScreen
        this.openDeeplink = openDeeplink
        this.openInternalLink = openInternalLink
        this.openExternalLink = openExternalLink
        // Each call to onViewReady starts one more collector in viewModelScope.
        collectResolveBridgeState()
        fetchContent()
    }

    private fun collectResolveBridgeState() {
        viewModelScope.launch {
            // The bridge holds one pending event; links and reels it resolves open through the
            // callbacks handed over in onViewReady.
            resolveBridgeState.collect {
                // Collecting a StateFlow starts with its current value, so an event the bridge
                // still holds is handled as soon as the collector starts.
                when (val event = it.event) {
                    is CoreResolveBridgeState.OpenDeeplinkEvent -> openDeeplink(event.value)
                    is CoreResolveBridgeState.OpenExternalLink -> openExternalLink(event.link)
                    is CoreResolveBridgeState.OpenReel -> if (::openReelsEvent.isInitialized) openReelsEvent(listOf(event.pair.first))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each stage is joined before the next one starts, so the section content is set first and the
     * teaser result then replaces it.
     */
    fun fetchContent() {
        viewModelScope.launch {
            val frontPage1 = launch {
                // Unknown types load nothing here, and fetchTeasers also yields null for them,
                // which marks the section item as an error. A failed lookup sets no views, and the
                // teaser request below still runs.
                when (sectionPageContentItem.type) {
                    "frontpage" -> {
                        // The frontpage case looks up the section by urnId, while the section and
                        // viewitemlist cases below use sectionId.
                        val frontPage = try { ullrSectionApi.getSectionByUrn(sectionPageContentItem.urnId) } catch (_: Throwable) { null }

                        // When the lookup failed, frontPage is null and the Content has null
                        // views, which setContent still publishes as a Success.
                        val content = Content(views = frontPage?.viewItems, dataContext = null)
                        setContent(content)
                        println("frontpage: $frontPage")
                    }

                    "section" -> {
                        val section = try { ullrSectionApi.getSectionByUrn(sectionPageContentItem.sectionId) } catch (_: Throwable) { null }

                        val content = Content(views = section?.viewItems, dataContext = null)
                        setContent(content)
                        println("section: $section")

                    }

                    "viewitemlist" -> {
                        val viewItemList = try { ullrSectionApi.getSectionByUrn(sectionPageContentItem.sectionId) } catch (_: Throwable) { null }

                        val content = Content(views = viewItemList?.viewItems, dataContext = null)
                        setContent(content)
                        println("viewitemlist: $viewItemList")
                    }

                    else -> {
                        // nop
                    }
                }
            }
            // Without this join, the teaser request could finish first and then be overwritten by
            // the section lookup.
            frontPage1.join()

            val content1 = launch {
                fetchTeasers()
            }
            content1.join()
        }
    }

    private suspend fun fetchTeasers() {

        // For example, type "section" with deepLink "/x" calls getTeasersFromDeepLink("/x"); with
        // a blank deepLink and sectionId "abc" it calls getTeasersFromDeepLink("abc"); with both
        // blank it falls back to the URN lookup.
        val content: Content? = when (sectionPageContentItem.type) {
            "frontpage" -> teaserRepository.getTeasersFromId(sectionPageContentItem.urnId)
            "section",
            "viewitemlist" -> {
                // Uses the deep-link lookup when either identifier is present, preferring deepLink
                // when it is non-blank.
                if (sectionPageContentItem.sectionId.isNotBlank() ||
                    sectionPageContentItem.deepLink.isNullOrBlank().not()) {
                    teaserRepository.getTeasersFromDeepLink(
                        sectionPageContentItem.deepLink?.takeIf { it.isNotBlank() } ?: sectionPageContentItem.sectionId
                    )
                } else {
                    val section = try {
                        ullrSectionApi.getSectionByUrn(sectionPageContentItem.urnId)
                    } catch (_: Throwable) {
                        null
                    }
                    // This fallback never yields null, so even a failed lookup reaches setContent
                    // rather than the error branch.
                    Content(views = section?.viewItems, dataContext = null)
                }
            }
            else -> null
        }

        // A null result from the repository or an unknown type marks the item as an error and
        // leaves contentState and skeletonVisible unchanged.
        if (content != null) {
            setContent(content)
            skeletonVisible = false
        } else {
            sectionPageContentItem.content = EditorialContentState.Error(Throwable("Network error"))
        }
        isRefreshing = false
    }

    /**
     * Picks the navigation callback from the content type; every article-like type shares
     * openArticleEvent.
     */
    fun onTeaserClick(articleData: ShowArticleData) {
        when (articleData.contentType) {
            ContentType.ARTICLE,
            ContentType.CHROMELESS,
            ContentType.GALLERY,
            ContentType.OPINION,
            ContentType.LIVEBLOG,
            ContentType.SPECIAL -> openArticleEvent(articleData)
            ContentType.REEL -> {
                openReelsScreen(articleData.video)
            }
            // An external teaser without a URL still calls openExternalLink, passing an empty
            // string.
            ContentType.EXTERNAL -> openExternalLink(articleData.externalURL ?: "")
            // A video teaser without a video opens a default CoreVideo.
            ContentType.VIDEO -> showVideoScreen(articleData.video ?: CoreVideo())
        }
    }

    /**
     * Does nothing when the teaser carries no video.
     */
    private fun openReelsScreen(video: CoreVideo?) {
        video?.let {
            viewModelScope.launch {
                // The clicked video always comes first, followed by the reel list fetched for it;
                // an empty list opens just the clicked video.
                // openReelsEvent is not assigned in onViewReady, so it is only called once it has
                // been set elsewhere.
                if (::openReelsEvent.isInitialized) openReelsEvent(listOf(video) + reelsRepository.fetchReelList(videoId = video.videoId))
            }
        }
    }

    @Suppress("unused")
    fun onTakeoverScrollValueChange(value: Pair<Float, Float>) {
        // Copying rather than mutating gives the mutableStateOf holder a new instance, so Compose
        // observes the change.
        adState = adState.copy(takeOverAdScrollValue = value)
    }

    /**
     * Fire-and-forget wrapper around the suspend ad build, tied to viewModelScope.
     */
    fun fetchAds() {
        viewModelScope.launch {
            fetchAdsSuspend()
        }
    }

    /**
     * Unlike onCleared, this leaves a fresh, usable AdState rather than EMPTY, so ads can be
     * fetched again.
     */
    fun clearAds() {
        adState.takeOverAd?.destroy()
        adState = AdState(this::onAdLoadingStateChange, this::onTakeoverScrollValueChange, AdPage.TeaserList)
    }

    private suspend fun fetchAdsSuspend() {
        // Returns without touching adState when content has not loaded successfully or holds no ad
        // container.
        val viewItemAdContainer = getFirstAdView() ?: return
        // Targeting sends the content's listName as "section", or an empty string when it is
        // missing.
        val pageContext = mapOf(
            "section" to (contentState as? ContentState.Success)
                ?.data?.value?.dataContext?.listName.orEmpty()
        )
        // The built state replaces adState wholesale; the debug-takeover flag from developer mode
        // is copied in before the build.
        adState = adHandler.buildAdState(
            adState = adState.copy(isDebugTakeOverAd = developerModeRepository.safeGetIsDebugTakeOverAd()),
            isCmpAccepted = appEnvironment.isCmpAccepted(),
            appIdentifier = appEnvironment.appIdentifier,
            appVersion = appEnvironment.appVersionCode.toString(),
            customTargeting = pageContext,
            adPage = AdPage.TeaserList,
            adView = viewItemAdContainer
        )
    }

    private fun onAdLoadingStateChange(adLoadingState: AdLoadingState) {
        // A repeated state is ignored.
        if (adLoadingState == adState.loadingState) return
        when (adLoadingState) {
            // Only Loading is written into loadingState; Loaded and FailedToLoad just hide the
            // skeleton and leave loadingState as it was.
            AdLoadingState.Loading -> adState = adState.copy(loadingState = adLoadingState)
            AdLoadingState.FailedToLoad,
            AdLoadingState.Loaded -> {
                skeletonVisible = false
            }
        }
    }

    private fun setContent(content: Content) {
        // Unsupported items are replaced rather than dropped, so the list keeps its length and
        // positions; for example, [editorial, other, sport] becomes [editorial,
        // UnsupportedViewItem, sport], and null views stay null.
        val filteredViewItems = content.views?.map { viewItem ->
            if (viewItem is EditorialViewItem ||
                viewItem is AdViewItem ||
                viewItem is SportViewItem
            ) {
                viewItem
            } else {
                UnsupportedViewItem()
            }
        }
        // Each call wraps the filtered copy in a new state holder inside a new Success.
        contentState = ContentState.Success(mutableStateOf(content.copy(views = filteredViewItems)))
    }

    /**
     * Returns the first ViewItemAdContainer in list order; for [editorial, container A, container
     * B] it returns A, and it returns null when content has not loaded or has no views.
     */
    private fun getFirstAdView(): ViewItemAdContainer? {
        val data = (contentState as? ContentState.Success)
            ?.data?.value ?: return null
        var adViewItem: ViewItemAdContainer? = null
        data.views?.toTypedArray()?.forEach { vi ->
            if (vi is ViewItemAdContainer && adViewItem == null) {
                adViewItem = vi
                // Returns from getFirstAdView itself, so the remaining items are not checked.
                return adViewItem
            }
        }
        return null
    }

}
