/*
 * Image aspect names read from JSON, with a conversion to a width-to-height ratio.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class ImageAspect {
    @SerializedName("landscape")
    LANDSCAPE,

    @SerializedName("square")
    SQUARE,

    @SerializedName("portrait")
    PORTRAIT;

    companion object {
        /**
         * LANDSCAPE gives 16/9 ≈ 1.778, PORTRAIT gives 0.75, SQUARE gives 1.
         */
        fun ImageAspect.toFloatRatio(): Float {
            return when (this) {
                SQUARE -> 1.0f
                LANDSCAPE -> 16.0f / 9
                PORTRAIT -> 3.0f / 4
            }
        }
    }
}
