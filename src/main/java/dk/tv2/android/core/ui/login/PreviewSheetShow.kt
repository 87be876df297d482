/*
 * Suspends while Material 3 SheetState.show() shows the sheet, so it must be called from a
 * coroutine.
 */
package dk.tv2.android.core.ui.login

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showPreviewSheet(state: SheetState) = state.show()
