/*
 * Holds two fixed composable lambdas: a 16dp white-tinted icon whose accessibility label is
 * "Close", and a spacer for lazy-list items. Because they live as vals in an object, callers reuse
 * the same lambda instances rather than building new ones.
 */
package dk.tv2.android.core.designsystem.custom.gallery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R

object `ComposableSingletons$FullScreenImageGalleryViewKt` {
  internal val `lambda$_232283326`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.x),
        contentDescription = "Close",
        modifier = Modifier.size(16.dp),
        tint = Color.White
    )
  }

  /**
   * The spacer fills 75% of the parent's width, using fillParentMaxWidth(0.75f) from
   * LazyItemScope.
   */
  internal val `lambda$1157272122`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.fillParentMaxWidth(0.75f))
  }
}
