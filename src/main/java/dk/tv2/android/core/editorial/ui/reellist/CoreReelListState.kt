/*
 * Holds the immutable state of a reel list: the current reel, flags for playback, ads and loading,
 * and the ExoPlayer if there is one.
 */
package dk.tv2.android.core.editorial.ui.reellist

import androidx.media3.exoplayer.ExoPlayer

import dk.tv2.android.core.player.entity.CoreVideo

import kotlin.time.Duration

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only isMuted lacks a default, so a fresh state is loading, shows controls, has no player or
 * reels, and has scrolling disabled.
 */
data class CoreReelListState(
    val isMuted: Boolean,
    val isAdSkipped: Boolean = false,
    val isControlsVisible: Boolean = true,
    val currentIndex: Int = 0,
    val currentPoster: String? = null,
    val durationUntilAdEnd: Duration = Duration.ZERO,
    val isLoading: Boolean = true,
    val isNextReelIndicatorShown: Boolean = true,
    val isPlaying: Boolean = false,
    val isPlayingAd: Boolean = false,
    val player: ExoPlayer? = null,
    val progressRatio: Float = 0f,
    val reels: PersistentList<CoreVideo> = persistentListOf(),
    val userScrollEnabled: Boolean = false
)
