package dk.tv2.android.core.ui.mypage.darkmode

import androidx.compose.runtime.Composable

import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

internal object ComposableSingletons {

    // Dark mode screen content with a fixed mode and a no-op selection handler
    val darkModeScreenContentSample: @Composable () -> Unit = @Composable {
        // Fixed to dark so the sample renders the same way every time; the empty lambda ignores
        // selection.
        val mockUiMode = UiMode.DARK
        DarkModeScreenContent(
            mockUiMode,
            { _ -> }
        )
    }
}
