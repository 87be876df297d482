/*
 * Domain login credentials, every field defaulting to empty, built from
 * dk.tv2.android.login.credentials.LoginCredentials by toEntity, which also converts its profile.
 */
package dk.tv2.android.core.login.domain.entity

import dk.tv2.android.core.login.domain.entity.Profile.Companion.toEntity
import java.util.Date

data class LoginCredentials(
    val accessToken: String = "",
    val type: String = "",
    val idToken: String = "",
    val refreshToken: String = "",
    val scope: String = "",
    val expiresAt: Date = Date(),
    val profile: Profile = Profile()
) {
    /**
     * Reuses this expiresAt, so only the other fields must match their defaults, and Profile
     * equality decides the profile part.
     */
    fun isEmpty() = this == LoginCredentials(expiresAt = expiresAt)

    companion object {
        fun toEntity(credentials: dk.tv2.android.login.credentials.LoginCredentials) = with(credentials) {
            LoginCredentials(
                accessToken, type, idToken, refreshToken, scope, expiresAt, profile.toEntity()
            )
        }
    }
}
