/*
 * Wraps a MutableState<Color> as a plain (Color) -> Unit callback, writing each color it receives
 * into that state.
 */
package dk.tv2.android.core.designsystem.custom.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class BackgroundColorUpdater(
  private val backgroundColor: MutableState<Color>,
) : (Color) -> Unit {
  override operator fun invoke(it: Color) {
    backgroundColor.value = it
  }
}
