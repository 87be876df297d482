/*
 * Immutable record of a chosen location, where the isAuto flag separates automatic picks from
 * manual ones.
 */
package dk.tv2.vejr.core.response

data class SelectedLocation(
    val title: String?,
    val customLocationId: String?,
    val geoNameId: String?,
    val timeZoneId: String?,
    val latitude: Double,
    val longitude: Double,
    val isAuto: Boolean
) {
    companion object {
        /**
         * Placeholder with every identifier null, coordinates at 0.0 and isAuto false.
         */
        val EMPTY = SelectedLocation(null, null, null, null, 0.0, 0.0, false)
    }
}
