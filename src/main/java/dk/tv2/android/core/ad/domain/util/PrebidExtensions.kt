/*
 * Sets up the Prebid Mobile SDK at application start, but only when the supplied ad configuration
 * enables it. It first gives WebView a per-process data directory, then sets the account and
 * starts SDK initialisation, and finally copies the stored IAB consent values into Prebid
 * targeting. Any exception is logged and swallowed.
 */
package dk.tv2.android.core.ad.domain.util

import android.app.Application
import android.webkit.WebView

import androidx.preference.PreferenceManager

import dk.tv2.android.core.ad.domain.data.network.response.AdContext
import dk.tv2.android.core.common.kotlin.boolValue

import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus

import timber.log.Timber

fun Application.initPrebidSdk(adContext: AdContext?) {
    try {
        val processName = Application.getProcessName()
        // Android does not let several processes share one WebView data directory, so a secondary
        // process gets its own suffix; this must run before any WebView is created in that
        // process.
        if (packageName != processName) { // check if we are running multiple processes
            WebView.setDataDirectorySuffix(processName)
        }

        // A null context or prebidEnabled set to false skips all Prebid setup.
        adContext?.takeIf { it.prebidEnabled }?.let { config ->
            PrebidMobile.setLogLevel(PrebidMobile.LogLevel.DEBUG)
            PrebidMobile.setPrebidServerAccountId(config.prebidAccountId)

            // The callback only logs the outcome; the targeting below is applied without waiting
            // for it.
            PrebidMobile.initializeSdk(applicationContext, config.prebidHost) { status ->
                when (status) {
                    InitializationStatus.SUCCEEDED -> Timber.tag("Prebid").i("Prebid Mobile SDK initialization: SUCCESS!")
                    InitializationStatus.SERVER_STATUS_WARNING -> Timber.tag("Prebid").w("Prebid Mobile SDK initialization: SERVER_STATUS_WARNING!")
                    InitializationStatus.FAILED -> Timber.tag("Prebid").e("Prebid Mobile SDK initialization: FAILED!")
                }
            }

            val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

            // GDPR
            val gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0).boolValue
            // Missing keys fall back to 0 and an empty string, so GDPR targeting is still set when
            // no consent record is stored.
            val gdprConsent = preferences.getString("IABTCF_TCString", "").orEmpty()
            TargetingParams.setOmidPartnerName(config.omidPartnerName)
            TargetingParams.setOmidPartnerVersion(config.omidPartnerVersion)
            TargetingParams.setSubjectToGDPR(gdprApplies)
            TargetingParams.setGDPRConsentString(gdprConsent)

            Timber.tag("Prebid").d(
                "omidPartnerName=${TargetingParams.getOmidPartnerName()}\n" +
                        "omidPartnerVersion=${TargetingParams.getOmidPartnerVersion()}\n" +
                        "subjectToGDPR=${TargetingParams.isSubjectToGDPR()}\n" +
                        "gdprConsentString=${TargetingParams.getGDPRConsentString()}"
            )
        }
    } catch (e: Exception) {
        Timber.tag("Prebid").e(e)
    }
}
