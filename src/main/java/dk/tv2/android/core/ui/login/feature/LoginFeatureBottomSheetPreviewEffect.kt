/*
 * Opts into the experimental Material3 API so that run can suspend on SheetState.show.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.ui.login.feature

import androidx.compose.material3.SheetState

internal class LoginFeatureBottomSheetPreviewEffect(
    private val state: SheetState,
) {
    suspend fun run() {
        state.show()
    }
}
