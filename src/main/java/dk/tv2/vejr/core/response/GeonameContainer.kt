/*
 * Pairs a place's urn, name and detail text with its coordinates.
 */
package dk.tv2.vejr.core.response

data class GeonameContainer(
    val urn: String,
    val name: String,
    val detail: String,
    val latitude: Double,
    val longitude: Double
)
