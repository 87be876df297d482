/*
 * Holds three fixed composable lambdas for the logged-in dark-mode bottom sheet. Two of them
 * render LoginDarkModeLoggedInBottomSheetContent with FOLLOW_SYSTEM selected and callbacks that do
 * nothing; one of these is wrapped in a Surface so it gets themed background and content colors.
 * The third draws the button label text and has a RowScope receiver, so it can only be invoked
 * inside a Row-scoped slot.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.ui.R

internal object ComposableSingletons {
    object LoginDarkModeLoggedInBottomSheetKt {
        val surfaceLambda: @Composable () -> Unit = {
            Surface {
                // remember keeps the same no-op lambda instance across recompositions, so the
                // content gets a stable callback instead of a new object each time.
                val onShowDarkModeSettings = remember { {} }
                val onSetUiMode = remember { { _: UiMode -> } }
                LoginDarkModeLoggedInBottomSheetContent(
                    mode = UiMode.FOLLOW_SYSTEM,
                    onAccept = onShowDarkModeSettings,
                    onSetUiMode = onSetUiMode
                )
            }
        }
        val contentLambda: @Composable () -> Unit = {
            val uiMode = UiMode.FOLLOW_SYSTEM
            val onShowDarkModeSettings = remember { {} }
            val onSetUiMode = remember { { _: UiMode -> } }
            LoginDarkModeLoggedInBottomSheetContent(
                mode = uiMode,
                onAccept = onShowDarkModeSettings,
                onSetUiMode = onSetUiMode
            )
        }

        /**
         * The label uses the theme's elevationsBackground color with tv2Medium at 18sp, with the
         * string taken from resources.
         */
        val buttonLambda: @Composable RowScope.() -> Unit = {
            val text = stringResource(R.string.login_dark_mode_logged_in_button_text)
            val color = MaterialTheme.TV2ColorScheme.elevationsBackground
            val fontFamily = tv2Medium
            val fontSize = 18.sp

            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 24.dp)
                    .padding(vertical = 12.dp, horizontal = 0.dp),
                color = color,
                fontFamily = fontFamily,
                fontSize = fontSize
            )
        }
    }
}
