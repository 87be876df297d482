/*
 * Holds an error body decoded with Gson, mapping each snake_case JSON key to a camelCase field
 * declared non-null.
 */
package dk.tv2.android.core.player.data.network.response

import com.google.gson.annotations.SerializedName

data class BrightcoveErrorResponse(
    @SerializedName("api_call") val apiCall: String,
    @SerializedName("error_code") val errorCode: String,
    @SerializedName("error_subcode") val errorSubCode: String,
    @SerializedName("message") val message: String
)
