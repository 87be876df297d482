/*
 * Describes an editorial image with its size and two URLs, and turns it into a gallery image only
 * when zooming is allowed.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.gallery.GalleryImage
import java.util.UUID

data class EditorialStaticImageContent(
    override val viewType: EditorialViewItemType,
    val height: Int,
    val highResolutionUrl: String,
    val url: String,
    val width: Int,
    val allowZoom: Boolean? = true,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem {
    companion object {
        fun EditorialStaticImageContent.toGalleryImage(): GalleryImage? {
            // A null allowZoom gives null just as false does; only an explicit true, which is the
            // default, produces an image.
            return if (allowZoom == true) {
                // Uses url rather than highResolutionUrl, and takes the sizes as dp unscaled, so a
                // width of 300 becomes 300.dp.
                return GalleryImage(
                    this@toGalleryImage.url,
                    this@toGalleryImage.uuid,
                    size = DpSize(
                        width = this@toGalleryImage.width.dp,
                        height = this@toGalleryImage.height.dp
                    )
                )
            } else {
                null
            }
        }
    }
}
