/*
 * Sends app analytics to the Adobe Mobile SDK and mirrors screen views to an internal log service
 * when one is configured. Construction does the setup. It hands the application to MobileCore,
 * picks opt-in or opt-out, configures the app id and registers the SDK extensions. Every tracking
 * method then builds a fresh String-to-String map and fills it through applyGlobalVariables and
 * applyProfileVariables. The map goes out as a state or an action. Consent, login status, trace
 * id, session count and the first-launch flag live in sharedPreferences and are shared by all
 * methods. Calling saveUserDataforTracking or deleteUserDataForTracking changes what every later
 * event reports about the user.
 */
package dk.tv2.adobe

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.VisitorID
import dk.tv2.log.DataObject
import dk.tv2.log.LogApi
import dk.tv2.statisticutil.ConsentUtil
import dk.tv2.statisticutil.MarketplaceUtil
import dk.tv2.statisticutil.StatisticsHelper
import dk.tv2.statisticutil.adobe.GoogleAdvertisingId
import dk.tv2.statisticutil.adobe.McvidUseCase
import kotlinx.datetime.Clock
import org.json.JSONObject

/**
 * The sharedPreferences store holds this helper's own keys. defaultSharedPreferences is only read
 * for the "internalTag" entry that switches on internal logging of screen views.
 */
class AdobeHelper(
    private val sharedPreferences: SharedPreferences,
    private val defaultSharedPreferences: SharedPreferences,
    private val debug: Boolean,
    private val application: Application,
    private val consentUtil: ConsentUtil,
) {
    /**
     * applyProfileVariables overwrites this on every pass before writing it into the map, so each
     * event carries a freshly fetched value.
     */
    private var  mcvid : String = ""

    /**
     * Nothing in this class reads KEY_USER_CONSENT back; the opt-in decision in init comes from
     * consentUtil instead.
     */
    fun saveConsentForTracking(consentGiven: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_USER_CONSENT, consentGiven).apply()
    }

    /**
     * After this, applyProfileVariables adds the trace id to every event and syncs it as an
     * authenticated identifier. apply() updates the in-memory preferences at once, so the very
     * next event already sees the change.
     */
    fun saveUserDataforTracking(traceId: String) {
        sharedPreferences.edit()
            .putString(KEY_USER_TRACE_ID, traceId)
            .putString(KEY_USER_LOGINSTATUS, LOGGED_IN)
            .apply()
    }

    /**
     * Writes an empty trace id and NOT_LOGGED_IN, so later events carry only the login status,
     * with no trace id and no identifier sync.
     */
    fun deleteUserDataForTracking() {
        sharedPreferences.edit()
            .putString(KEY_USER_TRACE_ID, "")
            .putString(KEY_USER_LOGINSTATUS, NOT_LOGGED_IN)
            .apply()
    }

    /**
     * The choice depends on the debug flag and the package name. Debug selects the stage ids,
     * release selects production ids, and an unknown package keeps ADOBE_APP_ID_UNKNOWN in both
     * modes. Example: package SPORT_APP_ID with debug false returns ADOBE_APP_ID_SPORT_PRODUCTION.
     */
    private fun getAdobeID(): String {
        var adobeId = ADOBE_APP_ID_UNKNOWN

        if (debug) {
            // The debug log level is switched on only as a side effect of this lookup, which runs
            // during init before configureWithAppID.
            MobileCore.setLogLevel(LoggingMode.DEBUG)
            when (application.packageName) {
                SPORT_APP_ID -> {
                    adobeId = ADOBE_APP_ID_SPORT_STAGE
                }
                NEWS_APP_ID -> {
                    adobeId = ADOBE_APP_ID_NEWS_STAGE
                }
                WEATHER_APP_ID -> {
                    adobeId = ADOBE_APP_ID_WEATHER_STAGE
                }
                TVTID_APP_ID -> {
                    adobeId = ADOBE_APP_ID_TVTID_STAGE
                }
                else -> {
                }
            }
        } else {
            when (application.packageName) {
                SPORT_APP_ID -> {
                    adobeId = ADOBE_APP_ID_SPORT_PRODUCTION
                }
                NEWS_APP_ID -> {
                    adobeId = ADOBE_APP_ID_NEWS_PRODUCTION
                }
                WEATHER_APP_ID -> {
                    adobeId = ADOBE_APP_ID_WEATHER_PRODUCTION
                }
                TVTID_APP_ID -> {
                    adobeId = ADOBE_APP_ID_TVTID_PRODUCTION
                }
                else -> {
                }
            }
        }
        return adobeId
    }

    /**
     * The count starts from 0 when the key is absent, so the first tracked screen after install or
     * after resetSessionCount stores 1.
     */
    private fun updateSessionCount() {
        val currentSessionCount = sharedPreferences.getInt(KEY_SESSION_COUNT, 0) + 1
        sharedPreferences.edit()
            .putInt(KEY_SESSION_COUNT, currentSessionCount)
            .apply()
    }

    /**
     * init calls this right after reading isFirstLaunch, so the first-launch answer is true for
     * only one construction per install or data wipe.
     */
    private fun setFirstLaunchFalse() {
        sharedPreferences.edit()
            .putBoolean(KEY_FIRST_LAUNCH, false)
            .apply()
    }

    /**
     * It defaults to true when the key is missing, which is what lets the very first construction
     * opt in before any consent exists.
     */
    private fun isFirstLaunch(): Boolean {
        return sharedPreferences.getBoolean(KEY_FIRST_LAUNCH, true)
    }

    /**
     * After this, the next screenTrackingAdobe stores 1.
     */
    fun resetSessionCount() {
        sharedPreferences.edit()
            .putInt(KEY_SESSION_COUNT, 0)
            .apply()
    }

    /**
     * Returns 0 when no screen has been counted yet.
     */
    fun getSessionCount(): Int {
        return sharedPreferences.getInt(KEY_SESSION_COUNT, 0)
    }

    /**
     * The state name is eventHolder.screenName when it is non-empty, otherwise stateKey. Example:
     * stateKey "frontpage" with an empty screenName tracks "frontpage". Global and profile keys go
     * in first, then the optional sport and article keys.
     */
    suspend fun screenTrackingAdobe(
        stateKey: String,
        eventHolder: StatisticsHelper.EventDataHolder,
        isArticle: Boolean,
    ) {
        val contextData = HashMap<String, String>()
        var screenNameValue = stateKey

        if (eventHolder.screenName.isNotEmpty()) {
            screenNameValue = eventHolder.screenName
        }

        applyGlobalVariables(contextData, screenNameValue)
        applyProfileVariables(contextData)
        // The sport key is added only when set, so no empty content.sport value is sent.
        if (eventHolder.sport.isNotEmpty()) {
            applySportValue(eventHolder, contextData)
        }

        if (isArticle) {
            applyEventArticleTracking(eventHolder, contextData)
        }

        // When an internal tag is set, the tracked data is also sent to the internal log service
        val tag = defaultSharedPreferences.getString("internalTag", "") ?: ""
        // The internal send is awaited before trackState, so its duration delays the SDK call. It
        // also adds a "screenName" key to the shared map, and that key then goes to the SDK too.
        if (tag.isNotEmpty()) {
            sendInternalLogData(contextData, screenNameValue, tag)
        }

        Log.d(TAG, "screenTracking : $contextData ")
        MobileCore.trackState(screenNameValue, contextData)
        // The count rises only after the state reaches the SDK, so an exception earlier in this
        // method leaves it unchanged.
        updateSessionCount()
    }

    /**
     * Mutates the caller's map, then serialises it to JSON. The JSON is wrapped in a DataObject
     * with the current epoch milliseconds and the tag. The unchecked cast only adapts the map's
     * declared type for the JSONObject constructor.
     */
    private suspend fun sendInternalLogData(contextData: HashMap<String, String>, screenName: String, tag: String) {
        contextData["screenName"] = screenName
        @Suppress("UNCHECKED_CAST")
        val json = JSONObject(contextData as Map<String?, Any?>).toString()
        val logData = DataObject(Clock.System.now().toEpochMilliseconds(), tag, json)
        Log.d(TAG, "internal logging : $logData ")
        // Any Exception from building LogApi or sending is caught and logged at debug level, so a
        // failed internal send does not stop the screen from being tracked.
        try {
            val logApi = LogApi()
            logApi.sendStatistics(tag, logData, SECRET)
        } catch (exception: Exception) {
            Log.d("internal logging fejl ", exception.localizedMessage.toString())
        }
    }

    private fun applySportValue(dataHolder: StatisticsHelper.EventDataHolder, contextData: HashMap<String, String>) {
        contextData[ADOBE_CONTENT_SPORT_KEY] = dataHolder.sport
    }

    /**
     * Starts an SDK lifecycle session with site, platform and profile data. It has no screen name
     * and no installed-app flags, since applyGlobalVariables is not called. stopCollectLifeCycle
     * pauses the session this starts.
     */
    suspend fun startCollectLifeCycle() {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_CONTENT_SITE] = AppIdProvider.appId
        contextData[ADOBE_CONTENT_PLATFORM] = APP_CONTENT_PLATFORM_VALUE
        applyProfileVariables(contextData)
        Log.d(TAG, "collectLifecycle : $contextData ")
        MobileCore.lifecycleStart(contextData)
    }

    fun stopCollectLifeCycle() {
        MobileCore.lifecyclePause()
    }

    /**
     * The action name is the screen name itself, and the share flag is sent as ACTIVE.
     */
    suspend fun socialShare(screenName: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_ACTION_SOCIAL_SHARE] = ACTIVE
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction(screenName, contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * Records leaving the app, with the target url under the exit-link label key. Site and
     * platform are written again by applyGlobalVariables with the same values, so the result does
     * not change.
     */
    suspend fun exitLink(screenName: String, url: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_ACTION] = ADOBE_ACTION_EXIT_LINK_NAME
        contextData[ADOBE_ACTION_EXIT_LINK_KEY] = url
        contextData[ADOBE_CONTENT_SITE] = AppIdProvider.appId
        contextData[ADOBE_CONTENT_PLATFORM] = APP_CONTENT_PLATFORM_VALUE
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction(screenName, contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * Unlike the other actions, the action name here is the fixed ADOBE_ACTION_PLAY_CLICKED_KEY.
     * screenName appears only as the content screen name.
     */
    suspend fun tv2PlayLinkClicked(screenName: String, videoId: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_ACTION_PLAY_LINK_CLICKED] = ACTIVE
        contextData[ADOBE_ACTION_PLAY_VIDEO_ID] = videoId
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction(ADOBE_ACTION_PLAY_CLICKED_KEY, contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * stateChange chooses between a state named "log in" and an action named "loginEvent". Both
     * carry the active-login flag. The profile part reflects the login status stored at call time,
     * so saving the trace id first makes this event include it.
     */
    suspend fun loginSuccess(stateChange: Boolean, screenName: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_SEGMENT_EVENT_ACTIVE_LOGIN] = ACTIVE
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        val eventName = "loginEvent"
        if (stateChange) {
            MobileCore.trackState("log in", contextData)
        } else {
            MobileCore.trackAction(eventName, contextData)
        }
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * Sent as the same "userInteraction" action as userInteractions and trackBEvent. The screen
     * name is the label, and the new sport goes under the content.sport key that
     * screenTrackingAdobe also uses.
     */
    suspend fun changedSport(sport: String, screenName: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_EVENT_USER_INTERACTION_LABEL_KEY] = screenName
        contextData[ADOBE_CONTENT_SPORT_KEY] = sport
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction("userInteraction", contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * Differs from trackBEvent only in that the screen title is added under the detail key.
     */
    suspend fun userInteractions(screenName: String, screenTitle: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_EVENT_USER_INTERACTION_LABEL_KEY] = screenName
        contextData[ADOBE_EVENT_USER_INTERACTION_DETAIL_KEY] = screenTitle
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction("userInteraction", contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * The smallest "userInteraction" event: the label plus the global and profile data.
     */
    suspend fun trackBEvent(screenName: String) {
        val contextData = HashMap<String, String>()
        contextData[ADOBE_EVENT_USER_INTERACTION_LABEL_KEY] = screenName
        applyGlobalVariables(contextData, screenName)
        applyProfileVariables(contextData)
        MobileCore.trackAction("userInteraction", contextData)
        Log.d(TAG, "$screenName : $contextData")
    }

    /**
     * Overwrites any earlier value under these keys. The four installed-app checks are written as
     * the strings "true" or "false" because the map only holds strings.
     */
    private fun applyGlobalVariables(contextData: HashMap<String, String>, screenName: String) {
        contextData[ADOBE_CONTENT_SCREEN_NAME] = screenName
        contextData[ADOBE_CONTENT_SITE] = AppIdProvider.appId
        contextData[ADOBE_CONTENT_PLATFORM] = APP_CONTENT_PLATFORM_VALUE
        contextData[ADOBE_CONTENT_PLAY_INSTALLED] = if (MarketplaceUtil(application).isPlayInstalled()) "true" else "false"
        contextData[ADOBE_CONTENT_SPORT_INSTALLED] = if (MarketplaceUtil(application).isSportsInstalled()) "true" else "false"
        contextData[ADOBE_CONTENT_WEATHER_INSTALLED] = if (MarketplaceUtil(application).isWeatherInstalled()) "true" else "false"
        contextData[ADOBE_CONTENT_TVTID_INSTALLED] = if (MarketplaceUtil(application).isTvTidInstalled()) "true" else "false"
    }

    /**
     * Suspends while fetching the mcvid. Only a stored status exactly equal to LOGGED_IN adds the
     * trace id and syncs it under "traceId" as authenticated. The advertising-id key is left out
     * entirely when getAdId returns null.
     */
    private suspend fun applyProfileVariables(contextData: HashMap<String, String>) {
        mcvid = McvidUseCase.getMcvid()
        val traceID = sharedPreferences.getString(KEY_USER_TRACE_ID, "")
        // A null or empty stored status becomes NOT_LOGGED_IN. So both a fresh install and a state
        // after deleteUserDataForTracking skip the trace id.
        var loginStatus = sharedPreferences.getString(KEY_USER_LOGINSTATUS, NOT_LOGGED_IN) ?: ""
        if (loginStatus.isEmpty()) {
            loginStatus = NOT_LOGGED_IN
        }
        if (loginStatus == LOGGED_IN) {
            // A null trace id is written as an empty string, because the map cannot hold null.
            contextData[ADOBE_SEGMENT_TRACE_ID] = traceID ?: ""
            Identity.syncIdentifier("traceId", traceID, VisitorID.AuthenticationState.AUTHENTICATED)
        }
        contextData[ADOBE_SEGMENT_LOGIN_STATUS] = loginStatus
        contextData[ADOBE_SEGMENT_MCV_ID] = mcvid
        // Set up Google Ad id for device
        val aaId = GoogleAdvertisingId.getAdId(application)
        if (aaId != null) {
            contextData[ADOBE_SEGMENT_AA_ID] = aaId
        }
    }

    /**
     * The view flag and uuid are always written, even when the uuid is empty. Clicked, breaking,
     * live and video flags are added only when true, and the position only when typeOfPage is
     * non-empty.
     */
    private fun applyEventArticleTracking(dataHolder: StatisticsHelper.EventDataHolder, contextData: HashMap<String, String>) {
        contextData[ADOBE_ACTION_ARTICLE_VIEW] = ACTIVE
        if (dataHolder.isArticlePositionClicked) {
            contextData[ADOBE_ACTION_ARTICLE_CLICKED] = ACTIVE
        }

        if (dataHolder.typeOfPage.isNotEmpty()) {
            contextData[ADOBE_ACTION_ARTICLE_POSITION] = dataHolder.typeOfPage
        }

        contextData[ADOBE_ACTION_UUID] = dataHolder.articleUUID

        if (dataHolder.breakingArticle) {
            contextData[ADOBE_ACTION_ARTICLE_BREAKING] = ACTIVE
        }
        if (dataHolder.liveArticle) {
            contextData[ADOBE_ACTION_ARTICLE_LIVE] = ACTIVE
        }
        if (dataHolder.videoArticle) {
            contextData[ADOBE_ACTION_VIDEO_ARTICLE_VIEWED] = ACTIVE
        }
    }

    /**
     * The application is handed over before privacy, configuration and extension registration.
     * Opt-in happens when there is consent, the user is logged in, or it is the first launch;
     * otherwise opt-out. Example: a fresh install without consent opts in, and the next
     * construction without consent opts out.
     */
    init {
        MobileCore.setApplication(application)
        if (consentUtil.isConsentGivenOrUserLoggedIn() || isFirstLaunch()) {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        } else {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT)
        }
        setFirstLaunchFalse()
        MobileCore.configureWithAppID(getAdobeID())
        MobileCore.registerExtensions(
            listOf(
                Lifecycle.EXTENSION,
                Analytics.EXTENSION,
                Identity.EXTENSION,
                CampaignClassic.EXTENSION,
                Media.EXTENSION,
            ),
        ) {
            // callback after all extensions have been registered with the SDK
            Log.d("Adobe", "AEP Mobile SDK is initialized")
        }

        // The return value is discarded here; applyProfileVariables fetches the id again for each
        // event.
        McvidUseCase.getMcvid()
    }

    /**
     * Constants without private are visible outside the class, including the preference keys and
     * login-status strings that describe the state stored by this helper.
     */
    companion object {
        private const val TAG = "AdobeHelper"
        private const val WEATHER_APP_ID = "dk.tv2.vejr"
        private const val SPORT_APP_ID = "dk.tv2.sport"
        private const val TVTID_APP_ID = "dk.tv2.tvtid"
        private const val NEWS_APP_ID = "dk.tv2.nyhedscenter"
        private const val ADOBE_ACTION = "a.action"
        private const val ADOBE_ACTION_EXIT_LINK_KEY = "action.exitlinklabel"
        private const val ADOBE_ACTION_EXIT_LINK_NAME = "Exit link app"
        private const val ADOBE_ACTION_SOCIAL_SHARE = "action.socialShare"
        private const val ADOBE_CONTENT_PLATFORM = "content.platform"
        private const val APP_CONTENT_PLATFORM_VALUE = "android app"
        private const val ADOBE_SEGMENT_LOGIN_STATUS = "segment.loginStatus"
        private const val ADOBE_SEGMENT_MCV_ID = "segment.mcvid"
        private const val ADOBE_SEGMENT_AA_ID = "segment.idfa"
        private const val ADOBE_ACTION_PLAY_LINK_CLICKED = "action.playLinkClicked"
        private const val ADOBE_ACTION_PLAY_VIDEO_ID = "action.playVideoId"
        /**
         * applyProfileVariables compares against this value exactly; any other stored status is
         * treated as not logged in.
         */
        const val LOGGED_IN = "logged in"
        const val NOT_LOGGED_IN = "not logged in"
        const val KEY_USER_LOGINSTATUS = "keyUserLoginStatus"
        const val KEY_SESSION_COUNT = "keySessionCount"
        private const val ADOBE_CONTENT_PLAY_INSTALLED = "content.playInstalled"
        private const val ADOBE_CONTENT_TVTID_INSTALLED = "content.tvtidInstalled"
        private const val ADOBE_CONTENT_NEWS_INSTALLED = "content.nyhederInstalled"
        private const val ADOBE_CONTENT_WEATHER_INSTALLED = "content.vejretInstalled"
        private const val ADOBE_CONTENT_SPORT_INSTALLED = "content.sportInstalled"
        /**
         * getAdobeID returns this for any package name that is not one of the four app ids.
         */
        const val ADOBE_APP_ID_UNKNOWN = "unknown"
        const val ADOBE_APP_ID_WEATHER_STAGE = "YOUR_ADOBE_APP_ID_WEATHER_STAGE"
        const val ADOBE_APP_ID_WEATHER_PRODUCTION = "YOUR_ADOBE_APP_ID_WEATHER_PRODUCTION"
        const val ADOBE_APP_ID_NEWS_STAGE = "YOUR_ADOBE_APP_ID_NEWS_STAGE"
        const val ADOBE_APP_ID_NEWS_PRODUCTION = "YOUR_ADOBE_APP_ID_NEWS_PRODUCTION"
        const val ADOBE_APP_ID_SPORT_STAGE = "YOUR_ADOBE_APP_ID_SPORT_STAGE"
        const val ADOBE_APP_ID_SPORT_PRODUCTION = "YOUR_ADOBE_APP_ID_SPORT_PRODUCTION"
        const val ADOBE_APP_ID_TVTID_STAGE = "YOUR_ADOBE_APP_ID_TVTID_STAGE"
        const val ADOBE_APP_ID_TVTID_PRODUCTION = "YOUR_ADOBE_APP_ID_TVTID_PRODUCTION"
        const val KEY_FIRST_LAUNCH = "keyFirstLaunch"
        private const val ADOBE_CONTENT_SCREEN_NAME = "content.screenName"
        private const val ADOBE_EVENT_USER_INTERACTION_LABEL_KEY = "action.userInteractionLabel"
        private const val ADOBE_EVENT_USER_INTERACTION_DETAIL_KEY = "action.userInteractionDetail"
        private const val ADOBE_CONTENT_SITE = "content.site"
        private const val ADOBE_CONTENT_SPORT_KEY = "content.sport"
        private const val ADOBE_SEGMENT_EVENT_ACTIVE_LOGIN = "segment.activeLogin"
        private const val ADOBE_SEGMENT_TRACE_ID = "segment.traceid"
        private const val KEY_USER_TRACE_ID = "keyUserTraceId"
        /**
         * The common value for every on/off flag key; flags that are off are left out of the map
         * rather than sent with another value.
         */
        private const val ACTIVE = "1"

        private const val ADOBE_ACTION_PLAY_CLICKED_KEY = "TV2 Play Link Clicked"
        private const val ADOBE_ACTION_ARTICLE_VIEW = "action.articleView"
        private const val ADOBE_ACTION_ARTICLE_CLICKED = "action.articleClicked"
        private const val ADOBE_ACTION_ARTICLE_POSITION = "action.positionArticle"
        private const val ADOBE_ACTION_UUID = "action.uuid"
        private const val ADOBE_ACTION_ARTICLE_BREAKING = "action.articleBreaking"
        private const val ADOBE_ACTION_ARTICLE_LIVE = "action.articleLive"
        private const val ADOBE_ACTION_VIDEO_ARTICLE_VIEWED = "action.videoArticleViewed"

        const val KEY_USER_CONSENT = "keyUserConsentStatus"
        const val SECRET = "YOUR_LOG_API_SECRET"
    }
}
