/*
 * Renders an embedded article image in a full-width column, with the image on top and its caption
 * and credit below it. The image's expand action does not open anything here. It passes the image
 * URL up through onOpenFullScreenImageGallery, so the caller decides how the gallery is shown.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialImageEmbedContent
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.image.ArticleEmbedImage
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.image.ArticleEmbedImageCaptionView

@Composable
fun ImageEmbedArticleContent(
    content: EditorialImageEmbedContent,
    backgroundColor: Color,
    onOpenFullScreenImageGallery: (imageUrl: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background and full width come before the caller's modifier, so any padding the caller adds
    // falls inside the coloured area.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ArticleEmbedImage(
            content.url,
            content.allowZoom,
            onExpandClick = {
                onOpenFullScreenImageGallery(content.url)
            },
        )
        // Only the caption gets padding, so the image stays flush with the column edges.
        val horizontalPaddingModifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(bottom = 12.dp)
        ArticleEmbedImageCaptionView(content.caption, content.credit, horizontalPaddingModifier)
    }
}
