/*
 * Drives a teaser list screen. onViewReady stores the section and the screen's navigation
 * callbacks, then fetchContent runs three steps in order inside one coroutine: load the teasers,
 * then the ad zone, then an ad. Results are exposed as Compose state (contentState, adZone,
 * adRequest, adsState, isRefreshing, skeletonVisible) for the UI to read. Click handlers send
 * teasers, tab overflow links, shortcuts and service messages to the stored callbacks, so
 * onViewReady must run before any of them. The ad request uses the loaded teasers' data context
 * when loading succeeded, falls back to a generic request otherwise, and both builders receive the
 * trace id read in init.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.video.ReelVideo
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import dk.tv2.android.core.domain.usecase.ad.AdsUseCase
import dk.tv2.android.core.domain.usecase.adzone.AdZoneUseCase
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository
import dk.tv2.android.core.domain.usecase.teasers.TeasersUseCase
import dk.tv2.android.core.domain.utils.ad.AdRequestUtils
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase
import dk.tv2.android.core.ui.article.EditorialContentState
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.teaserlist.ContentState

import javax.inject.Inject

import kotlinx.coroutines.launch

class TeaserListViewModel @Inject constructor(
    private val teasersUseCase: TeasersUseCase,
    private val deviceSizeProvider: DeviceSizeProvider,
    private val adZoneUseCase: AdZoneUseCase,
    private val adsUseCase: AdsUseCase,
    private val dismissedViewRepository: IDismissedViewsController,
    private val coreDataStore: CoreDataStore,
    private val userProfileUseCase: UserProfileUseCase,
    private val reelsRepository: ReelsRepository
) : ViewModel() {

    companion object {
        const val INTERNAL_HOST_VALUE = "webview"
        const val TAB_TYPE_KEY = "news"
    }

    /**
     * These are assigned only in onViewReady (except openReelsEvent), so calling a click handler
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var sectionPageContentItem: SectionPageContentItem
    private lateinit var openArticleEvent: (ShowArticleData) -> Unit
    private lateinit var openReelsEvent: (List<ReelVideo>) -> Unit
    private lateinit var showVideoScreen: (VideoEntity) -> Unit
    private lateinit var openDeeplink: (String) -> Unit
    private lateinit var serviceMessageClicked: (ServiceMessageViewData) -> Unit
    private lateinit var openInternalLink: (String) -> Unit
    private lateinit var openExternalLink: (String) -> Unit

    /**
     * traceId stays null unless the user was logged in when the init coroutine finished reading
     * the publisher profile id.
     */
    private var paramSize: String? = null
    private var traceId: String? = null
    val bannerPage = "list"
    /**
     * Each underscore MutableState is exposed again as a read-only State pointing at the same
     * object, so writes go through the underscore field.
     */
    var _adZone: MutableState<AdZone?> = mutableStateOf(null)
    var adZone: State<AdZone?> = _adZone

    var _adRequest: MutableState<AdManagerAdRequest?> = mutableStateOf(null)
    var adRequest: State<AdManagerAdRequest?> = _adRequest

    /**
     * first is a native custom-format ad and second an ad zone; fetchAds fills at most one of them
     * and nulls the other.
     */
    var _adsState: MutableState<Pair<NativeCustomFormatAd?, AdZone?>> = mutableStateOf(Pair(null, null))
    var adsState: State<Pair<NativeCustomFormatAd?, AdZone?>> = _adsState

    var skeletonVisible by mutableStateOf<Boolean>(false)

    var _takeoverScrollValue: MutableState<Pair<Float, Float>> = mutableStateOf(Pair(0f, 0f))
    var takeoverScrollValue: State<Pair<Float, Float>> = _takeoverScrollValue

    var isRefreshing by mutableStateOf(false)

    var contentState by mutableStateOf<ContentState>(ContentState.Loading)


    /**
     * This runs asynchronously, so an ad request built before it completes passes a null traceId.
     */
    init {
        viewModelScope.launch {
            if (userProfileUseCase.isLoggedIn()) {
                traceId = coreDataStore.getPublisherProfileId()
            }
        }
    }

    /**
     * Function invoked when teaser list view is ready to load and display content.
     *
     * @param sectionPageContentItem - section whose teasers are loaded
     * @param openArticle - callback for article click event
     * @param showVideoScreen - callback for video click event
     * @param openDeeplink - callback for deeplinks from tab overflow, shortcut and service message click events
     * @param serviceMessageClicked - callback for service message click event
     * @param openInternalLink - callback for tab overflow click event
     * @param openExternalLink - callback for tab overflow and external teaser click events
     */
    fun onViewReady(
        sectionPageContentItem: SectionPageContentItem,
        openArticle: (ShowArticleData) -> Unit,
        showVideoScreen: (VideoEntity) -> Unit,
        openDeeplink: (String) -> Unit,
        serviceMessageClicked: (ServiceMessageViewData) -> Unit,
        openInternalLink: (String) -> Unit,
        openExternalLink: (String) -> Unit
    ) {
        // The section must be stored before fetchContent, because fetchTeasers reads its sectionId
        // immediately.
        this.sectionPageContentItem = sectionPageContentItem
        paramSize = deviceSizeProvider.getDeviceSize()
        this.openArticleEvent = openArticle
        this.showVideoScreen = showVideoScreen
        this.openDeeplink = openDeeplink
        this.serviceMessageClicked = serviceMessageClicked
        this.openInternalLink = openInternalLink
        this.openExternalLink = openExternalLink
        fetchContent()
    }

    private fun fetchContent() {
        // Each child launch is joined before the next one starts, which forces the order teasers,
        // ad zone, ads; createAdRequest depends on contentState having already been set by
        // fetchTeasers.
        viewModelScope.launch {
            launch {
                fetchTeasers()
            }.join()

            // ads needs to be initialized last to have datacontext from our response in here
            launch {
                fetchAdZone()
            }.join()
            launch {
                fetchAds()
            }.join()
        }
    }


    private suspend fun fetchTeasers() {
        val content = teasersUseCase.getTeasersRepeat(
            sectionPageContentItem.sectionId
        )

        // A null result is treated as a failure: contentState keeps its previous value (Loading on
        // the first load, the last Success on a reload) and the error is written into the section
        // item's content instead.
        content?.let {
            contentState = ContentState.Success(it)
            skeletonVisible = false
        } ?: run {
            sectionPageContentItem.content =
                EditorialContentState.Error(
                    Throwable(
                        "Network error"
                    )
                )
        }
        // This is cleared on both paths, so the refresh indicator stops whether or not teasers
        // arrived.
        isRefreshing = false
    }

    fun onReloadClick() {
        // A reload reruns the whole chain, so the ad zone and the ad are fetched again as well.
        isRefreshing = true
        fetchContent()
    }

    fun onTeaserClick(articleData: ShowArticleData) {
        // Content types not listed fall into the empty branch, and the click is ignored.
        when (articleData.contentType) {
            ContentType.ARTICLE,
            ContentType.CHROMELESS,
            ContentType.GALLERY,
            ContentType.OPINION,
            ContentType.SPECIAL -> openArticleEvent(articleData)

            ContentType.REEL -> openReelsScreen(articleData.reelVideo)

            // A missing external URL still triggers the callback, with an empty string.
            ContentType.EXTERNAL -> openExternalLink(articleData.externalURL.orEmpty())

            ContentType.VIDEO -> showVideoScreen(
                articleData.video ?: VideoEntity.empty()
            )

            else -> {}
        }
    }

    private fun openReelsScreen(reelVideo: ReelVideo?) {
        reelVideo?.let {
            viewModelScope.launch {
                // The list starts with the clicked reel, followed by the related reels the
                // repository returns for its video id with a second argument of 0.
                val reelsList = mutableListOf(it)
                reelsList.addAll(
                    reelsRepository.fetchRelatedReelsVideos(
                        reelVideo.video.videoId,
                        0
                    )
                )
                // openReelsEvent is never assigned in onViewReady, so it is only called once it
                // has been set elsewhere.
                if (::openReelsEvent.isInitialized) openReelsEvent(reelsList)
            }
        }
    }

    fun onTabOverflowClick(link: String) {
        try {
            // A link whose host equals INTERNAL_HOST_VALUE passes only its url query parameter
            // (empty if absent) to openInternalLink. Any other host passes the whole link to
            // openDeeplink, and a parse exception sends the raw link to openExternalLink.
            val uri = Uri.parse(link)
            if (uri.host == INTERNAL_HOST_VALUE) {
                openInternalLink(uri.getQueryParameter("url") ?: "")
            } else {
                openDeeplink(link)
            }
        } catch (e: Exception) {
            openExternalLink(link)
        }
    }

    fun onShortcutClick(deepLink: String) {
        openDeeplink(deepLink)
    }

    fun onServiceMessageClick(serviceMessageViewData: ServiceMessageViewData) {
        // Dismissal is checked first and wins over a deeplink button click; the reference id is
        // recorded before the reload starts.
        if (serviceMessageViewData.isDismissed) {
            dismissedViewRepository.insert(serviceMessageViewData.referenceId)
            onReloadClick()
        } else if (serviceMessageViewData.wasDeeplinkButtonClicked) {
            val deepLink = serviceMessageViewData.deepLink
            openDeeplink(deepLink.orEmpty())
        }
    }

    fun onTakeoverScrollValueChange(value: Pair<Float, Float>) {
        _takeoverScrollValue.value = value
    }

    private fun createAdRequest(): AdManagerAdRequest {
        // With a Success state whose dataContext or listName is null, an empty string goes to the
        // section builder. Any non-Success state, such as Loading, uses the generic builder with
        // bannerPage "list".
        return if (contentState is ContentState.Success) {
            val dataContext =
                (contentState as ContentState.Success).data.dataContext?.listName
                    ?: ""
            AdRequestUtils.createSectionAdRequestBuilder(
                dataContext,
                traceId
            ).build()
        } else {
            AdRequestUtils.createGenericAdRequestBuilder(bannerPage, traceId).build()
        }

    }

    private suspend fun fetchAdZone() {
        try {
            // On failure the exception is only printed, and _adZone keeps its previous value (null
            // on the first load). fetchAds still runs afterwards.
            _adZone.value = adZoneUseCase.getAdZonesLocally()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun fetchAds() {
        _adRequest.value = createAdRequest()
        // The zone passed here is the one fetchAdZone stored just before; a null request would
        // skip acquireAdData and leave ad null.
        val ad = adRequest.value?.let { adsUseCase.acquireAdData(bannerPage, it, adZone.value) }

        // Any other result, including null, clears both slots so the UI shows no ad.
        when (ad) {
            is NativeCustomFormatAd -> _adsState.value = Pair(ad, null)
            is AdZone -> _adsState.value = Pair(null, ad)
            else -> _adsState.value = Pair(null, null)
        }

    }

    fun onAdLoaded() {
        // The UI calls this once the ad has rendered, and it hides the skeleton placeholder.
        skeletonVisible = false
    }
}
