/*
 * Ties each teaser kind to the label string that names it.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class TeaserType(val type: String) {
    SEE_ALSO("Se også"),
    LATEST_NEWS("Seneste nyt"),
    MOST_VIEWED("Mest sete"),
    POWER_LINK("Link");

    companion object {
        /**
         * Matches the label exactly and case-sensitively, so an unknown label yields null.
         */
        fun type(name: String): TeaserType? = entries.find { it.type == name }
    }

}
