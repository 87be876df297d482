/*
 * Describes the location the user has chosen, with isAuto as a flag next to its ids, time zone and
 * coordinates.
 */
package dk.tv2.vejr.core.entity

data class SelectedLocation(
    val title: String?,
    val customLocationId: String?,
    val geoNameId: String?,
    val timeZoneId : String?,
    val latitude: Double,
    val longitude: Double,
    val isAuto: Boolean
) {
    companion object {
        /**
         * All ids, the title and the time zone are null, the coordinates are 0.0, 0.0, and isAuto
         * is false.
         */
        val EMPTY =
            SelectedLocation(
                title = null,
                customLocationId = null,
                geoNameId = null,
                timeZoneId = null,
                latitude = 0.0,
                longitude = 0.0,
                isAuto = false
            )
    }
}
