/*
 * Holds two spinner lambdas that are created once in the object and reused on every composition.
 */
package dk.tv2.android.core.designsystem.custom.spinner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Cached composable lambdas that render a [CustomSpinner]. */
public object ComposableSingletonsCustomSpinner {

  internal val defaultSpinner: @Composable () -> Unit = { CustomSpinner(24, Modifier) }

  /**
   * Same call as defaultSpinner, but also passes two explicit colors.
   */
  internal val coloredSpinner: @Composable () -> Unit = {
    CustomSpinner(24, Modifier, Color.Red, Color.Blue)
  }
}
