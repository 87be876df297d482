/*
 * Holds a RowScope lambda that draws a tinted reload icon, an 8 dp gap and a localized retry
 * label. It also holds two plain lambdas: one composes NoContentView with an empty callback, and
 * the other places that lambda inside a Surface.
 */
package dk.tv2.android.core.designsystem.custom.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme

// Retry button content and preview content for the no-content view
public object `ComposableSingletons$NoContentViewKt` {
  /**
   * Both colours come from the theme (charcoal tint, baseTextPrimary). The null content
   * description marks the icon as decorative, so only the text is announced.
   */
  internal val `lambda$-787766710`: @Composable() (RowScope.() -> Unit) = { ->
    Image(
      painter = painterResource(id = R.drawable.ic_reload),
      contentDescription = null,
      colorFilter = ColorFilter.tint(MaterialTheme.TV2ColorScheme.charcoal)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(id = R.string.error_button_retry), color =
        MaterialTheme.TV2ColorScheme.baseTextPrimary)
  }

  /**
   * The trailing lambda is empty, so any call NoContentView makes through it does nothing.
   */
  internal val `lambda$1378874876`: @Composable() (() -> Unit) = { ->
    NoContentView {}
  }

  /**
   * Reads the field declared just above, which depends on object fields initialising in
   * declaration order.
   */
  internal val `lambda$177400823`: @Composable() (() -> Unit) = { ->
    Surface(content = `lambda$1378874876`)
  }
}
