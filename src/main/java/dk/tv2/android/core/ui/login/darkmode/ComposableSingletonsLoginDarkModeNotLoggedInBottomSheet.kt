/*
 * Keeps the not-logged-in dark mode button label as one shared composable lambda that is used
 * inside a RowScope.
 */
package dk.tv2.android.core.ui.login.darkmode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * The two padding calls add up to 24dp left and right and 12dp above and below the text; the
 * colour is a fixed resource, not a theme slot.
 */
public object ComposableSingletonsLoginDarkModeNotLoggedInBottomSheetKt {
  /**
   * Label of the not-logged-in dark mode button.
   */
  internal val lambda1: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 12.dp)
    Text(
        modifier = modifier,
        text = stringResource(R.string.login_dark_mode_button_text),
        fontFamily = tv2Medium,
        fontSize = 18.sp,
        color = colorResource(R.color.neutral_midnight))
  }
}
