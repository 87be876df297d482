/*
 * Holds one tour radio entry keyed by its property names; only stageImage and radioURL are
 * declared nullable.
 */
package dk.tv2.android.core.player.data.network.response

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
    val timestamp: Long
)
