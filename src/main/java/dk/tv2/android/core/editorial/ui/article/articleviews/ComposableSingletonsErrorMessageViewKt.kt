/*
 * Provides a composable that renders ErrorMessageView with one fixed ErrorMessageContent message,
 * and an outer lambda that puts that view inside a Material 3 Surface. Each lambda opens a trace
 * section before drawing and closes it afterwards, only while isTraceInProgress is true.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ErrorMessageContent

internal object `ComposableSingletons$ErrorMessageViewKt` {
  /**
   * The message is built from two literals joined with +. The first literal keeps its trailing
   * space so the sentences do not run together.
   */
  internal val `lambda$922524378`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          922524378,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ErrorMessageViewKt.lambda\$922524378.<anonymous> " +
              "(ErrorMessageView.kt:57)"
      )
    }
    ErrorMessageView(
        ErrorMessageContent(
            message = "Vi kan ikke vise nyheder fra TV 2 Kosmopol lige nu. Vi arbejder på at løse " +
                "problemet. Prøv igen senere."
        )
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Reads the error lambda when invoked and passes it as the Surface content, so the view draws on
   * the Surface background.
   */
  internal val `lambda$942445333`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      // The key repeats the number in the property name, tying this trace section to the outer
      // wrapper.
      traceEventStart(
          942445333,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ErrorMessageViewKt.lambda\$942445333.<anonymous> " +
              "(ErrorMessageView.kt:56)"
      )
    }
    Surface(content = `lambda$922524378`)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
