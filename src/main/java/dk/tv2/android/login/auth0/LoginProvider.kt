package dk.tv2.android.login.auth0

import android.app.Activity
import android.content.Context
import dk.tv2.android.login.credentials.LoginCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Entry point for logging in
 */
interface LoginProvider {

    /**
     * Launches the registration flow
     *
     * @param activity
     * @return a LoginCredentials object
     */
    fun register(activity: Activity): Single<LoginCredentials>

    /**
     * @param activity
     * @return a LoginCredentials object
     */
    fun getLoginCredentials(activity: Activity): Single<LoginCredentials>

    /**
     * Logs out of the current user session
     *
     * @return completable
     */
    fun logout(context: Context): Completable

    /**
     * Used for retrieving user credentials from the saved login procedure.
     *
     * @param minTTL - period of time in seconds when the token should still be valid (in case the token has expired it will try to refresh it)
     * @param forceRefresh - whether the credentials should be refreshed even if they are still valid
     */
    fun getSavedLoginCredentials(minTTL: Int, forceRefresh: Boolean): Single<LoginCredentials>
}
