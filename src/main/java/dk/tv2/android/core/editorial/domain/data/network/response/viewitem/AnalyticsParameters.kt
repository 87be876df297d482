/*
 * Analytics view ID and title; the JSON key viewID fills viewId.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

data class AnalyticsParameters(
    @SerializedName("viewID") val viewId: String,
    val title: String
)
