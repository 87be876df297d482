/*
 * Serializable address search hit; EMPTY stands for no result, with a null geonameId.
 */
package dk.tv2.vejr.core.entity

import java.io.Serializable

data class AddressSearchResult(
    val geonameId: String?,
    val name: String
) : Serializable {
    companion object {
        val EMPTY = AddressSearchResult(null, "")
    }
}
