package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the bottom sheet.
 *
 * @param state The state of the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideBottomSheet(state: SheetState) = state.hide()
