/*
 * When applied to a composable, this shows two previews in the themes group, one with night mode
 * off and one with it on.
 */
package dk.tv2.android.core.designsystem.custom.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light mode", group = "themes", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", group = "themes", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class UiModePreviews
