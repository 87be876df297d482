/*
 * Pairs an event type string with the liveblog post it carries.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class LiveBlogRevisionEvent(
    val type: String,
    val post: LiveBlogPostContent
)
