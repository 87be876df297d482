/*
 * Holds the settings a login client needs: platform, environment, Auth0 audience and client id,
 * and the scope and URLs used for login, with unset strings defaulting to a placeholder.
 * Parcelable is implemented by hand: writeToParcel writes each field in a fixed order and Creator
 * reads them back in that same order, so the two must change together.
 */
package dk.tv2.android.login

import android.os.Parcel
import android.os.Parcelable

data class Auth0Config(
    val platform: Platform,
    val environment: Environment = Environment.PRODUCTION,
    val audience: String,
    val clientId: String,
    val scheme: String = "value not defined",
    val domain: String = "value not defined",
    val scope: String = "value not defined",
    val webLoginUrl: String = "value not defined",
    val keyLoginUrl: String = "value not defined",
    val graphQlUrl: String = "value not defined",
    val forceTestConsents: Boolean = false

): Parcelable {
    companion object {

        val EMPTY: Auth0Config = Auth0Config(
            platform = Platform.Play,
            audience = "",
            clientId = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Auth0Config> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are written by name; Creator restores them with valueOf, which throws if the name
        // matches no constant.
        out.writeString(platform.name)
        out.writeString(environment.name)
        out.writeString(audience)
        out.writeString(clientId)
        out.writeString(scheme)
        out.writeString(domain)
        out.writeString(scope)
        out.writeString(webLoginUrl)
        out.writeString(keyLoginUrl)
        out.writeString(graphQlUrl)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (forceTestConsents) 1 else 0)
    }

    class Creator : Parcelable.Creator<Auth0Config> {
        override fun createFromParcel(source: Parcel): Auth0Config = Auth0Config(
            platform = Platform.valueOf(source.readString()!!),
            environment = Environment.valueOf(source.readString()!!),
            audience = source.readString()!!,
            clientId = source.readString()!!,
            scheme = source.readString()!!,
            domain = source.readString()!!,
            scope = source.readString()!!,
            webLoginUrl = source.readString()!!,
            keyLoginUrl = source.readString()!!,
            graphQlUrl = source.readString()!!,
            forceTestConsents = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<Auth0Config?> = arrayOfNulls(size)
    }
}
