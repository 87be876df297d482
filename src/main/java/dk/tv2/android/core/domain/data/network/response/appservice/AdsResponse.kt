/*
 * Holds an ad response; JSON childAds maps to childAdResponses, and both fields may be null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

import com.google.gson.annotations.SerializedName

data class AdsResponse(
    @SerializedName("childAds")
    val childAdResponses: List<ChildAdResponse>?,
    val takeOverZone: String?,
)
