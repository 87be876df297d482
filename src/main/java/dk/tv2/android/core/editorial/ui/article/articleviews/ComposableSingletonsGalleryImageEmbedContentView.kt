/*
 * Holds fixed composable lambdas that render a sample gallery image embed for previews.
 * galleryPreviewContent builds a landscape GalleryImageEmbedContent with sample body text, byline,
 * caption label and two image URLs, then passes it to GalleryImageEmbedContentView. galleryPreview
 * hands that same lambda to a Material3 Surface, so the embed draws on the theme's surface colour.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GalleryImageEmbedContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ImageAspect

object ComposableSingletonsGalleryImageEmbedContentView {
    internal val galleryPreviewContent: @Composable () -> Unit = @Composable tv2@{
        // The two URLs point at the same image file and differ only in their query string, one for
        // the hero slot and one for the inline slot; captionDescription is a fixed position label,
        // not a computed count.
        val contentEmbed = GalleryImageEmbedContent(
            contentType = EditorialViewItemType.GalleryImageEmbed,
            aspectRatio = ImageAspect.LANDSCAPE,
            bodyText = "Bølger med skumsprøjt. Middelvinden nåede mandag 22,7 meter per sekund i " +
                "middelvind. Det er 5,3 meter per sekund meter højere end maxvinden i marts.",
            byline = "Jonas Berg / Seerfoto",
            captionDescription = "1 af 8",
            darkFontColor = "midnight",
            imageUrlAndroidHero = "https://cdn.example/users/editorial/images/" +
                "1b4f48cc-4a67-4931-929f-e1245c7210a8.jpg?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D1152&" +
                "publicKey=cms-ro&accessToken=" +
                "ACCESS_TOKEN",
            imageUrlAndroidInline = "https://cdn.example/users/editorial/images/" +
                "1b4f48cc-4a67-4931-929f-e1245c7210a8.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&" +
                "publicKey=cms-ro&accessToken=" +
                "ACCESS_TOKEN",
        )
        // onClick is empty, so tapping the embed in a preview does nothing.
        GalleryImageEmbedContentView(
            contentEmbed = contentEmbed,
            onClick = {},
        )
    }
    /**
     * Reuses galleryPreviewContent as the Surface content instead of a new lambda, so both
     * previews show the identical embed.
     */
    internal val galleryPreview: @Composable () -> Unit = @Composable tv2@{
        Surface(
            content = galleryPreviewContent,
        )
    }
}
