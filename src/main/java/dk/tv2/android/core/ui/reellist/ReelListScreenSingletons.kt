package dk.tv2.android.core.ui.reellist

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

// Sample content shown by the reel list screen preview.
internal val lambda1: @Composable () -> Unit = {
    ReelListScreenContent(ReelListState.EMPTY.copy(
        backgroundImageUrl = "dk.tv2.news://article?id=11bd0877-64b5-46b1-9254-600818e5f861",
        backgroundImageDescription = "Milj\u00f8minister Magnus Heunicke blev grillet af komiker Carsten Eskelund",
        id = "",
        brandId = "Editorial/Layout/Label/echo",
        title = "Underholdning",
        liveIndicator = "Se '\u00c5ret der gak' lige her",
        position = 0,
        isMuted = false,
        isPlaying = false,
        isBuffering = false,
        isLiked = false,
        progress = 0.0f,
        items = persistentListOf(),
    ))
}
