/*
 * Names the image aspects; Gson maps lowercase JSON strings to constants.
 */
package dk.tv2.android.core.domain.entity.article

import com.google.gson.annotations.SerializedName

enum class ImageAspect {
    @SerializedName("landscape")
    LANDSCAPE,

    @SerializedName("square")
    SQUARE
}
