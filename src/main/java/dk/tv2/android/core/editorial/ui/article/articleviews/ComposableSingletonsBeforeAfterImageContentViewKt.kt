/*
 * Renders a single Slider at a fixed 360 by 360 dp size with a set starting position. The drawing
 * sits inside trace sections that open only while a trace is recording.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.dpToPx

internal object `ComposableSingletons$BeforeAfterImageContentViewKt` {
  /**
   * 180.dp is half the 360.dp width, and dpToPx turns it into pixels to match the Offset units.
   * The start therefore sits at the horizontal middle with y at 0; at density 2, x is 360 px.
   */
  internal val `lambda$641915475`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          641915475,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$BeforeAfterImageContentViewKt.lambda\$641915475.<anonymous>" +
              " (BeforeAfterImageContentView.kt:372)"
      )
    }
    Slider(
        width = 360.dp,
        height = 360.dp,
        initialPosition = Offset(180.dp.dpToPx(), 0f)
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
