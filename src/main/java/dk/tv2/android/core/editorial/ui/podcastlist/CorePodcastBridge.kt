/*
 * Holds one shared podcast UI state in a StateFlow and changes it only through this class's
 * methods, each copying the previous state inside an atomic update. Screen actions open or close
 * the episode bottom sheet and the minified player. Audio player snapshots passed to
 * collectLatestAudioPlayerState refresh the current episode's progress and playing state. Other
 * code can only observe the read-only state.
 */
package dk.tv2.android.core.editorial.ui.podcastlist

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerState

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CorePodcastBridge @Inject constructor() {

    private val _state = MutableStateFlow(CorePodcastBridgeState())
    val state: StateFlow<CorePodcastBridgeState> = _state.asStateFlow()

    companion object {
        // Maps a player snapshot to an episode state. Any playback state not listed gives null, so
        // the caller keeps the previous value.
        private fun FreeAudioPlayerState.toPodcastEpisodePlayingState(
            isAudioPlaying: Boolean
        ): PodcastEpisodePlayingState? =
            when (playbackState) {
                FreeAudioPlaybackState.Initial -> {
                    PodcastEpisodePlayingState.INACTIVE
                }

                FreeAudioPlaybackState.Completed -> {
                    PodcastEpisodePlayingState.COMPLETED
                }

                is FreeAudioPlaybackState.Buffering -> {
                    PodcastEpisodePlayingState.LOADING
                }

                is FreeAudioPlaybackState.Playing -> {
                    // Playing covers both playing and paused. The flag passed in decides which,
                    // not the state type.
                    if (isAudioPlaying) {
                        PodcastEpisodePlayingState.PLAYING
                    } else {
                        PodcastEpisodePlayingState.PAUSED
                    }
                }

                else -> {
                    null
                }
            }
    }

    fun showPodcastEpisode(episode: PodcastEpisode) {
        _state.update {
            it.copy(
                shownEpisode = episode,
                isEpisodeBottomSheetShown = true
            )
        }
        // Sends the screen event with podcast name and title joined by a pipe. Nothing is sent
        // when Analytics.shared is null.
        Analytics.shared?.post(Analytic.podcastScreen, "${episode.podcastName}|${episode.title}")
    }

    fun collectLatestAudioPlayerState(audioPlayerState: FreeAudioPlayerState) {
        // Only Playing carries an isPlaying flag. In any other state, such as Buffering, the last
        // known value is kept.
        _state.update { coreState ->
            val isAudioPlaying = if (audioPlayerState.playbackState is FreeAudioPlaybackState.Playing) {
                (audioPlayerState.playbackState as FreeAudioPlaybackState.Playing).isPlaying
            } else {
                coreState.isAudioPlaying
            }
            // NaN progress becomes 0 and the rest is clamped to 0..1, so 1.3 stores 1 and -0.2
            // stores 0.
            coreState.copy(
                isAudioPlaying = isAudioPlaying,
                currentEpisode = coreState.currentEpisode.copy(
                    progressRatio = (audioPlayerState.progressRatio.takeIf { it.isNaN().not() } ?: 0f).coerceIn(0f, 1f),
                    playingState = audioPlayerState
                        .toPodcastEpisodePlayingState(isAudioPlaying)
                        ?: coreState.currentEpisode.playingState
                )
            )
        }
    }

    fun onMinifiedPlayerCloseButtonClick() {
        _state.update {
            it.copy(isMinifiedPlayerShown = false)
        }
    }

    /**
     * Replaces the current episode as a whole, including its progress and playing state. It also
     * reopens the minified player after it was closed.
     */
    fun playNewEpisode(podcastEpisode: PodcastEpisode) {
        _state.update {
            it.copy(
                currentEpisode = podcastEpisode,
                isMinifiedPlayerShown = true
            )
        }
    }

    fun onPodcastEpisodeDismiss() {
        _state.update {
            it.copy(isEpisodeBottomSheetShown = false)
        }
    }

    fun updateCurrentPlayerId(id: String) {
        _state.update { coreState ->
            coreState.copy(
                currentPlayerId = id
            )
        }
    }

    /**
     * Clears the player id unless it is "minified", in which case the state is left untouched.
     */
    fun stopAllPlayerInstancesExceptMinifiedPlayer() {
        if (state.value.currentPlayerId == "minified") {
            return
        }
        updateCurrentPlayerId("")
    }
}
