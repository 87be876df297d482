/*
 * Turns an incoming deep-link Uri into a DeeplinkAction whose target is one of the Deeplink
 * objects, matched on the Uri's host, with the first value carried as an id or a map type.
 */
package dk.tv2.vejr.util.deeplink

import android.net.Uri

/**
 * Where a deep link (from a push message or a link) leads; each is named by the link's host.
 */
sealed class Deeplink(val host: String) {
    data object Article : Deeplink("article")
    data object FrontPage : Deeplink("frontpage")
    data object Map : Deeplink("map") {
        /**
         * These are the map layers' hosts. They are not in entries, so parsing keeps the map type
         * only as its raw string.
         */
        enum class MapType(val host: String) {
            RADAR("radar"),
            LIGHTNING("lightning")
        }
    }
    data object Auth0 : Deeplink("auth0")
    data object Register : Deeplink("register")

    companion object {
        /**
         * Only objects listed here can be matched. A new Deeplink that is not added here has its
         * links open the front page.
         */
        val entries get() = listOf(Article, FrontPage, Map, Auth0, Register)
    }
}

/**
 * A parsed deep link: its target, the article id (for an article) and the map type host (for a
 * map).
 */
data class DeeplinkAction(
    val action: Deeplink,
    val id: String = "",
    val mapType: String? = null
)

/**
 * Reads `<scheme>://<host>/<value>`: the host picks the target, the first path segment (or the
 * `id` query parameter) is an article's id or a map's type. An unknown host opens the front page.
 */
fun parseDeepLinkActionFromUri(uri: Uri): DeeplinkAction {
    /**
     * Case is ignored, so ARTICLE matches. A Uri without a host finds nothing and falls to
     * FrontPage.
     */
    val action = Deeplink.entries.find { it.host.equals(uri.host, ignoreCase = true) } ?: Deeplink.FrontPage
    val value = uri.getQueryParameter("id") ?: uri.pathSegments.firstOrNull()
    return when (action) {
        Deeplink.Article -> DeeplinkAction(action, id = value ?: "")
        Deeplink.Map -> DeeplinkAction(action, mapType = value)
        else -> DeeplinkAction(action)
    }
}
