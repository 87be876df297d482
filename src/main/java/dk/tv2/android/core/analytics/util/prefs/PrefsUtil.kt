/*
 * Wraps SharedPreferences in typed properties for analytics state: trace id, session count, login
 * status, first-launch flag and consent. Each getter reads the stored value or a fixed default
 * when the key is missing. Each setter writes a single key through edit().apply(), which updates
 * memory at once and saves to disk in the background.
 */
package dk.tv2.android.core.analytics.util.prefs

import android.content.SharedPreferences

class PrefsUtil(
    private val prefs: SharedPreferences,
) {

    var traceId: String
        get() = prefs.getString(KEY_USER_TRACE_ID, "") ?: ""
        set(traceId) = prefs.edit().putString(KEY_USER_TRACE_ID, traceId).apply()

    var sessionCount: Int
        get() = prefs.getInt(KEY_SESSION_COUNT, 0)
        set(n) = prefs.edit().putInt(KEY_SESSION_COUNT, n).apply()

    /**
     * A missing key or a blank stored value both read back as "not logged in".
     */
    var logInStatus: String
        get() = prefs.getString(KEY_USER_LOGIN_STATUS, "not logged in")?.ifBlank { "not logged in" } ?: ""
        set(isLogged) = prefs.edit().putString(KEY_USER_LOGIN_STATUS, isLogged).apply()

    /**
     * Exact, case-sensitive match, so any other stored text, such as "Logged in", counts as logged
     * out.
     */
    val isLoggedIn: Boolean
        get() = logInStatus == "logged in"

    var isFirstLaunch: Boolean
        get() = prefs.getBoolean(KEY_FIRST_LAUNCH, true)
        set(b) = prefs.edit().putBoolean(KEY_FIRST_LAUNCH, b).apply()

    var isConsentGiven: Boolean
        get() = prefs.getBoolean(KEY_USER_CONSENT, false)
        set(b) = prefs.edit().putBoolean(KEY_USER_CONSENT, b).apply()


    companion object {
        private const val KEY_FIRST_LAUNCH = "keyFirstLaunch"
        private const val KEY_SESSION_COUNT = "keySessionCount"
        private const val KEY_USER_LOGIN_STATUS = "keyUserLoginStatus"
        private const val KEY_USER_TRACE_ID = "keyUserTraceId"
        private const val KEY_USER_CONSENT = "keyUserConsentStatus"
    }

}
