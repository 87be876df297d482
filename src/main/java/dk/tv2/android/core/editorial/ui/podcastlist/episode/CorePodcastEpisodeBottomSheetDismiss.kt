@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.podcastlist.episode

import androidx.compose.material3.SheetState

// Hides the sheet first, then reports the dismissal.
suspend fun dismissBottomSheet(
    bottomSheetState: SheetState,
    onAction: (CorePodcastEpisodeAction) -> Unit,
) {
    bottomSheetState.hide()
    // If hide is cancelled, this line is never reached and no OnDismiss is sent.
    onAction(CorePodcastEpisodeAction.OnDismiss)
}
