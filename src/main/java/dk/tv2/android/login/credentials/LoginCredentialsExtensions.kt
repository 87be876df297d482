/*
 * Builds the blank credentials value and tests for it; emptiness depends on the access token
 * alone, whatever the other fields hold.
 */
package dk.tv2.android.login.credentials

/**
 * The value that stands for "no login": blank tokens and an [emptyProfile].
 */
fun emptyLoginCredentials(): LoginCredentials =
    LoginCredentials(
        accessToken = "",
        type = "",
        idToken = "",
        refreshToken = "",
        scope = "",
        profile = emptyProfile()
    )

/**
 * id is the only non-null field, and each call builds a new Profile.
 */
fun emptyProfile(): Profile =
    Profile(
        id = "",
        googlePpId = null,
        dwhId = null,
        npawId = null,
        adobeVid = null,
        givenName = null,
        nickname = null,
        name = null,
        picture = null,
        updatedAt = null,
        email = null,
        emailVerified = null,
        iss = null,
        sub = null,
        aud = null,
        iat = null,
        exp = null
    )

/**
 * True when no access token is held.
 */
fun LoginCredentials.isEmpty(): Boolean = accessToken.isEmpty()
