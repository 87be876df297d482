/*
 * Robolectric shadows replace the browser step of Auth0's web login and logout, and answer at once
 * from shared mutable state. A test sets credentials, or leaves them null so error is used, before
 * it triggers a login. Login.start reads that state at the moment of the call and records "login".
 * Logout.start records "logout" and always succeeds. credentialsFor builds tokens whose id token
 * carries the profile claims the program reads.
 */
package dk.tv2.android.core.login

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import java.util.Base64
import java.util.Date
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the sign-in service (Auth0's hosted login page in the browser): the real Auth0 SDK
 * runs, but its browser step answers the login flow's callback at once with the credentials or the
 * error a test gives, and a logout with success. Tests that use it name both shadows in @Config,
 * with instrumentedPackages = ["com.auth0.android.provider"].
 */
object SignInStandIn {
    /** What the next login answers: credentials, or else the error. */
    var credentials: Credentials? = null
    /**
     * Used only while credentials is null; the default reads as a login the user cancelled.
     */
    var error: AuthenticationException = AuthenticationException("access_denied", "The user cancelled the login")
    /** "login" or "logout", one for each browser step the program started. */
    val requests = mutableListOf<String>()

    /** Credentials as the sign-in service issues them, with an id token that carries the profile. */
    fun credentialsFor(id: String, googlePpId: String, adobeVid: String): Credentials {
        // The expiry is in epoch seconds, one hour ahead. For example, now at 1_700_000_000 s
        // gives exp 1_700_003_600 and puts iat back at now.
        val expires = System.currentTimeMillis() / 1000 + 3600
        // JWT segments are base64url without padding, as the JWT format requires.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // The header declares alg none, and the third segment below is a fixed word, so the token
        // carries claims but no real signature.
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        // The payload holds the three custom profile claims plus sub, exp and iat, with iat
        // exactly 3600 s before exp.
        val payload = encoder.encodeToString(
            """{"https://auth.tv2.dk/id":"$id","https://auth.tv2.dk/google_ppid":"$googlePpId","https://auth.tv2.dk/adobe_vid":"$adobeVid","sub":"$id","exp":$expires,"iat":${expires - 3600}}""".toByteArray()
        )
        // The arguments are, in order, id token, access token, token type, refresh token, expiry
        // date and scope. The expiry is a Date in milliseconds, hence the * 1000.
        return Credentials("$header.$payload.signature", "access-$id", "Bearer", "refresh-$id", Date(expires * 1000), "openid profile")
    }

    /**
     * The shadow targets the nested Builder by class name, and Robolectric applies it only when
     * com.auth0.android.provider is listed in instrumentedPackages.
     */
    @Implements(className = "com.auth0.android.provider.WebAuthProvider\$Builder")
    class Login {
        @Implementation
        fun start(context: Context, callback: Callback<Credentials, AuthenticationException>) {
            // The request is recorded before answering, so it is listed even if the callback
            // fails.
            requests += "login"
            // The answer comes synchronously on the caller's thread, and every login succeeds
            // while credentials stays set.
            credentials?.let { callback.onSuccess(it) } ?: callback.onFailure(error)
        }
    }

    @Implements(className = "com.auth0.android.provider.WebAuthProvider\$LogoutBuilder")
    class Logout {
        @Implementation
        fun start(context: Context, callback: Callback<Void?, AuthenticationException>) {
            requests += "logout"
            // Logout never fails; onSuccess gets null because the callback's result type is Void?.
            callback.onSuccess(null)
        }
    }
}
