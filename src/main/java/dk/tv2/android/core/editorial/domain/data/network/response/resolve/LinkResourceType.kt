/*
 * Kinds of target a resolved link may point to.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.resolve

enum class LinkResourceType {
    external,
    internal,
    deeplink,
    brightcove,
    article,
    liveblog,
    reel,
    unresolved
}
