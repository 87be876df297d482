/*
 * Models an image embedded in editorial content and turns it into a gallery image for a zoomable
 * viewer. Only images that allow zoom produce a gallery image.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.layout.ContentScale
import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ImageAspect.Companion.toFloatRatio
import java.util.UUID

/**
 * Each instance built through the constructor gets a fresh random uuid unless one is passed, so
 * otherwise identical images still differ in identity.
 */
data class EditorialImageEmbedContent(
    override val viewType: EditorialViewItemType,
    val aspectRatio: ImageAspect?,
    val caption: String?,
    val credit: String?,
    val effects: String?,
    val embedType: String,
    val embedPosition: String,
    val highResolutionUrl: String,
    val overlay: String?,
    val parallax: Boolean,
    val url: String,
    val allowZoom: Boolean,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem {
    companion object {
        fun EditorialImageEmbedContent.toGalleryImage(): GalleryImage? {
            // Images that do not allow zoom yield null, so they produce no gallery entry.
            if(!allowZoom) return null
            // A missing aspect ratio stays null instead of taking a default value.
            val ratio = aspectRatio?.toFloatRatio()
            // uuid may still be null when the object was created by deserialization
            return GalleryImage(url = url, uuid = uuid ?: "", contentScale = ContentScale.FillWidth, aspectRatio = ratio, caption = caption, credit = credit)
        }
    }
}
