/*
 * Reads the ppid and segments JSON keys, either possibly null, into traceId and segments.
 */
package dk.tv2.android.core.ad.domain.data.network.response

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.ad.domain.entity.audiencesupplier.AudienceSupplierSegment

data class AudienceSupplierSegmentResponse(
    @SerializedName("ppid") val traceId: String?,
    @SerializedName("segments") val segments: List<String>?,
) {
    /**
     * orEmpty turns null into an empty string or an empty list.
     */
    fun toEntity() = AudienceSupplierSegment(
        traceId = traceId.orEmpty(),
        segments = segments.orEmpty(),
    )
}
