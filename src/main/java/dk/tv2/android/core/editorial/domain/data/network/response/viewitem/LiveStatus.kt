/*
 * Two live states, each carrying text identical to its name.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class LiveStatus(val rawValue: String) {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE")
}
