/*
 * Wires the statistics library together once at startup. It sets the Adobe site value from the
 * package name, opens the app's named preference file, and builds one StatisticsHelper over Adobe,
 * Chartbeat and Gemius helpers. The Adobe and Gemius helpers share one ConsentUtil over that file,
 * so both read the same consent.
 */
package dk.tv2

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import dk.tv2.adobe.AdobeHelper
import dk.tv2.adobe.AppIdProvider
import dk.tv2.chartbeat.ChartbeatHelper
import dk.tv2.gemius.GemiusHelper
import dk.tv2.statisticutil.ConsentUtil
import dk.tv2.statisticutil.StatisticsHelper

/**
 * Entry point of the statistics library: builds the Adobe, Chartbeat and Gemius helpers for the
 * running app and the [StatisticsHelper] that routes to them.
 */
object Statistics {
    private const val CHARTBEAT_ACCOUNT_ID = "YOUR_CHARTBEAT_ACCOUNT_ID"

    /**
     * [sharedPreferenceKey] names the preference file holding consent, login and session values;
     * [debug] selects the stage Adobe configuration; [chartbeatEnabled] turns Chartbeat tracking on.
     */
    fun init(
        application: Application,
        sharedPreferenceKey: String,
        debug: Boolean,
        chartbeatEnabled: Boolean,
    ): StatisticsHelper {
        // Package names not listed fall back to tv2unknownapp, the same value as AppIdProvider's
        // default; this is set before any helper is built.
        AppIdProvider.appId = when (application.packageName) {
            "dk.tv2.nyhedscenter" -> "tv2nyhedsapp"
            "dk.tv2.sport" -> "tv2sportsapp"
            "dk.tv2.vejr" -> "tv2vejrapp"
            "dk.tv2.tvtid" -> "tv2tvtidapp"
            else -> "tv2unknownapp"
        }
        val preferences = application.getSharedPreferences(sharedPreferenceKey, Context.MODE_PRIVATE)
        val consentUtil = ConsentUtil(preferences)
        // Adobe gets the default shared preferences as well as the named file.
        return StatisticsHelper(
            AdobeHelper(
                preferences,
                PreferenceManager.getDefaultSharedPreferences(application),
                debug,
                application,
                consentUtil,
            ),
            ChartbeatHelper(application, CHARTBEAT_ACCOUNT_ID, chartbeatEnabled),
            GemiusHelper(consentUtil),
        )
    }
}
