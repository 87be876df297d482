/*
 * Starts the process-wide services when the process is created: crash reporting, logging, maps,
 * Cloudinary, login callbacks, two core-domain setups, the ad SDK, remote configuration and
 * Airship push. onCreate runs these in a fixed order, and each init step uses collaborators that
 * Hilt injects into the fields during super.onCreate(). The ad and configuration fetches run in
 * main-thread coroutines, so they finish after onCreate returns. The class also supplies
 * WorkManager's configuration and opens a private SharedPreferences file into sharedPrefsApp.
 */
package dk.tv2.vejr

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Configuration
import com.bugsnag.android.Bugsnag
import com.cloudinary.android.MediaManager
import com.google.android.gms.maps.MapsInitializer
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.NotificationProvider
import dagger.hilt.android.HiltAndroidApp
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.ad.domain.util.initPrebidSdk
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.domain.repository.configuration.ConfigurationRepository
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.vejr.main.CoreDomain
import dk.tv2.vejr.util.airship.UrbanAirshipController
import dk.tv2.vejr.util.airship.utils.AirshipNotificationProvider
import dk.tv2.vejr.util.work.WeatherWorkerFactory
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Extends Hilt's base class for Application, which performs the field injection for the members
 * below.
 */
@HiltAndroidApp(Application::class)
class VejretApplication : Hilt_VejretApplication(), Configuration.Provider {

    @Inject
    lateinit var serverEndpointRepository: ServerEndpointRepository

    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    @Inject
    lateinit var appConfigurationRepository: ConfigurationRepository

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var uiModeDataStore: UiModeDataStore

    @Inject
    lateinit var airshipController: UrbanAirshipController

    @Inject
    lateinit var airshipNotificationProvider: AirshipNotificationProvider

    @Inject
    lateinit var pushTagRepository: PushTagRepository

    @Inject
    lateinit var adRepository: AdRepository



    /**
     * Both core domains receive this lambda rather than a fixed value, so consent is read again on
     * each call instead of once at startup. It returns true only when the SDK reports status 1 for
     * this group id, and any other status gives false.
     */
    private val isCmpAccepted: () -> Boolean = {
        val otSDK = OTPublishersHeadlessSDK(this)
        otSDK.getConsentStatusForGroupId("IAB2V2_1") == 1
    }

    /**
     * Set in onCreate from PREFERENCE_FILE_KEY in private mode, so reading it before onCreate
     * throws.
     */
    lateinit var sharedPrefsApp: SharedPreferences

    override fun onCreate() {
        // Must stay first, because Hilt injects the fields here and every init call below uses
        // them.
        super.onCreate()

        Bugsnag.start(this)
        Timber.plant(Timber.DebugTree())

        // Init the Google Maps SDK with the LATEST renderer
        initMaps()

        // Initializing sharedPrefs for app
        sharedPrefsApp = applicationContext.getSharedPreferences(
            PREFERENCE_FILE_KEY, Context.MODE_PRIVATE
        )


        initLogin()
        initCloudinary()
        initCore()
        // The main dispatcher queues this body, so the ad definition is fetched only after
        // onCreate returns. A null definition passes a null context to initPrebidSdk.
        MainScope().launch {
            val definition = adRepository.getAdAppDefinition()
            this@VejretApplication.initPrebidSdk(definition?.context)
        }
        fetchAppConfiguration()
        initAirship()
    }

    private fun initAirship() {
        // The ready callback is registered before take-off, so the notification provider and the
        // enabled flag are applied once Airship finishes starting.
        UAirship.shared {
            it.pushManager.notificationProvider = airshipNotificationProvider
            it.pushManager.isUserNotificationsEnabled = true
        }
        Autopilot.automaticTakeOff(this)
    }

    /**
     * WorkManager reads this through Configuration.Provider when it initializes on demand. Each
     * read builds a fresh configuration with INFO-level logging and the app's worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(WeatherWorkerFactory())
            .build()

    private fun initMaps() {
        // Asking for LATEST does not guarantee it. The callback reports which renderer the SDK
        // actually chose, and that choice is only logged.
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST
        ) { renderer ->
            when (renderer) {
                MapsInitializer.Renderer.LATEST -> Timber.d("The LATEST version of the renderer is used.")
                MapsInitializer.Renderer.LEGACY -> Timber.d("The LEGACY version of the renderer is used.")
            }
        }
    }

    private fun initCloudinary() {
        // Setting up the Cloudinary media manager
        // Uploads go to Cloudinary's address, or to the setting "cloudinary.service.url" where set.
        val cloudinaryConfiguration = mapOf(CLOUD_NAME to TV2DKCMS) +
            listOfNotNull(System.getProperty("cloudinary.service.url")?.let { "upload_prefix" to it })
        // Example: with the property unset, listOfNotNull yields an empty list and the map holds
        // only cloud_name. With the property set, upload_prefix is added as a second entry.
        MediaManager.init(applicationContext, cloudinaryConfiguration)
    }

    private fun initLogin() {
        // Analytics.shared may be null, and then the login and logout events are skipped. On
        // logout, analytics is told first, and then a main-thread coroutine resets the endpoint to
        // Production and the UI mode to LIGHT.
        loginUseCase.setLoginListener(
            onLogin = { traceId -> Analytics.shared?.onLogin(traceId) },
            onLogout = {
                Analytics.shared?.onLogout()
                MainScope().launch {
                    serverEndpointRepository.updateServerEndpoint(ServerEndpoint.Production)
                    uiModeDataStore.setUiMode(UiMode.LIGHT)
                }
            }
        )
    }

    private fun initCore() {
        // Feature flags are fetched through runBlocking, which blocks whichever thread the core
        // calls it from until the suspend fetch completes.
        CoreDomain.init(
            context = this,
            appIdentifier = AppIdentifier.WEATHER,
            version = 1,
            fetchPushTags = pushTagRepository::fetchPushTagsInCore,
            fetchFeatureFlags = { appId -> runBlocking { featureFlagRepository.fetchFeatureFlags(appId) } },
            isTablet = resources.getBoolean(R.bool.is_tablet),
            isCmpAccepted = isCmpAccepted,
        )
        // The core library reads its own CoreDomain: it gets the same settings.
        dk.tv2.android.core.domain.CoreDomain.init(
            this, AppIdentifier.WEATHER, 1, {}, {}, resources.getBoolean(R.bool.is_tablet), isCmpAccepted = isCmpAccepted,
        )
    }

    private fun fetchAppConfiguration() {
        // Fire-and-forget: onCreate does not wait for this fetch, and nothing here observes its
        // result.
        MainScope().launch {
            appConfigurationRepository.fetchConfigurations(AppIdentifier.WEATHER.id)
        }
    }

    companion object {
        /**
         * Names the private SharedPreferences file opened in onCreate.
         */
        const val PREFERENCE_FILE_KEY = "dk.tv2.vejr.PREFERENCE_FILE_KEY"
        const val WEATHER_API_APP_ID = "vejret_ios2013"
        /**
         * Cloudinary account name, stored under the CLOUD_NAME key in initCloudinary.
         */
        private const val TV2DKCMS = "tv2dkcms"
        private const val CLOUD_NAME = "cloud_name"
    }
}
