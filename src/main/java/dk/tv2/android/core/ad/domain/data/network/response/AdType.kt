/*
 * Four slot kinds; renaming an entry changes the value it matches.
 */
package dk.tv2.android.core.ad.domain.data.network.response

/**
 * The kind of slot an ad definition fills; one for each slot context of [AdDefinition]. The names
 * are the values sent by the server.
 */
enum class AdType {
    banner, takeover, adnami, midscroll
}
