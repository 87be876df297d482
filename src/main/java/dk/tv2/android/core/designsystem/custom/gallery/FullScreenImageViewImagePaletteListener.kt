/*
 * Turns a generated palette into a background color: if there is a palette with a light muted
 * swatch, its RGB is passed as a Compose Color to the callback.
 */
package dk.tv2.android.core.designsystem.custom.gallery

import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette

internal class FullScreenImageViewImagePaletteListener(
  private val onBackgroundColorChange: (Color) -> Unit,
) : Palette.PaletteAsyncListener {
  override fun onGenerated(palette: Palette?) {
    val lightMutedSwatch = palette?.lightMutedSwatch
    // A null palette or a missing swatch means the callback is never called.
    lightMutedSwatch?.rgb?.let {
      onBackgroundColorChange(Color(it))
    }
  }
}
