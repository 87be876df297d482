/*
 * Holds one tour radio stage record as parsed from a response, with a nullable image and stream
 * URL.
 */
package dk.tv2.android.core.domain.data.network.response

data class TourRadioResponse(
    val id: String,
    val title: String,
    val description: String,
    val stageImage: String?,
    val distance: Int,
    val distanceToGo: Int,
    val radioURL: String?,
    val startDate: Long,
    val endDate: Long,
    val timestamp: Long,
)
