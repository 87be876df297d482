/*
 * Holds the Compose state behind the account and settings page and handles its actions, with all
 * async work run in viewModelScope. onViewReady loads the version label, login status, profile,
 * developer access and device id, then asks the section provider for rows using the login and
 * developer flags. Login and logout record a statistics event before the attempt and another on
 * its outcome, then update the same state fields. Sections are rebuilt only in onViewReady.
 * onItemSelected maps a row tag to a navigation destination, an external browser link, the consent
 * preference UI, or a login prompt.
 */
package dk.tv2.vejr.mypage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.domain.usecase.appconfiguration.AppConfigurationRepository
import dk.tv2.android.core.domain.usecase.developermode.DeveloperModeUsecase
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase
import dk.tv2.android.core.ui.mypage.MyPageItemRowData
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.Profile
import dk.tv2.statisticutil.Statistics
import dk.tv2.statisticutil.StatisticsHelper
import dk.tv2.trackExitLink
import dk.tv2.vejr.R
import dk.tv2.vejr.destinations.DeveloperOptionsScreenDestination
import dk.tv2.vejr.destinations.EditLocationScreenDestination
import dk.tv2.vejr.destinations.NotificationSettingsScreenDestination
import dk.tv2.vejr.destinations.PhotoUploadScreenDestination
import dk.tv2.vejr.destinations.WeatherFeedbackScreenDestination
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.mypage.utils.MyPageSectionItemProvider
import dk.tv2.vejr.util.onetrust.OneTrustEventListener
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All collaborators arrive through the injected constructor; the class creates none of them
 * itself.
 */
class MyPageViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCase,
    private val tv2Login: Tv2Login,
    private val developerModeUseCase: DeveloperModeUsecase,
    private val coreDataStore: CoreDataStore,
    private val myPageSectionItemProvider: MyPageSectionItemProvider,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val statisticsHelper: StatisticsHelper,
    private val oneTrustEventListener: OneTrustEventListener
) : ViewModel() {

    /**
     * Each property is backed by Compose snapshot state, so any composable that reads it
     * recomposes on assignment. This map stays empty until the provider call in onViewReady
     * succeeds.
     */
    var pageSections: ImmutableMap<String, ImmutableList<MyPageItemRowData>> by mutableStateOf(persistentMapOf())
    var appVersion: String by mutableStateOf("")
    /**
     * Set by a successful login or by onViewReady; logout does not reset it.
     */
    var userProfile: Profile? by mutableStateOf(null)
    var isLoggedIn: Boolean by mutableStateOf(false)
    /**
     * Filled only when developer mode is enabled, otherwise stays null.
     */
    var deviceId: String? by mutableStateOf(null)
    var developerModeEnabled: Boolean by mutableStateOf(false)

    /**
     * The attempt event is tracked before login starts. Any exception from login, the developer
     * check or the credential read is caught below and counted as a failed login.
     */
    fun onLogInRequested(activity: Activity) {
        viewModelScope.launch {
            statisticsHelper.track(activity, Statistics.statisticscenter.LOGINATTEMPTEDBUTTON)
            try {
                userProfileUseCase.loginSuspended(activity).also {
                    // The developer check runs before the profile is read and returns early when
                    // there are no valid credentials.
                    onDeveloperModeRequested()
                    val credentials = tv2Login.getValidCredentialsSuspend()
                    userProfile = credentials.profile
                    // A missing profile counts as a failure and returns early, leaving isLoggedIn
                    // unchanged.
                    if (userProfile == null) {
                        statisticsHelper.track(activity, Statistics.statisticscenter.LOGINFAILEDBUTTON)
                        return@launch
                    }
                    statisticsHelper.track(activity, Statistics.statisticscenter.LOGINSUCCEDEDBUTTON)
                    isLoggedIn = true
                    // A null googlePpId is stored as an empty string, the same value that logout
                    // writes.
                    coreDataStore.setPublisherProfileId(userProfile?.googlePpId ?: "")
                }
            } catch (e: Exception) {
                statisticsHelper.track(activity, Statistics.statisticscenter.LOGINFAILEDBUTTON)
                Timber.e(e)
            }
        }
    }

    /**
     * On success this clears the stored publisher id and both flags. On failure the flags keep
     * their values and only the failure event is tracked.
     */
    fun onLogOutRequested(context: Context) {
        viewModelScope.launch {
            statisticsHelper.track(context, Statistics.statisticscenter.LOGOUTATTEMPTEDBUTTON)
            try {
                userProfileUseCase.logout(context)
                statisticsHelper.track(context, Statistics.statisticscenter.LOGOUTSUCCEDEDBUTTON)
                coreDataStore.setPublisherProfileId("")
                developerModeEnabled = false
                isLoggedIn = false
            } catch (e: Exception) {
                statisticsHelper.track(context, Statistics.statisticscenter.LOGOUTFAILEDBUTTON)
                Timber.e(e)
            }
        }
    }

    /**
     * A null access result counts as no access. This method can only switch developer mode on and
     * never switches it off.
     */
    private suspend fun onDeveloperModeRequested() {
        if (!tv2Login.hasValidCredentials()) return
        val accessToken = tv2Login.getValidCredentialsSuspend().accessToken
        val hasDevelopModeAccess = developerModeUseCase.hasDevelopModeAccess(accessToken)
        if (hasDevelopModeAccess == true) {
            developerModeEnabled = true
        }
    }

    /**
     * Any exception stops the whole block, so fields assigned before the throw keep their new
     * values and pageSections keeps its old map.
     */
    fun onViewReady(context: Context) {
        viewModelScope.launch {
            try {
                appVersion = getAppVersionName()
                isLoggedIn = userProfileUseCase.isLoggedIn()
                if (isLoggedIn) {
                    val credentials = tv2Login.getValidCredentialsSuspend()
                    userProfile = credentials.profile
                    val accessToken = credentials.accessToken
                    val devModeAccess = developerModeUseCase.hasDevelopModeAccess(accessToken)
                    // Unlike the login path, this assigns the flag outright. A null or false
                    // result turns developer mode off.
                    developerModeEnabled = devModeAccess == true
                    deviceId = getDeviceId(context, developerModeEnabled)
                }
                // This is the only place the section rows are rebuilt.
                pageSections = myPageSectionItemProvider.getSectionItems(isLoggedIn, developerModeEnabled)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The fixed string splits into three parts, and only the first two are destructured. That
     * gives "Weather App version. 5.3.2 (Release)", with "r337" dropped.
     */
    private fun getAppVersionName(): String {
        // Version string has the form "<name>-<buildType>-<revision>"
        val (versionName, versionCode) = "5.3.2-Release-r337".split("-")
        return "Weather App version. $versionName ($versionCode)"
    }

    /**
     * The Android ID is read only for developer users; every other user gets null.
     */
    private fun getDeviceId(context: Context, isDeveloperModeEnabled: Boolean): String? {
        return if (isDeveloperModeEnabled) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else null
    }

    /**
     * The tracking work runs in viewModelScope, so it is tied to this ViewModel's lifetime.
     */
    fun trackExternalLinkClicked(context: Context, url: String) {
        trackExitLink(statisticsHelper, context, viewModelScope, url)
    }

    fun onItemSelected(
        navigator: DestinationsNavigator,
        pageTag: String,
        activity: MainActivity
    ) {
        // The tags must match the provider's row tags exactly, and any unmatched tag does nothing.
        when (pageTag) {
            "mypage_account_admin" -> {
                // The account URL comes from string resources. It is tracked as an exit link
                // before the browser intent starts.
                activity.getString(R.string.settings_account_url).also {
                    trackExternalLinkClicked(activity, it)
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it)
                        )
                    )
                }
            }
            "mypage_developer_mode" -> {
                navigator.navigate(DeveloperOptionsScreenDestination)
            }
            "mypage_notification" -> {
                navigator.navigate(NotificationSettingsScreenDestination)
            }
            "mypage_cmp_setttings" -> {
                // Each tap builds a new SDK instance and attaches the listener before showing the
                // preference centre. Only ActivityNotFoundException is caught here.
                try {
                    val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(activity)
                    otPublishersHeadlessSDK.addEventListener(oneTrustEventListener)
                    otPublishersHeadlessSDK.showPreferenceCenterUI(activity)
                } catch (exception: ActivityNotFoundException) {
                    Timber.d("CMP failed")
                }
            }
            "mypage_my_locations" -> {
                navigator.navigate(EditLocationScreenDestination)
            }
            "mypage_feedback" -> {
                navigator.navigate(WeatherFeedbackScreenDestination)
            }
            "mypage_photo" -> {
                // A logged-out user is sent to login instead. The user does not reach the upload
                // screen afterwards without tapping again.
                if (isLoggedIn) {
                    navigator.navigate(PhotoUploadScreenDestination)
                } else {
                    onLogInRequested(activity)
                }
            }
            "mypage_privacy_policy" -> {
                // These hard-coded links follow the same order as the account link: track the exit
                // first, then open a view intent.
                val url = "https://terms.support.example/articles/privacy-policy"
                trackExternalLinkClicked(activity, url)
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
            "mypage_customer_service" -> {
                val url = "https://apps.support.example/sections/customer-service"
                trackExternalLinkClicked(activity, url)
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }
    }
}
