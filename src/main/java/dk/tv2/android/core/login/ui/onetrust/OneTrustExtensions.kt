/*
 * Starts the OneTrust consent SDK for an activity and opens its preference center on demand,
 * passing consent changes back through a boolean callback. initOneTrustCMP resolves the app's
 * config and optional theme params and registers the listener. It then starts the SDK
 * asynchronously and builds the UI only after startup succeeds. showPreferenceCenterUI attaches a
 * new listener to a newly created SDK object before showing the preference center.
 */
package dk.tv2.android.core.login.ui.onetrust

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import dk.tv2.android.core.common.util.AppIdentifier
import timber.log.Timber

fun AppCompatActivity.initOneTrustCMP(
    appIdentifier: AppIdentifier,
    onIsConsentGivenChanged: (Boolean) -> Unit
) {
    val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
    val listener = OneTrustEventListener(onIsConsentGivenChanged)
    // This runs before any SDK call, so an unsupported app identifier throws here and the SDK is
    // never started.
    val config = with(OneTrustConfig.Companion) { appIdentifier.getOneTrustConfig() }

    // NEWS and SPORT pass null params, while any other app, such as WEATHER, gets the AppCompat
    // light theme without an action bar.
    val sdkParams = getSdkParams(appIdentifier)

    OTPublishersHeadlessSDK.enableOTSDKLog(Log.VERBOSE)
    otPublishersHeadlessSDK.addEventListener(listener)

    // The listener is added before startup, so clicks on the banner built by setupUI already reach
    // the callback.
    otPublishersHeadlessSDK.startSDK(
        config.domainUrl,
        config.domainId,
        config.languageCode,
        sdkParams,
        object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {

                // SDK started - set up the OneTrust UI
                Timber.i(otSuccessResponse.toString())

                otPublishersHeadlessSDK.setupUI(
                    this@initOneTrustCMP,
                    0
                )
            }

            // On failure the error is only logged: there is no retry, and the consent callback is
            // not called from here.
            override fun onFailure(otErrorResponse: OTResponse) {

                // Starting the SDK failed; the OneTrust UI is not set up.
                Timber.e(otErrorResponse.toString())
            }
        }
    )
}

private fun getSdkParams(appIdentifier: AppIdentifier): OTSdkParams? {
    return when (appIdentifier) {
        AppIdentifier.NEWS,
        AppIdentifier.SPORT -> {
            null
        }
        else -> {
            OTSdkParams.SdkParamsBuilder.newInstance()
                .setOTUXParams(
                    OTUXParams.OTUXParamsBuilder.newInstance()
                        .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
                        .build()
                )
                .build()
        }
    }
}

fun AppCompatActivity.showPreferenceCenterUI(
    onIsConsentGivenChanged: (Boolean) -> Unit
) {
    val sdk = OTPublishersHeadlessSDK(this)

    // The listener is attached before the center is shown, so choices made in it reach
    // onIsConsentGivenChanged.
    sdk.addEventListener(OneTrustEventListener(onIsConsentGivenChanged))

    sdk.showPreferenceCenterUI(this)
}
