/*
 * Suspends while the given sheet state shows the sheet, so it must be called from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.ui.podcasts.episode

import androidx.compose.material3.SheetState

internal suspend fun showPodcastEpisodeSheet(bottomSheetState: SheetState) {
    bottomSheetState.show()
}
