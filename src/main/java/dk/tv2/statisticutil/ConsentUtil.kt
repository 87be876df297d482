package dk.tv2.statisticutil

import android.content.SharedPreferences

/**
 * Reads tracking consent and login state from preferences written elsewhere under fixed keys.
 */
class ConsentUtil(private val sharedPreferences: SharedPreferences) {

    /**
     * Method is used to check if the user has given consent for data tracking or is logged in. Will return
     * false only if there is no consent and the user is anonymous.
     * @return false if user is anonymous and has not given consent, true otherwise
     */
    fun isConsentGivenOrUserLoggedIn(): Boolean {
        // A missing login value counts as "not logged in"; only the exact string "logged in"
        // matches.
        var value = sharedPreferences.getString("keyUserLoginStatus", "not logged in") ?: ""
        // Consent is checked first, so the login status only matters when consent is absent or
        // false.
        return sharedPreferences.getBoolean("keyUserConsentStatus", false) || value == "logged in"
    }

    /**
     * Method is used to check if consent is given
     * @return false if user has not given consent, true otherwise
     */
    fun isConsentGiven(): Boolean {
        return sharedPreferences.getBoolean("keyUserConsentStatus", false)
    }
}
