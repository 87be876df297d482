/*
 * Drives the front page screen. It holds Compose state for the fetched section list, the refresh
 * flag, the selected tab, a fullscreen video, a radio item and the login sheet, and it fires
 * one-shot SingleLiveData events that the view turns into navigation. The view calls onViewReady
 * to start the first fetch. Reloading and dismissing a service message go through the same fetch,
 * after setting isRefreshing. Teaser clicks are routed by content type into an article, external
 * link, fullscreen video or reels event, while radio content is loaded from TourRadioApi only when
 * startRadio is called.
 */
package dk.tv2.android.core.ui.frontpage

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import dk.tv2.android.core.domain.data.network.api.appservice.TourRadioApi
import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.video.ReelVideo
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.teaserlist.teaserlistview.SectionPageContentItem
import dk.tv2.android.core.ui.video.ui.audioplayer.radio.RadioAudioItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val sectionsRepository: SectionsRepository,
    private val dismissedViewRepository: IDismissedViewsController,
    private val frontPageContentUseCase: FrontPageContentUseCase,
    private val userProfileUseCase: UserProfileUseCase,
    private val tourRadioApi: TourRadioApi,
    private val reelsRepository: ReelsRepository
) : ViewModel() {

    /**
     * One-shot navigation and tracking events: each value is delivered for a single handling.
     * Because the click handlers set them with .value, they must be called on the main thread.
     */
    var openDeeplink = SingleLiveData<String>()
    var openExternalLink = SingleLiveData<String>()
    var openInternalLink = SingleLiveData<String>()
    var openArticle = SingleLiveData<ShowArticleData>()
    val openReels = SingleLiveData<ReelVideo>()
    var onPromoClick = SingleLiveData<ViewItemBanner>()
    var trackServiceMessageClicked = SingleLiveData<ServiceMessageViewData>()

    /**
     * Stays null until a startRadio call succeeds, and becomes null again after stopRadio.
     */
    var radioAudioItem = mutableStateOf<RadioAudioItem?>(null)
    val shouldShowLoginFeatureBottomSheet = mutableStateOf(false)
    var adZone by mutableStateOf<AdZone?>(null)
    var adRequest by mutableStateOf<AdManagerAdRequest?>(null)
    var isRefreshing by mutableStateOf(false)

    var currentTabTitle by mutableStateOf("Tophistorier")
    var currentTabIndex by mutableStateOf(0)
    /**
     * Starts at INITIAL_SESSION_NUMBER (-1) and goes up once per onTabChanged, so the first tab
     * change yields 0.
     */
    var sessionNumber by mutableStateOf(INITIAL_SESSION_NUMBER)
    var isFirstStart by mutableStateOf(true)

    fun onViewReady() {
        fetchContent()
    }

    /**
     * Non-null while a video is shown fullscreen. A VIDEO teaser click sets it and
     * onCloseFullscreen clears it. Readers use the State view below.
     */
    var _fullscreenVideoState = mutableStateOf<Video?>(null)
        var fullscreenVideoState: State<Video?> = _fullscreenVideoState

        /**
         * Null until the first fetch delivers a list. Each later callback replaces the whole list
         * rather than merging into it.
         */
        var _frontPageContentList = mutableStateOf<List<SectionPageContentItem>?>(null)
        val frontPageContentList: State<List<SectionPageContentItem>?> = _frontPageContentList

        private fun fetchContent() {
            // The use case's callback runs on the IO dispatcher, so list and refresh state are
            // written off the main thread; isRefreshing is cleared once the fetch returns, also
            // when it failed or found no tabs.
            viewModelScope.launch(Dispatchers.IO) {
                frontPageContentUseCase.fetchFrontPageContent {
                    _frontPageContentList.value = it
                }
                isRefreshing = false
            }
        }

    /**
     * The flag is raised before fetching, and the fetch coroutine lowers it once the use case
     * returns.
     */
    fun onReloadClick() {
        isRefreshing = true
        fetchContent()
    }

    fun onTeaserClick(articleData: ShowArticleData) {
        when (articleData.contentType) {
            // These content types all open the article screen and receive the full ShowArticleData
            // unchanged.
            ContentType.ARTICLE, ContentType.CHROMELESS, ContentType.GALLERY, ContentType.OPINION, ContentType.SPECIAL, ContentType.LIVEBLOG -> {
                openArticle.value = articleData
            }
            ContentType.EXTERNAL -> {
                // A missing URL still fires the event, with an empty string as its value.
                openExternalLink.value = articleData.externalURL ?: ""
            }
            ContentType.VIDEO -> {
                // A null video makes this a no-op, because showVideoFromOldObject only acts on
                // non-null input.
                showVideoFromOldObject(articleData.video)
            }
            ContentType.REEL -> {
                // A null reel fires no event.
                openReelsScreen(articleData.reelVideo)
            }
            else -> {}
        }
    }

    private fun openReelsScreen(reelVideo: ReelVideo?) {
        reelVideo?.let { openReels.value = it }
    }

    /**
     * Converts the older VideoEntity into Video. Nullable ad URL, title and image become empty
     * strings, while id, policy key and account id are passed as they are.
     */
    private fun showVideoFromOldObject(video: VideoEntity?) {
        if (video != null) {
            val id = video.videoId
            val policyKey = video.policyKey
            val adUrl = video.adUrl ?: ""
            val title = video.title ?: ""
            val imageUrl = video.image ?: ""
            val accountID = video.accountId
            val initVideo = Video(
                accountId = accountID,
                adUrl = adUrl,
                policyKey = policyKey,
                imageUrl = imageUrl,
                title = title,
                videoID = id,
            )
            _fullscreenVideoState.value = initVideo
        }
    }

    fun onCloseFullscreen() {
        _fullscreenVideoState.value = null
    }

    fun onShortcutClick(deepLink: String) {
        openDeeplink.value = deepLink
    }

    /**
     * The session counter goes up on every call, even when the same tab index is passed again.
     */
    fun onTabChanged(newTabIndex: Int, newTabTitle: String) {
        sessionNumber++
        currentTabIndex = newTabIndex
        currentTabTitle = newTabTitle
    }

    fun onServiceMessageClick(serviceMessageViewData: ServiceMessageViewData) {
        // Dismissal takes precedence over the deep-link button. The reference id is stored and the
        // content is refetched with the refresh indicator shown.
        if (serviceMessageViewData.isDismissed) {
            dismissedViewRepository.insert(serviceMessageViewData.referenceId)
            onReloadClick()
        } else if (serviceMessageViewData.wasDeeplinkButtonClicked) {
            openDeeplink.value = serviceMessageViewData.deepLink ?: ""
        }
        // The tracking event fires for every click, including one where neither flag is set.
        trackServiceMessageClicked.value = serviceMessageViewData
    }

    fun startRadio() {
        viewModelScope.launch {
            // Runs on viewModelScope's default dispatcher. Any exception from the request or the
            // mapping is swallowed, so radioAudioItem keeps whatever value it had before.
            try {
                val response = tourRadioApi.getTourRadioContent()
                val radioAudioItem = RadioAudioItem(
                    title = response.title,
                    description = response.description,
                    url = response.radioURL ?: "",
                    imageUrl = response.stageImage ?: ""
                )
                this@HomeViewModel.radioAudioItem.value = radioAudioItem
            } catch (e: Exception) {
            }
        }
    }

    fun stopRadio() {
        radioAudioItem.value = null
    }

    fun showLoginFeatureBottomSheet() {
        shouldShowLoginFeatureBottomSheet.value = true
    }

    fun hideLoginFeatureBottomSheet() {
        shouldShowLoginFeatureBottomSheet.value = false
    }

    /**
     * Reads the login state straight from the use case on each call, with no caching here.
     */
    fun isUserLoggedIn(): Boolean {
        return userProfileUseCase.isLoggedIn()
    }

    companion object {
        /**
         * Gives -1 so that the first tab change produces session 0.
         */
        private const val INITIAL_SESSION_NUMBER = -1
        const val INTERNAL_HOST_VALUE = "webview"
    }
}
