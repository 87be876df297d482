/*
 * Maps teaser label strings to teaser kinds.
 */
package dk.tv2.android.core.domain.entity.article

enum class TeaserType (val type: String) {
    SEE_ALSO("Se også"),
    LATEST_NEWS ("Seneste nyt"),
    MOST_VIEWED ("Mest sete"),
    POWER_LINK("Link");

    companion object {
        fun type(name: String): TeaserType? {
            // Compares the exact label, not the constant name; an unknown label returns null.
            return values().firstOrNull { it.type == name }
        }
    }
}
