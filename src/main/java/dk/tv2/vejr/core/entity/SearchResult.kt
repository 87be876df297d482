/*
 * Holds one place from a location search, with coordinates and optional name, detail, temperature
 * and icon, plus two preset values.
 */
package dk.tv2.vejr.core.entity

data class SearchResult(
    val geonameId: String?,
    val latitude: Double,
    val longitude: Double,
    val placeName: String?,
    val detail: String?,
    val temperature: Int?,
    val icon: String?
) {
    companion object {
        /**
         * Every nullable field is null and the coordinates are 0.0, 0.0.
         */
        val EMPTY =
            SearchResult(
                geonameId = null,
                latitude = 0.0,
                longitude = 0.0,
                placeName = null,
                detail = null,
                temperature = null,
                icon = null
            )
        /**
         * Copenhagen's geoname id, name and coordinates are set over EMPTY, so detail, temperature
         * and icon stay null.
         */
        val DEFAULT = EMPTY.copy(
            geonameId = "2618425",
            placeName = "København",
            latitude = 55.67594,
            longitude = 12.56553
        )
    }
}
