/*
 * Wraps the Tv2Login calls for checking, fetching, starting and ending a login and for checking
 * consents. None of them throws to the caller: each exception is logged with Timber and replaced
 * by a fallback. The check falls back to false and the credential calls to empty credentials,
 * while logout and the consent check just return.
 */
package dk.tv2.android.core.domain.utils.login

import android.app.Activity
import android.content.Context
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.emptyLoginCredentials
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class UserProfileUseCase @Inject constructor(
      private val tv2Login: Tv2Login
) {

    /**
     * Any failure reads the same as being logged out.
     */
    fun isLoggedIn() =
        try {
            tv2Login.hasValidCredentials()
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }

    /**
     * A failed fetch returns the same value as having no credentials, so callers cannot tell the
     * two apart.
     */
    suspend fun getUserProfile(): LoginCredentials =
        try {
            tv2Login.getValidCredentialsSuspend()
        } catch (exception: Exception) {
            Timber.e(exception)
            emptyLoginCredentials()
        }

    suspend fun loginSuspended(activity: Activity): LoginCredentials =
        try {
            tv2Login.loginSuspend(activity)
        } catch (exception: Exception) {
            Timber.e(exception)
            emptyLoginCredentials()
        }

    suspend fun logout(context: Context) {
        try {
            tv2Login.logoutSuspend(context)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    suspend fun checkConsents(activity: Activity) {
        try {
            tv2Login.checkConsentsSuspend(activity)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
