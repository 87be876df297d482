/*
 * Immutable set of player options, each with a default, so callers pass only the flags that
 * differ.
 */
package dk.tv2.android.core.player.entity

data class PlayerConfiguration(
    val articleUrl: String = "",
    val isMuted: Boolean = true,
    val isAutoPlay: Boolean = false,
    val isFullScreen: Boolean = false,
    val isLoop: Boolean = false,
    val isReelVideo: Boolean = false,
    val isPortraitMode: Boolean = false,
    val isMuteOnly: Boolean = false,
    val isFullScreenOnly: Boolean = false,
    val isDeveloperMode: Boolean = false,
) {
    companion object {
        /**
         * Unlike the constructor default, EMPTY starts unmuted; every other flag keeps its
         * default.
         */
        val EMPTY = PlayerConfiguration(isMuted = false)
    }
}
