/*
 * Radar coordinate key returned for a geoname id, with tag and fullTag.
 */
package dk.tv2.vejr.core.response

data class CoordinateKey(
    val tag: String,
    val fullTag: String
)
