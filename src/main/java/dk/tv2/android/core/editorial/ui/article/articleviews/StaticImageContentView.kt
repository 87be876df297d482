/*
 * Shows one static image from an article as a full-width column holding a single embedded image,
 * padded 4 dp above and below. The expand control is offered only when the content allows zoom,
 * and tapping it hands the content's url to the gallery callback. Two previews render the same
 * image url with width and height swapped.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialStaticImageContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.image.ArticleEmbedImage

@Composable
public fun StaticImageContentView(
    content: EditorialStaticImageContent,
    onOpenFullScreenImageGallery: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so anything it adds applies on top of
    // the full-width base.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // allowZoom is compared with == true, so both null and false give isExpand = false.
        ArticleEmbedImage(
            url = content.url,
            isExpand = content.allowZoom == true,
            onExpandClick = remember(onOpenFullScreenImageGallery, content) {
                {
                    // Passes url, not highResolutionUrl, to the gallery.
                    onOpenFullScreenImageGallery(content.url)
                }
            },
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}

@Preview
@Composable
private fun HorizontalStaticImageContentViewPreview() {
    // The content is 1080 wide and 1920 high, and allowZoom is left unset.
    val content = EditorialStaticImageContent(
        viewType = EditorialViewItemType.StaticImage,
        width = 1080,
        url = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D1152&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        highResolutionUrl = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        height = 1920,
    )

    StaticImageContentView(
        content = content,
        onOpenFullScreenImageGallery = remember { {} },
    )
}

@Preview
@Composable
private fun VerticalStaticImageContentViewPreview() {
    // The same urls as the other preview, with width and height swapped to 1920 by 1080.
    val content = EditorialStaticImageContent(
        viewType = EditorialViewItemType.StaticImage,
        width = 1920,
        url = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D1152&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        highResolutionUrl = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        height = 1080,
    )

    StaticImageContentView(
        content = content,
        onOpenFullScreenImageGallery = remember { {} },
    )
}
