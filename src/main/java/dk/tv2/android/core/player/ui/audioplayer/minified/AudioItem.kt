/*
 * Immutable audio entry; only description and progressRatio have defaults, empty and zero.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified

data class AudioItem(
    val title: String,
    val description: String = "",
    val image: String,
    val url: String,
    val progressRatio: Float = 0f,
)
