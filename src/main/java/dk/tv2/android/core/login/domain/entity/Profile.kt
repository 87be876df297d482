/*
 * Holds a user profile as an immutable value whose fields all have non-null defaults, and builds
 * one from a credentials-layer profile by swapping missing values for empty strings or zero.
 */
package dk.tv2.android.core.login.domain.entity

data class Profile(
    val id: String = "",
    val googlePpId: String = "",
    val dwhId: String = "",
    val adobeVid: String = "",
    val givenName: String = "",
    val nickname: String = "",
    val name: String = "",
    val picture: String = "",
    val updatedAt: String = "",
    val email: String = "",
    val emailVerified: Boolean? = false,
    val iss: String = "",
    val sub: String = "",
    val aud: String = "",
    val iat: Long = 0L,
    val exp: Long = 0L,
) {
    companion object {
        /**
         * Compares structurally against a default instance, so one non-default field, such as iat
         * = 1, makes it non-empty; a null emailVerified also counts, since the default is false.
         */
        fun isEmpty(profile: Profile) = profile == Profile()

        /**
         * Declared inside the companion, so callers must import it or be in its scope; id is
         * copied without a fallback, unlike the other fields.
         */
        fun dk.tv2.android.login.credentials.Profile.toEntity(): Profile {
            return Profile(
                id = this.id,
                googlePpId = this.googlePpId ?: "",
                dwhId = this.dwhId ?: "",
                adobeVid = this.adobeVid ?: "",
                givenName = this.givenName ?: "",
                nickname = this.nickname ?: "",
                name = this.name ?: "",
                picture = this.picture ?: "",
                updatedAt = this.updatedAt ?: "",
                email = this.email ?: "",
                emailVerified = this.emailVerified,
                iss = this.iss ?: "",
                sub = this.sub ?: "",
                aud = this.aud ?: "",
                iat = this.iat ?: 0L,
                exp = this.exp ?: 0L,

            )
        }
    }
}
