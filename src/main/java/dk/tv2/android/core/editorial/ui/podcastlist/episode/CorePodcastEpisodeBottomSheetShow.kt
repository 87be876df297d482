/*
 * Opens the given sheet, suspending until its show animation completes; call from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.podcastlist.episode

import androidx.compose.material3.SheetState

suspend fun showBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.show()
}
