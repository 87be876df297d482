/*
 * Playback states of a podcast episode; episodes default to INACTIVE.
 */
package dk.tv2.android.core.editorial.domain.entity.podcast

import java.io.Serializable

enum class PodcastEpisodePlayingState : Serializable {
    COMPLETED,
    INACTIVE,
    LOADING,
    PAUSED,
    PLAYING,
}
