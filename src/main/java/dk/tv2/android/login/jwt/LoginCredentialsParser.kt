/*
 * Converts Auth0 Credentials into the library's LoginCredentials. It decodes the ID token's
 * payload through JwtDecoder and maps that JSON onto a Profile with Gson. Every nullable
 * credential field is replaced by a non-null default.
 */
package dk.tv2.android.login.jwt

import com.auth0.android.result.Credentials
import com.google.gson.Gson
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.Profile
import dk.tv2.android.login.credentials.emptyProfile
import java.util.Date

class LoginCredentialsParser(
    private val jwtDecoder: JwtDecoder = JwtDecoder
) {

    fun getParsedLoginCredentials(credentials: Credentials): LoginCredentials {
        val decodedJson = jwtDecoder.getDecodedJwt(credentials.idToken ?: "")

        // An absent idToken becomes "", which JwtDecoder returns as "", so the empty-profile
        // branch is taken.
        val profile = if (decodedJson.isEmpty()) {
            emptyProfile()
        } else {
            // Gson fills only the Profile fields whose JSON keys match, and leaves the others at
            // their defaults.
            Gson().fromJson(decodedJson, Profile::class.java)
        }

        return LoginCredentials(
            accessToken = credentials.accessToken ?: "",
            type = credentials.type ?: "",
            idToken = credentials.idToken ?: "",
            refreshToken = credentials.refreshToken ?: "",
            scope = credentials.scope ?: "",
            expiresAt = credentials.expiresAt ?: Date(),
            profile = profile
        )
    }
}
