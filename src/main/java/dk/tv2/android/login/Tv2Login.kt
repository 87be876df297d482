package dk.tv2.android.login

import android.app.Activity
import android.content.Context

import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.utils.tracking.TrackingProxy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlin.time.Duration.Companion.minutes

/**
 * Main interface for all login.
 * Has basic login functionality and provide access to auth0-keys, credentials, consents, and such.
 */
interface Tv2Login {

    /**
     * Coroutine counterpart of login.
     */
    suspend fun loginSuspend(activity: Activity): LoginCredentials
    /**
     * Login for the user
     * @throws Exception if unsuccessful.
     * @return A [Single] of [LoginCredentials]
     */
    fun login(activity: Activity): Single<LoginCredentials>

    /**
     * Coroutine counterpart of register, yielding the same credentials type.
     */
    suspend fun registerSuspend(activity: Activity): LoginCredentials

    fun register(activity: Activity): Single<LoginCredentials>

    /**
     * Counterpart of getCredentialsFromAuthKey: the key obtained here can be exchanged for
     * credentials.
     */
    fun getAuthKey(): Single<Auth0Key>
    fun getCredentialsFromAuthKey(key: Auth0Key): Single<LoginCredentials>


    /**
     * Synchronous check, unlike the Single-based credential calls.
     */
    fun hasValidCredentials(): Boolean

    /**
     * minTTL is in seconds; the default works out to 5 × 60 = 300.
     */
    suspend fun getValidCredentialsSuspend(minTTL: Int = 5.minutes.inWholeSeconds.toInt()): LoginCredentials
    /**
     * Try to retrieve valid [LoginCredentials].
     *
     * @param minTTL The minimum TTL the credentials should have, strongly recommended its not less than 60 sec.
     * @param forceRefresh Always force refresh token.
     *
     * @return [Single] with [LoginCredentials]
     * @throws Exception if unsuccessful.
     */
    fun getValidCredentials(minTTL: Int = 5.minutes.inWholeSeconds.toInt(), forceRefresh: Boolean = false): Single<LoginCredentials>



    /**
     * Log out the user.
     *
     * @param context The context to log out from
     */
    fun logout(context: Context): Completable
    /**
     * Coroutine counterpart of logout.
     */
    suspend fun logoutSuspend(context: Context)

    /**
     * Get accepted consents of user
     * @return [Single] of consents
     * @throws Exception if unsuccessful.
     */
    fun getConsents(): Single<Consents>
    /**
     * Coroutine counterpart of getConsents.
     */
    suspend fun getConsentsSuspend(): Consents

    /**
     * Accept given consent for the user
     *
     * @param id The consent id to persist
     * @param conditionType The consent condition type to persist
     * @param consentText The consent text to persist
     * @param platform The [Platform] the consent belongs to
     *
     */

    suspend fun acceptConsentSuspend(id: Int, conditionType: String, consentText: String, platform: Platform)

    /**
     * Adds to the listener set rather than replacing it; pair with removeLoginListener to stop
     * events.
     */
    fun setLoginListener(listener: LoginListener)
    fun removeLoginListener(listener: LoginListener)
    /**
     * Parameter name is spelled trackingPoxy; named-argument callers must use that spelling.
     */
    fun registerTrackingProxy(trackingPoxy: TrackingProxy)
}
