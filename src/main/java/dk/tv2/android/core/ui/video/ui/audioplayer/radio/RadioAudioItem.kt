package dk.tv2.android.core.ui.video.ui.audioplayer.radio

/**
 * A radio stream to play: url is the stream, playerSkin names the look the player shows it in.
 */
data class RadioAudioItem(
    val title: String,
    val description: String = "",
    val url: String,
    val imageUrl: String = "",
    val playerSkin: String = "",
)
