/*
 * Builds and holds the single AnalyticsUtil for the process. init stores the app identifier and
 * version on every call and opens the named SharedPreferences. It creates the Adobe, Chartbeat and
 * Gemius helpers only on the first call and keeps the result in shared.
 */
package dk.tv2.android.core.analytics

import android.app.Application
import android.content.Context
import dk.tv2.android.core.analytics.adobe.AdobeUtil
import dk.tv2.android.core.analytics.chartbeat.ChartbeatUtil
import dk.tv2.android.core.analytics.gemius.GemiusUtil
import dk.tv2.android.core.analytics.util.prefs.PrefsUtil
import dk.tv2.android.core.common.util.AppIdentifier

object Analytics {

    var shared: AnalyticsUtil? = null

    internal var applicationVersion: String = "0"

    internal var appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN

    fun init(
        application: Application,
        sharedPreferenceKey: String,
        isDebug: Boolean
    ): AnalyticsUtil {
        appIdentifier = AppIdentifier.fromPackageName(packageName = application.packageName)
        // A null versionName is stored as an empty string, which replaces the default of "0".
        applicationVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        val prefs = application.getSharedPreferences(sharedPreferenceKey, Context.MODE_PRIVATE)
        val prefsUtil = PrefsUtil(prefs)

        // Later calls return the existing instance, so a different sharedPreferenceKey or isDebug
        // passed afterwards never reaches the helpers.
        if (shared == null) {
            val adobeUtil = AdobeUtil(application, prefsUtil, isDebug)
            val chartbeatUtil = ChartbeatUtil(application)
            val gemiusUtil = GemiusUtil(application, prefsUtil)

            shared = AnalyticsUtil(
                application = application,
                adobeUtil = adobeUtil,
                chartbeatUtil = chartbeatUtil,
                gemiusUtil = gemiusUtil,
                prefs = prefsUtil
            )
        }

        // The cast cannot fail here, because shared was either already set or assigned just above.
        return shared as AnalyticsUtil
    }
}
