/*
 * Hides the bottom sheet, then sends OnDismiss through onAction, all from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.ui.podcasts.episode

import androidx.compose.material3.SheetState

internal suspend fun hidePodcastEpisodeSheet(
    bottomSheetState: SheetState,
    onAction: (PodcastEpisodeAction) -> Unit,
) {
    bottomSheetState.hide()
    // If hide() is cancelled, this line does not run.
    onAction(PodcastEpisodeAction.OnDismiss)
}
