/*
 * Horizontal alignment read from JSON and mapped to a Compose alignment that is always centred
 * vertically.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.ui.Alignment

import com.google.gson.annotations.SerializedName

enum class HorizontalAlignment {
    @SerializedName("left")
    LEFT,

    @SerializedName("center")
    CENTER,

    @SerializedName("right")
    RIGHT;

    /**
     * CenterStart and CenterEnd follow layout direction, so LEFT sits at the right edge in a
     * right-to-left layout.
     */
    fun getContentAlignment(): Alignment {
        return when (this) {
            LEFT -> Alignment.CenterStart
            CENTER -> Alignment.Center
            RIGHT -> Alignment.CenterEnd
        }
    }
}
