/*
 * Groups a geoname ID with its place name, detail and time zone ID.
 */
package dk.tv2.vejr.core.entity

data class GeonameContainer(
    val geonameId: String,
    val placeName: String,
    val detail: String,
    val timezoneId: String
)
