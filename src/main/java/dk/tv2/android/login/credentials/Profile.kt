/*
 * Holds the user profile carried in LoginCredentials, with each property read from the JSON key
 * named in its @SerializedName annotation through Gson.
 */
package dk.tv2.android.login.credentials

import com.google.gson.annotations.SerializedName

/**
 * The URL-style keys hold identifiers. iss, sub, aud, iat and exp are standard JWT claims, with
 * iat and exp counted in seconds since the epoch. Only id is declared non-nullable, so every other
 * key may be missing from the JSON.
 */
data class Profile(

    @SerializedName("https://auth.tv2.dk/id")
    val id: String,

    @SerializedName("https://auth.tv2.dk/google_ppid")
    val googlePpId: String?,

    @SerializedName("https://auth.tv2.dk/dwh_id")
    val dwhId: String?,

    @SerializedName("https://auth.tv2.dk/npaw_id")
    val npawId: String?,

    @SerializedName("https://auth.tv2.dk/adobe_vid")
    val adobeVid: String?,

    @SerializedName("given_name")
    val givenName: String?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("picture")
    val picture: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("email_verified")
    val emailVerified: Boolean?,

    @SerializedName("iss")
    val iss: String?,

    @SerializedName("sub")
    val sub: String?,

    @SerializedName("aud")
    val aud: String?,

    @SerializedName("iat")
    val iat: Long?,

    @SerializedName("exp")
    val exp: Long?
)
