/*
 * Bundles two Compose previews, one in light and one in night UI mode, each with a fixed
 * background, so annotating a composable renders both.
 */
package dk.tv2.android.core.designsystem.widget

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Light mode",
    uiMode = UI_MODE_NIGHT_NO,
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Preview(
    name = "Dark mode",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true,
    backgroundColor = 0x202124,
)
internal annotation class UiModeNoSystemPreviews
