/*
 * Image content mode read from JSON as "fit" or "fill" and mapped to a Compose ContentScale.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.layout.ContentScale

import com.google.gson.annotations.SerializedName

enum class ImageContentMode {
    @SerializedName("fit")
    FIT,

    @SerializedName("fill")
    FILL;

    val contentScale: ContentScale
        get() = when (this) {
            FIT -> ContentScale.Fit
            // FillHeight scales the image to the bounds' height while keeping its aspect ratio, so
            // a wide image can be cropped at the sides.
            FILL -> ContentScale.FillHeight
        }
}
