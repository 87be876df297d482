package dk.tv2.android.login.credentials

import java.util.Date

/**
 * Holds the tokens and profile from a login. If expiresAt is omitted, it defaults to the moment of
 * construction.
 */
data class LoginCredentials(
    /** Access token to the audience when authenticating */
    val accessToken: String,
    /** Token type - i.e. Bearer */
    val type: String,

    val idToken: String,

    val refreshToken: String,

    val scope: String,

    val expiresAt: Date = Date(),

    val profile: Profile
)
