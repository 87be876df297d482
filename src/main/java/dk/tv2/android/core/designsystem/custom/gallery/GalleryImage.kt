package dk.tv2.android.core.designsystem.custom.gallery

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize

/**
 * One image of the full-screen gallery. [size] or [aspectRatio] (width / height), when known, let
 * the gallery reserve the image's space before it has loaded.
 */
data class GalleryImage(
    val url: String,
    val uuid: String,
    val size: DpSize? = null,
    val contentScale: ContentScale = ContentScale.Fit,
    val aspectRatio: Float? = null,
    val caption: String? = null,
    val credit: String? = null,
)
