/*
 * Holds one reusable composable lambda that draws a 16 dp white expand icon from the common
 * drawable resources.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.image

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R

object ComposableSingletonsArticleEmbedImage {
  /**
   * As a property of an object, this lambda is created once and shared by every caller; its
   * "Expand" description is hard-coded, not read from string resources.
   */
  internal val expandIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.expand),
        contentDescription = "Expand",
        modifier = Modifier.size(16.dp),
        tint = Color.White
      )
    }
}
