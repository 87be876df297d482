/*
 * Supplies two composable RowScope lambdas, each passing a localized string and a text colour to
 * ButtonText.
 */
package dk.tv2.android.core.designsystem.custom.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme

// Button contents shared by the notification permission dialog
internal object `ComposableSingletons$PermissionDialogKt` {
  /**
   * Confirm label with the fixed TV2Colors.WHITE colour, so it stays the same under any theme.
   */
  internal val `lambda$-1841462147`: @Composable() (RowScope.() -> Unit) = { ->
    ButtonText(
      text = stringResource(R.string.reminder_notification_permission_action_confirm),
      textColor = TV2Colors.WHITE
    )
  }

  /**
   * Dismiss label whose colour is read from MaterialTheme.TV2ColorScheme when composed, so it
   * follows the current theme.
   */
  internal val `lambda$1842236091`: @Composable() (RowScope.() -> Unit) = { ->
    ButtonText(
      text = stringResource(R.string.reminder_notification_permission_action_dismiss),
      textColor = MaterialTheme.TV2ColorScheme.neutralMidnight
    )
  }
}
