/*
 * Supplies the Compose previews of the bottom navigation bar with four app and UI mode
 * combinations. NEWS is shown in light and dark, while SPORT and WEATHER are shown in light only.
 */
package dk.tv2.android.core.ui.bottomnavigation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

private class BottomNavigationBarPreviewParameterProvider : PreviewParameterProvider<BottomNavigationBarPreviewParameter> {

    /**
     * Each entry renders one preview, so adding a pair here adds a preview for that app and mode.
     */
    override val values: Sequence<BottomNavigationBarPreviewParameter> = sequenceOf(
        BottomNavigationBarPreviewParameter(
            appIdentifier = AppIdentifier.NEWS,
            uiMode = UiMode.LIGHT
        ),
        BottomNavigationBarPreviewParameter(
            appIdentifier = AppIdentifier.NEWS,
            uiMode = UiMode.DARK
        ),
        BottomNavigationBarPreviewParameter(
            appIdentifier = AppIdentifier.SPORT,
            uiMode = UiMode.LIGHT
        ),
        BottomNavigationBarPreviewParameter(
            appIdentifier = AppIdentifier.WEATHER,
            uiMode = UiMode.LIGHT
        )
    )
}
