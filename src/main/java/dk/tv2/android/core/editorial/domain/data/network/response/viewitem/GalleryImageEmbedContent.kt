/*
 * A gallery image view item from the editorial response that converts into the design system's
 * GalleryImage for display.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.layout.ContentScale

import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage

import java.util.UUID

data class GalleryImageEmbedContent(
    override val viewType: EditorialViewItemType,
    val aspectRatio: ImageAspect?,
    val caption: String?,
    val credit: String?,
    val detail: String?,
    val detailColor: String?,
    val highResolutionUrl: String?,
    val url: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem {
    companion object {
        /**
         * A null url becomes an empty string, and the content scale is always FillWidth; detail,
         * detailColor and highResolutionUrl are not passed on. Because it is an extension declared
         * in the companion, callers need the companion in scope, as
         * with(GalleryImageEmbedContent).
         */
        fun GalleryImageEmbedContent.toGalleryImage() = GalleryImage(
            url = url ?: "",
            uuid = uuid ?: "",
            contentScale = ContentScale.FillWidth,
            aspectRatio = aspectRatio?.let { aspect ->
                with(ImageAspect) {
                    // toFloatRatio lives in ImageAspect's companion, hence the with block; a null
                    // aspect leaves aspectRatio null.
                    aspect.toFloatRatio()
                }
            },
            caption = caption,
            credit = credit
        )
    }
}
