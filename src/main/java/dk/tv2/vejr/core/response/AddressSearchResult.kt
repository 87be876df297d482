/*
 * One address search hit. EMPTY has no geoname id and an empty name.
 */
package dk.tv2.vejr.core.response

import java.io.Serializable

data class AddressSearchResult(
    val geonameId: String?,
    val name: String
) : Serializable {
    companion object {
        val EMPTY = AddressSearchResult(null, "")
    }
}
