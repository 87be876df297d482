/*
 * Wires the Adobe mobile SDK into the app and turns the app's analytics events into SDK calls.
 * Construction runs the SDK setup once, and afterwards callers drive it through the lifecycle
 * calls, post and reset. Each posted event follows one path: its name is built from its mutation
 * mode, a map of shared values is filled from prefs, installed-app checks and the ad-tracking
 * lookup, and event and article fields are added before it goes out as a state or an action. Login
 * and consent state from prefs decide both the app id the SDK is configured with and whether a
 * trace id is synced.
 */
package dk.tv2.android.core.analytics.adobe

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.VisitorID
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.analytics.generator.AnalyticsType
import dk.tv2.android.core.analytics.generator.MutationMode
import dk.tv2.android.core.analytics.util.appid.isNewsInstalled
import dk.tv2.android.core.analytics.util.appid.isPlayInstalled
import dk.tv2.android.core.analytics.util.appid.isSportsInstalled
import dk.tv2.android.core.analytics.util.appid.isTvtidInstalled
import dk.tv2.android.core.analytics.util.appid.isWeatherInstalled
import dk.tv2.android.core.analytics.util.data.AnalyticsData
import dk.tv2.android.core.analytics.util.prefs.PrefsUtil
import dk.tv2.android.core.common.util.AppIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class AdobeUtil(
    private val application: Application,
    private val prefs: PrefsUtil,
    private val isDebug: Boolean
) {
    /**
     * Starts empty and is filled only when the identity callback in onCreated runs, so any event
     * built before then carries an empty value under the MCVID key.
     */
    private var mcvId = ""

    init {
        onCreated()
    }

    private fun onCreated() {
        MobileCore.setApplication(application)
        // Opt-in is set before configuration, so the SDK starts opted in whatever the cookieless
        // state is; reset is where cookieless state changes the privacy status.
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        // The app id depends on login, consent and debug state as they are at construction; later
        // changes to these prefs take effect only through reset.
        MobileCore.configureWithAppID(getAdobeAppId())
        MobileCore.setLogLevel(getAdobeLoggingMode())
        val extensions = listOf(
            Lifecycle.EXTENSION,
            Analytics.EXTENSION,
            Identity.EXTENSION,
            CampaignClassic.EXTENSION,
            Media.EXTENSION
        )
        MobileCore.registerExtensions(extensions) { Timber.i("AEP Mobile SDK is initialized.") }
        // The id comes back through a callback rather than a return value, which is why it is kept
        // in a mutable field.
        Identity.getExperienceCloudId { mcvId = it }
        // This runs on every construction, not only the first one, so the flag is false once any
        // instance has been created.
        prefs.isFirstLaunch = false
    }

    /**
     * Reconfigures with the id that matches the current login and consent state. When cookieless,
     * the status is set to opt-out and then back to opt-in; the order matters, because the reverse
     * order would leave the SDK opted out.
     */
    fun reset() {
        MobileCore.configureWithAppID(getAdobeAppId())
        if (isCookieless()) {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT)
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        } else {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        }
    }

    suspend fun startLifecycle() {
        val data = HashMap<String, String>()
        // No event name is passed, so the SCREEN_NAME value is an empty string for lifecycle
        // starts.
        applyCommonValues(data)
        MobileCore.lifecycleStart(data)
    }

    fun pauseLifecycle() {
        MobileCore.lifecyclePause()
    }

    suspend fun post(event: Analytic, data: AnalyticsData) {
        val name = getMutatedEventName(event = event, data = data)
        val commonData = HashMap<String, String>()
        applyCommonValues(commonData, name)
        // applyEventValues fills and returns the same map it is given, so commonData and valueData
        // are one object.
        val valueData = applyEventValues(commonData, event, data)
        when (event.type) {
            AnalyticsType.screen -> {
                MobileCore.trackState(name, valueData)
            }

            AnalyticsType.aEvent -> {
                MobileCore.trackAction(name, valueData)
            }

            AnalyticsType.bEvent -> {
                // A bEvent also carries its name in lower case, e.g. "Menu|Open" gives
                // "menu|open", and is then sent as an action like aEvent.
                valueData[AdobeTrackingKey.USER_INTERACTION.value] = name.lowercase()
                MobileCore.trackAction(name, valueData)
            }
        }
    }

    /**
     * Overwrites the shared keys in the given map and returns that same map. It suspends because
     * of the ad-tracking lookup, and it has a side effect: whenever the user is logged in, every
     * call syncs the trace id as an authenticated identifier.
     */
    private suspend fun applyCommonValues(
        hashMap: HashMap<String, String>,
        eventName: String = ""
    ): HashMap<String, String> {
        hashMap[AdobeTrackingKey.SCREEN_NAME.value] = eventName
        hashMap[AdobeTrackingKey.SITE.value] =
            getAdobeSiteValue(dk.tv2.android.core.analytics.Analytics.appIdentifier)
        hashMap[AdobeTrackingKey.PLATFORM.value] = "android app"
        hashMap[AdobeTrackingKey.LOGIN_STATUS.value] = prefs.logInStatus
        hashMap[AdobeTrackingKey.MCVID.value] = mcvId
        // Each installed-app check is written as the string "true" or "false", since the map holds
        // only strings.
        hashMap[AdobeTrackingKey.HAS_NEWS.value] = if (application.isNewsInstalled()) "true" else "false"
        hashMap[AdobeTrackingKey.HAS_PLAY.value] = if (application.isPlayInstalled()) "true" else "false"
        hashMap[AdobeTrackingKey.HAS_SPORT.value] = if (application.isSportsInstalled()) "true" else "false"
        hashMap[AdobeTrackingKey.HAS_WEATHER.value] = if (application.isWeatherInstalled()) "true" else "false"
        hashMap[AdobeTrackingKey.HAS_TVTID.value] = if (application.isTvtidInstalled()) "true" else "false"
        hashMap[AdobeTrackingKey.IDFA.value] = getIdfa()
        if (prefs.isLoggedIn) {
            hashMap[AdobeTrackingKey.TRACE_ID.value] = prefs.traceId
            Identity.syncIdentifier(
                "traceId",
                prefs.traceId,
                VisitorID.AuthenticationState.AUTHENTICATED
            )
        }
        return hashMap
    }

    /**
     * Adds article keys first and then the event-specific key; only exitLinkEvent and
     * shareArticleEvent add one, both taken from the data's name, and a null name becomes an empty
     * string.
     */
    private fun applyEventValues(
        data: HashMap<String, String>,
        event: Analytic,
        analyticsData: AnalyticsData
    ): HashMap<String, String> {
        applyArticleValues(data, analyticsData)
        when (event) {
            Analytic.exitLinkEvent -> {
                data[AdobeTrackingKey.EXIT_LINK.value] = analyticsData.name.orEmpty()
            }
            Analytic.shareArticleEvent -> {
                data[AdobeTrackingKey.SOCIAL_SHARE.value] = analyticsData.name.orEmpty()
            }
            else -> Unit
        }
        return data
    }

    /**
     * Does nothing when articleData is null. Flags that are null count as false and give "0".
     * ARTICLE_CLICKED is either set to "1" or left out, never "0", and POSITION_ARTICLE is empty
     * when source is null.
     */
    private fun applyArticleValues(
        data: HashMap<String, String>,
        analyticsData: AnalyticsData
    ): HashMap<String, String> {
        analyticsData.articleData?.let {
            data[AdobeTrackingKey.ARTICLE_VIEW.value] = "1"
            data[AdobeTrackingKey.UUID.value] = it.id.orEmpty()
            data[AdobeTrackingKey.POSITION_ARTICLE.value] = analyticsData.source.orEmpty()
            data[AdobeTrackingKey.ARTICLE_BREAKING.value] = if (it.isBreaking == true) "1" else "0"
            data[AdobeTrackingKey.ARTICLE_LIVE.value] = if (it.isLive == true) "1" else "0"
            data[AdobeTrackingKey.ARTICLE_HAS_VIDEO.value] = if (it.hasVideo == true) "1" else "0"
            if (analyticsData.source?.let { it1 -> isArticleClicked(it1) } == true) {
                data[AdobeTrackingKey.ARTICLE_CLICKED.value] = "1"
            }
        }
        return data
    }

    /**
     * Example for append: event value "login", loginData values "x" then "y", and name "Home" give
     * "login|x|y|Home"; with no name the result ends in a bare "|". For replace, a blank or null
     * name falls back to the event value, and none always uses the event value.
     */
    private fun getMutatedEventName(event: Analytic, data: AnalyticsData): String {
        val dataName = data.name.orEmpty()
        val eventName = event.value.orEmpty()
        // Mutate event name based on mutation mode
        return when (event.mutationMode) {
            MutationMode.append -> {
                val stringBuilder = StringBuilder(eventName)
                if (data.loginData != null) {
                    // Values go in the order the loginData map iterates, and its keys are ignored.
                    for ((_, value) in data.loginData.entries) {
                        stringBuilder.append("|$value")
                    }
                }
                stringBuilder.append("|$dataName").toString()
            }

            MutationMode.replace -> {
                dataName.ifBlank { eventName }
            }

            MutationMode.none -> {
                eventName
            }
        }
    }

    // Advertising id lookup blocks, so it runs on the default dispatcher
    private suspend fun getIdfa(): String {
        // Any exception from the lookup, including one where the service is unavailable, gives
        // IDFA_OFF, so events still get a value for this key.
        return try {
            val isLat = withContext(Dispatchers.Default) {
                AdvertisingIdClient.getAdvertisingIdInfo(application).isLimitAdTrackingEnabled
            }
            // IDFA_ON is returned only when limit-ad-tracking is enabled.
            if (isLat) IDFA_ON else IDFA_OFF
        } catch (e: Exception) {
            IDFA_OFF
        }
    }

    /**
     * Being logged in always wins: a logged-in user is never cookieless. Otherwise the result is
     * the inverse of consent, so only a logged-out user without consent is cookieless.
     */
    private fun isCookieless(): Boolean {
        if (prefs.isLoggedIn) {
            return false
        }
        return !prefs.isConsentGiven
    }

    /**
     * Matching ignores case and looks for any of four substrings, e.g. "Se også nyheder" counts as
     * clicked while "Forside" does not.
     */
    private fun isArticleClicked(source: String): Boolean {
        return source.contains("Link", true) ||
                source.contains("Se også", true) ||
                source.contains("Seneste nyt", true) ||
                source.contains("Mest sete", true)
    }

    /**
     * Picks one of four id sets by cookieless state and debug flag, then by the app identifier. In
     * every branch, PLAY and UNKNOWN both map to ADOBE_APP_ID_UNKNOWN, so PLAY gets no id of its
     * own.
     */
    private fun getAdobeAppId(): String {
        return if (isCookieless()) {
            if (isDebug) {
                when (dk.tv2.android.core.analytics.Analytics.appIdentifier) {
                    AppIdentifier.NEWS -> ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_STAGE
                    AppIdentifier.WEATHER -> ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_STAGE
                    AppIdentifier.SPORT -> ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_STAGE
                    AppIdentifier.TVTID -> ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_STAGE
                    AppIdentifier.UNKNOWN -> ADOBE_APP_ID_UNKNOWN
                    AppIdentifier.PLAY -> ADOBE_APP_ID_UNKNOWN
                }
            } else {
                when (dk.tv2.android.core.analytics.Analytics.appIdentifier) {
                    AppIdentifier.NEWS -> ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION
                    AppIdentifier.WEATHER -> ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION
                    AppIdentifier.SPORT -> ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION
                    AppIdentifier.TVTID -> ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION
                    AppIdentifier.UNKNOWN -> ADOBE_APP_ID_UNKNOWN
                    AppIdentifier.PLAY -> ADOBE_APP_ID_UNKNOWN
                }
            }
        } else {
            if (isDebug) {
                when (dk.tv2.android.core.analytics.Analytics.appIdentifier) {
                    AppIdentifier.NEWS -> ADOBE_APP_ID_NEWS_CONSENT_STAGE
                    AppIdentifier.WEATHER -> ADOBE_APP_ID_WEATHER_STAGE
                    AppIdentifier.SPORT -> ADOBE_APP_ID_SPORT_STAGE
                    AppIdentifier.TVTID -> ADOBE_APP_ID_TVTID_STAGE
                    AppIdentifier.UNKNOWN -> ADOBE_APP_ID_UNKNOWN
                    AppIdentifier.PLAY -> ADOBE_APP_ID_UNKNOWN
                }
            } else {
                when (dk.tv2.android.core.analytics.Analytics.appIdentifier) {
                    AppIdentifier.NEWS -> ADOBE_APP_ID_NEWS_CONSENT_PRODUCTION
                    AppIdentifier.WEATHER -> ADOBE_APP_ID_WEATHER_PRODUCTION
                    AppIdentifier.SPORT -> ADOBE_APP_ID_SPORT_PRODUCTION
                    AppIdentifier.TVTID -> ADOBE_APP_ID_TVTID_PRODUCTION
                    AppIdentifier.UNKNOWN -> ADOBE_APP_ID_UNKNOWN
                    AppIdentifier.PLAY -> ADOBE_APP_ID_UNKNOWN
                }
            }
        }
    }

    /**
     * Debug builds log in full, while other builds log only errors.
     */
    private fun getAdobeLoggingMode(): LoggingMode {
        return if (isDebug) {
            LoggingMode.DEBUG
        } else {
            LoggingMode.ERROR
        }
    }

    companion object {
        private const val IDFA_ON = "none|att"
        private const val IDFA_OFF = "full|att"

        // Adobe Apps
        private const val ADOBE_APP_ID_NEWS_CONSENT_STAGE = "YOUR_ADOBE_APP_ID_NEWS_CONSENT_STAGE"
        private const val ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_STAGE = "YOUR_ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_STAGE"
        private const val ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_STAGE = "YOUR_ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_STAGE"
        private const val ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_STAGE = "YOUR_ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_STAGE"
        private const val ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_STAGE = "YOUR_ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_STAGE"

        private const val ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION = "YOUR_ADOBE_APP_ID_NEWS_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION"
        private const val ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION = "YOUR_ADOBE_APP_ID_WEATHER_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION"
        private const val ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION = "YOUR_ADOBE_APP_ID_SPORT_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION"
        private const val ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION = "YOUR_ADOBE_APP_ID_TVTID_NO_CONSENT_NOT_LOGGED_IN_PRODUCTION"

        private const val ADOBE_APP_ID_NEWS_CONSENT_PRODUCTION = "YOUR_ADOBE_APP_ID_NEWS_CONSENT_PRODUCTION"
        private const val ADOBE_APP_ID_WEATHER_STAGE = "YOUR_ADOBE_APP_ID_WEATHER_STAGE"
        private const val ADOBE_APP_ID_WEATHER_PRODUCTION = "YOUR_ADOBE_APP_ID_WEATHER_PRODUCTION"
        private const val ADOBE_APP_ID_SPORT_STAGE = "YOUR_ADOBE_APP_ID_SPORT_STAGE"
        private const val ADOBE_APP_ID_SPORT_PRODUCTION = "YOUR_ADOBE_APP_ID_SPORT_PRODUCTION"
        private const val ADOBE_APP_ID_TVTID_STAGE = "YOUR_ADOBE_APP_ID_TVTID_STAGE"
        private const val ADOBE_APP_ID_TVTID_PRODUCTION = "YOUR_ADOBE_APP_ID_TVTID_PRODUCTION"
        private const val ADOBE_APP_ID_UNKNOWN = "unknown"

        /**
         * Reads the app identifier that the caller passes, and applyCommonValues passes the global
         * Analytics.appIdentifier, so the site value follows the same app selection as
         * getAdobeAppId. Every enum entry, PLAY included, has its own value here.
         */
        private fun getAdobeSiteValue(identifier: AppIdentifier): String {
            return when (identifier) {
                AppIdentifier.NEWS -> "tv2nyhedsapp"
                AppIdentifier.SPORT -> "tv2sportsapp"
                AppIdentifier.WEATHER -> "tv2vejrapp"
                AppIdentifier.TVTID -> "tv2tvtidapp"
                AppIdentifier.PLAY -> "tv2play"
                AppIdentifier.UNKNOWN -> "tv2unknownapp"
            }
        }
    }
}
