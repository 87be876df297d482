/*
 * Gson maps the JSON strings "light" and "dark" onto these two constants.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class ColorScheme {
    @SerializedName("light")
    LIGHT,
    @SerializedName("dark")
    DARK
}
