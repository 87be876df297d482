/*
 * Liveblog revision event kinds, matched from text.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class LiveblogRevisionEventType(val rawValue: String) {
    ADD("ADD"),
    UPDATE("UPDATE");

    companion object {
        /**
         * Matches ignoring case, so "update" gives UPDATE; unknown text gives null.
         */
        fun fromValue(value: String) = values().find { it.rawValue.lowercase() == value.lowercase() }
    }
}
