/*
 * Immutable UI state for a reel list: texts for the current item, playback flags, the player and
 * the reels, each paired with its MediaItem. Being a data class, a changed state can be made with
 * copy while the other fields are kept.
 */
package dk.tv2.android.core.ui.reellist

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import dk.tv2.android.core.domain.entity.video.ReelVideo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ReelListState(
    val ctaButtonText: String?,
    val currentIndex: Int,
    val dateText: String?,
    val deeplink: String?,
    val descriptionText: String?,
    val isBottomSheetShown: Boolean,
    val isLoading: Boolean,
    val isMuted: Boolean,
    val isPlaying: Boolean,
    val labelColor: String,
    val labelText: String?,
    val offsetIndex: Int,
    val player: ExoPlayer?,
    val poster: String?,
    val progressRatio: Float,
    val reels: ImmutableList<Pair<ReelVideo, MediaItem>>,
) {
    companion object {
        /**
         * Starting state: loading, muted, not playing, with no player and no reels. offsetIndex
         * starts at -1 while currentIndex starts at 0, and labelColor is never null.
         */
        val EMPTY = ReelListState(
            ctaButtonText = null,
            currentIndex = 0,
            dateText = null,
            deeplink = null,
            descriptionText = null,
            isBottomSheetShown = false,
            isLoading = true,
            isMuted = true,
            isPlaying = false,
            labelColor = "",
            labelText = null,
            offsetIndex = -1,
            player = null,
            poster = null,
            progressRatio = 0f,
            reels = persistentListOf(),
        )
    }
}
