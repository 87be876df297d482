/*
 * Embeds a video player for an EditorialVideoContent in a full-width box with a fixed aspect ratio
 * of 1.78. Nothing is drawn when the content carries no video.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialVideoContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.player.entity.PlayerConfiguration
import dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayer

@Composable
fun VideoArticleContentView(
    content: EditorialVideoContent,
    modifier: Modifier = Modifier,
) {
    // The early return emits no layout at all, so content without a video leaves no empty box
    // behind.
    content.video ?: return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 1.78f)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Autoplay turns on only when the content does not disable it and the view type is not
        // VideoEmbedArticle. For example, autoplayDisabled = false with type VideoEmbedArticle
        // still gives no autoplay.
        CoreVideoPlayer(
            content.video,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 1.78f),
            playerConfiguration = PlayerConfiguration(
                isAutoPlay = !content.autoplayDisabled && content.viewType != EditorialViewItemType.VideoEmbedArticle,
            ),
        )
    }
}
