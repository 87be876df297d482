/*
 * Holds preview lambdas for LiveBlogNextView: liveBlogNextPreviewContent renders it with sample
 * content, zero unread items, no next id, interaction enabled and a no-op click, and
 * liveBlogNextPreview wraps that lambda in a Material3 Surface.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent

object ComposableSingletonsLiveBlogNextView {
    internal val liveBlogNextPreviewContent: @Composable () -> Unit = @Composable tv2@{
        LiveBlogNextView(
            liveBlogNext = LiveBlogNextContent(contentSvgUrl = "sanctus", unreadCount = 0, nextId = null),
            interactionDisabled = false,
            onClick = {},
        )
    }
    internal val liveBlogNextPreview: @Composable () -> Unit = @Composable tv2@{
        Surface(
            content = liveBlogNextPreviewContent,
        )
    }
}
