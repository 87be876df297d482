/*
 * Keeps the logged-in dark mode composables as fixed values in one object, so each lambda is built
 * once and shared rather than rebuilt. The button label takes its colour from the custom scheme's
 * elevations background, so it follows the active theme. lambda2 shows the sheet content in
 * UiMode.FOLLOW_SYSTEM with empty callbacks, so neither button does anything when tapped.
 */
package dk.tv2.android.core.ui.login.darkmode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.domain.utils.uimode.UiMode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

public object ComposableSingletonsLoginDarkModeLoggedInBottomSheetKt {
  /**
   * Label of the logged-in dark mode button.
   */
  internal val lambda1: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 12.dp)
    Text(
        modifier = modifier,
        text = stringResource(R.string.login_dark_mode_logged_in_button_text),
        fontFamily = tv2Medium,
        fontSize = 18.sp,
        color = MaterialTheme.coreCustomColorScheme.elevationsBackground)
  }

  /**
   * Sheet content following the system mode, with no-op callbacks.
   */
  internal val lambda2: @Composable () -> Unit = {
    LoginDarkModeLoggedInBottomSheetContent(UiMode.FOLLOW_SYSTEM, {}, {})
  }

  /**
   * [lambda2] wrapped in a [Surface].
   */
  internal val lambda3: @Composable () -> Unit = {
    Surface {
      // Calls lambda2 rather than repeating its body, so both render the same content, with the
      // Surface painting the theme's surface colour behind it.
      lambda2()
    }
  }
}
