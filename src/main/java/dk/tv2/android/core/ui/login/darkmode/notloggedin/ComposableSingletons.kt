/*
 * Supplies two prebuilt composable lambdas: one draws the not-logged-in dark mode bottom sheet,
 * and one draws the styled label for a button's row content.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.ui.R

object ComposableSingletons {
    val bottomSheetLambda: @Composable () -> Unit = {
        LoginDarkModeNotLoggedInBottomSheet()
    }

    /**
     * The RowScope receiver lets this be passed straight as a button's content; the two padding
     * calls add 24dp left and right and 12dp above and below the text.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.login_dark_mode_button_text),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 12.dp),
            color = colorResource(id = R.color.neutral_midnight),
            fontSize = 18.sp,
            fontFamily = tv2Medium
        )
    }
}
