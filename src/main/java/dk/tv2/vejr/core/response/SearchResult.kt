/*
 * Location search hit with coordinates and optional details; the companion provides an all-null
 * placeholder and a default location.
 */
package dk.tv2.vejr.core.response

data class SearchResult(
    val urn: String?,
    val latitude: Double,
    val longitude: Double,
    val placeName: String?,
    val detail: String?,
    val temperature: Int?,
    val icon: String?,
) {
    companion object {
        /**
         * EMPTY sits at coordinates 0.0, 0.0, so those coordinates alone do not tell it apart from
         * a real result.
         */
        val EMPTY = SearchResult(null, 0.0, 0.0, null, null, null, null)

        //København
        val DEFAULT = SearchResult(
            "2618425",
            55.67594,
            12.56553,
            "København",
            null,
            null,
            null
        )
    }
}
