/*
 * Groups the playback flags and an article URL for a player, and gives every field a default.
 */
package dk.tv2.android.core.domain.entity.video

data class PlayerConfiguration(
        val articleUrl: String = "",
        val isAutoPlay: Boolean = false,
        val isFullScreen: Boolean = false,
        val isLoop: Boolean = false,
        val isReelVideo: Boolean = false,
        val isPortraitMode: Boolean = false,
        val isMuteOnly: Boolean = false,
        val isDeveloperMode: Boolean = false
) {
        companion object {
                /**
                 * Data-class equality makes this equal to any configuration left at all its
                 * defaults.
                 */
                val EMPTY = PlayerConfiguration()
        }
}
