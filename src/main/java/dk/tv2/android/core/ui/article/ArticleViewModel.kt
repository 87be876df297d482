/*
 * Drives an article screen: it loads the article, the ad zone and an ad, publishes each as Compose
 * State, and turns user clicks into calls on navigation callbacks that the view supplies. The view
 * must call onViewReady before any click handler, because that call stores the lateinit callbacks
 * and then starts both the local article observer and the network fetch. Fetching runs in a fixed
 * order: article, then ad zone, then ad, since the ad request is built from the loaded article and
 * the ad call reads the ad zone. Link clicks are resolved by the URL use case into an article, an
 * external link, a deep link or a video, and unresolved links fall back to a query parameter or to
 * the raw link.
 */
package dk.tv2.android.core.ui.article

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.domain.entity.LinkType
import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.entity.article.Article
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.android.core.domain.entity.article.TeaserType
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import dk.tv2.android.core.domain.usecase.ad.AdsUseCase
import dk.tv2.android.core.domain.usecase.adzone.AdZoneUseCase
import dk.tv2.android.core.domain.usecase.article.ArticleUseCase
import dk.tv2.android.core.domain.usecase.article.HandleUrlUseCase
import dk.tv2.android.core.domain.utils.ad.AdRequestUtils
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("TooManyFunctions")
@HiltViewModel
class ArticleViewModel @Inject constructor(
    private val articleUseCase: ArticleUseCase,
    private val adZoneUseCase: AdZoneUseCase,
    private val adsUseCase: AdsUseCase,
    private val coreDataStore: CoreDataStore,
    private val urlHandlerUseCase: HandleUrlUseCase,
    private val deviceSizeProvider: DeviceSizeProvider,
    private val dismissedViewRepository: IDismissedViewsController,
    private val userProfileUseCase: UserProfileUseCase,
) : ViewModel() {

    // callbacks
    private lateinit var openArticleEvent: (ShowArticleData) -> Unit
    /**
     * These callbacks are assigned only in onViewReady, so a click handler that runs before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var openExternalLink: (String) -> Unit
    private lateinit var shareArticleCallback: (Pair<String, String>) -> Unit
    private lateinit var openDeeplinkEvent: (String) -> Unit
    private lateinit var trackingCallback: (EditorialMetaContent) -> Unit
    private lateinit var widgetTrackingCallback: (String) -> Unit
    /**
     * Stays null unless the user is logged in when init runs; it is copied into the article's ppid
     * and passed to both ad request builders.
     */
    private var traceId: String? = null

    /**
     * Starts as Loading and is then replaced by Success or Error in fetchArticle; a reload does
     * not set it back to Loading.
     */
    private val _currentArticle = mutableStateOf<EditorialContentState>(EditorialContentState.Loading)
    val currentArticle: State<EditorialContentState> = _currentArticle

    private val _adZone = mutableStateOf<AdZone?>(null)
    val adZone: State<AdZone?> = _adZone

    var _adRequest = mutableStateOf<AdManagerAdRequest?>(null)
    var adRequest: State<AdManagerAdRequest?> = _adRequest

    /**
     * fetchAds fills at most one side of the pair, depending on whether the payload is a native ad
     * or an ad zone; both sides are null otherwise.
     */
    private val _adsState = mutableStateOf(Pair<NativeCustomFormatAd?, AdZone?>(null, null))
    val adsState: State<Pair<NativeCustomFormatAd?, AdZone?>> = _adsState

    var _takeoverScrollValue = mutableStateOf(Pair(0f, 0f))
    var takeoverScrollValue: State<Pair<Float, Float>> = _takeoverScrollValue

    /**
     * Non-null while a fullscreen video is shown; showVideoFromObject sets it and
     * onCloseFullscreen clears it.
     */
    var _fullscreenVideoState = mutableStateOf<Video?>(null)
    var fullscreenVideoState: State<Video?> = _fullscreenVideoState

    // member variables
    private var appId: String = ""
    var articleId = ""

    /**
     * Locally stored copy from the article flow, kept apart from currentArticle; its isBookmarked
     * flag decides which way the bookmark toggle goes.
     */
    val article = mutableStateOf<Article?>(null)

    init {
        viewModelScope.launch {
            if (userProfileUseCase.isLoggedIn()) {
                traceId = coreDataStore.getPublisherProfileId()
            }
        }
    }

    // region View Event Actions ---------------------------------------------------------------------------------------
    @Suppress("LongParameterList")
    fun onViewReady(
        articleId: String,
        appId: String,
        openArticle: (ShowArticleData) -> Unit,
        openDeeplink: (String) -> Unit,
        shareArticleCallback: (Pair<String, String>) -> Unit,
        trackingCallback: (EditorialMetaContent) -> Unit,
        widgetTrackingCallback: (String) -> Unit,
        openExternalLink: (String) -> Unit,
    ) {
        // The callbacks are stored before fetchContent starts because fetchArticle invokes
        // shareArticleCallback and trackingCallback. Each call starts one more observer and one
        // more fetch.
        this.appId = appId
        this.articleId = articleId
        this.openArticleEvent = openArticle
        this.openDeeplinkEvent = openDeeplink
        this.shareArticleCallback = shareArticleCallback
        this.trackingCallback = trackingCallback
        this.widgetTrackingCallback = widgetTrackingCallback
        this.openExternalLink = openExternalLink
        observeLocal()
        fetchContent()
    }

    fun onShortcutClick(deepLink: String) {
        openDeeplink(deepLink)
    }

    /**
     * Toggles the bookmark: isBookmarked true gives bookMark false, while false or a null article
     * gives true. editorialData is null until the article has loaded.
     */
    fun onArticleBookmarked() = viewModelScope.launch {
        articleUseCase.bookmarkArticle(
            editorialData = (_currentArticle.value as? EditorialContentState.Success)?.data,
            articleId = articleId,
            bookMark = article.value?.isBookmarked != true,
        )
    }

    fun onAuthorLinkClick(url: String) {
        openExternalLink(url)
    }

    fun onHTMLLinkClicked(link: String) {
        viewModelScope.launch {
            try {
                // A null result from handleLink goes to the fallback-parameter handling, as do
                // unlisted link types; any exception is only logged.
                urlHandlerUseCase.handleLink(link)?.let {
                    when (it.resourceType) {
                        // Routed through onTeaserClick with ContentType.ARTICLE, so the link
                        // reaches openArticleView like a tapped teaser.
                        LinkType.ARTICLE -> onTeaserClick(
                            ShowArticleData(
                                id = it.value,
                                appId = -1,
                                source = "Link",
                                authors = emptyList(),
                                imageUrl = "",
                                contentType = ContentType.ARTICLE,
                                teaserType = TeaserType.POWER_LINK,
                            ),
                        )

                        LinkType.EXTERNAL -> openExternalLink(it.value)
                        LinkType.DEEP_LINK -> openDeeplink(it.value)
                        LinkType.BRIGHTCOVE -> showVideoFromObject(it.video)
                        else -> handlePlayFallbackLink(link)
                    }
                } ?: handlePlayFallbackLink(link)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun onTeaserClick(articleData: ShowArticleData) {
        // The listed article-like types open the article view. VIDEO with no video still opens
        // fullscreen, using VideoEntity.empty(). EXTERNAL with no URL passes an empty string. Any
        // other type is ignored.
        when (articleData.contentType) {
            ContentType.ARTICLE,
            ContentType.OPINION,
            ContentType.GALLERY,
            ContentType.CHROMELESS,
            ContentType.LIVEBLOG,
            ContentType.REEL,
            ContentType.SPECIAL,
            -> {
                openArticleView(articleData)
            }

            ContentType.VIDEO -> {
                showVideoFromObject(articleData.video ?: VideoEntity.empty())
            }

            ContentType.EXTERNAL -> {
                openExternalLink(articleData.externalURL ?: "")
            }

            else -> {}
        }
    }

    fun onServiceMessageClick(serviceMessageViewData: ServiceMessageViewData) {
        // Dismissal is checked first, so a message flagged both dismissed and deep-link-clicked is
        // only dismissed. With neither flag set, nothing happens.
        when {
            serviceMessageViewData.isDismissed -> {
                // The referenceId is recorded before the reload, so the refreshed content is
                // fetched after the dismissal has been stored.
                dismissedViewRepository.insert(serviceMessageViewData.referenceId)
                onReloadClick()
            }

            serviceMessageViewData.wasDeeplinkButtonClicked -> {
                openDeeplink(serviceMessageViewData.deepLink ?: "")
            }
        }
    }

    /**
     * Re-runs the whole article, ad zone and ad sequence.
     */
    fun onReloadClick() = fetchContent()

    fun updateTakeoverScrollValue(value: Pair<Float, Float>) {
        _takeoverScrollValue.value = value
    }

    // endregion
    // region Private functions -----------------------------------------------------------------------------------------

    private fun observeLocal() = viewModelScope.launch {
        // collectLatest keeps only the newest emission. A null article is stored as
        // Article.empty(), so the value stays non-null after the first emission.
        articleUseCase.getArticleByIdFlow(articleId).collectLatest { article ->
            if (article == null) {
                this@ArticleViewModel.article.value = Article.empty()
            } else {
                this@ArticleViewModel.article.value = article
            }
        }
    }

    private fun fetchContent() = viewModelScope.launch {
        // Each step is joined before the next one starts: createAdRequest reads the article state
        // and acquireAdData reads the ad zone, so starting them in parallel could use stale
        // values.
        launch { fetchArticle() }.join()
        launch { fetchAdZone() }.join()
        launch { fetchAds() }.join()
    }

    private suspend fun fetchArticle() {
        try {
            val articleData =
                articleUseCase.fetchArticle(articleId, appId, deviceSizeProvider.getDeviceSize())
            // A null response becomes an Error state with a generic throwable; in that case the
            // share and tracking callbacks are not invoked.
            if (articleData == null) {
                _currentArticle.value =
                    EditorialContentState.Error(Throwable("Network error"))
            }
            articleData?.let {
                shareArticleCallback.invoke(Pair(it.dataContext.title, it.dataContext.publicUrl ?: ""))
                // ppid is set before the Success state is published, so observers never see the
                // article without it.
                it.ppid = traceId
                _currentArticle.value = EditorialContentState.Success(it)
                trackingCallback.invoke(it.dataContext)
            }
        } catch (e: Exception) {
            _currentArticle.value = EditorialContentState.Error(e)
        }
    }

    private suspend fun fetchAdZone() {
        try {
            _adZone.value = adZoneUseCase.getAdZonesLocally()
        } catch (e: Exception) {
            // A failure leaves _adZone at its previous value, initially null, and fetchAds still
            // runs with that value.
            e.printStackTrace()
        }
    }

    private suspend fun fetchAds() {
        // createAdRequest never returns null, so the let below always runs and acquireAdData is
        // always called once per fetch.
        _adRequest.value = createAdRequest()
        val payload = adRequest.value?.let {
            adsUseCase.acquireAdData(
                pageType = "article",
                adRequest = it,
                adZone = adZone.value,
            )
        }
        when (payload) {
            is NativeCustomFormatAd -> {
                _adsState.value =
                    Pair(payload, null)
            }

            is AdZone -> {
                _adsState.value =
                    Pair(null, payload)
            }

            else -> {
                _adsState.value =
                    Pair(null, null)
            }
        }
    }

    private fun createAdRequest(): AdManagerAdRequest {
        // A loaded article yields a request built from its vocabulary map, with an empty map when
        // vocabulary is null. Loading or Error state falls back to the generic builder with a
        // placeholder title.
        return (_currentArticle.value as? EditorialContentState.Success)?.let {
            AdRequestUtils.createArticleAdRequestBuilder(
                it.data.dataContext.vocabulary ?: emptyMap(),
                traceId,
            )
        }?.build() ?: AdRequestUtils.createGenericAdRequestBuilder(
            "Article - Title missing",
            traceId,
        ).build()
    }

    private fun handlePlayFallbackLink(link: String) {
        try {
            // A link whose query holds fallback=X opens X; a link without that parameter opens
            // unchanged. Uri.getQueryParameter throws on non-hierarchical URIs such as a mailto
            // link, and the catch then only logs, so nothing opens.
            Uri.parse(link).getQueryParameter(PLAY_URI_QUERY_PARAMETER_FALLBACK)?.let {
                openExternalLink(it)
            } ?: openExternalLink(link)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Shares its name with the lambda property; invoke selects the stored callback, not this
     * function.
     */
    private fun openExternalLink(link: String) = openExternalLink.invoke(link)

    private fun openArticleView(showArticleData: ShowArticleData) = openArticleEvent.invoke(showArticleData)

    private fun openDeeplink(deeplink: String) = openDeeplinkEvent.invoke(deeplink)

    fun onCloseFullscreen() {
        _fullscreenVideoState.value = null
    }

    /**
     * A null video leaves the fullscreen state unchanged. Missing ad URL, title or image become
     * empty strings in the Video.
     */
    private fun showVideoFromObject(video: VideoEntity?) {
        video?.let {
            _fullscreenVideoState.value = Video(
                accountId = it.accountId,
                policyKey = it.policyKey,
                videoId = it.videoId,
                videoUrl_na = it.adUrl ?: "",
                videoTitle = it.title ?: "",
                videoMediaImage = it.image ?: "",
            )
        }
    }
    // endregion

    companion object {
        /**
         * Name of the query parameter that handlePlayFallbackLink opens instead of the raw link.
         */
        private const val PLAY_URI_QUERY_PARAMETER_FALLBACK = "fallback"
    }
}
