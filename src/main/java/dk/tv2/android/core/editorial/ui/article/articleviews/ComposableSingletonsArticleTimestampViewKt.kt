/*
 * Holds three composable lambdas that render ArticleTimestampView with fixed
 * EditorialTimestampContent, and three outer lambdas that each place one of them inside a Material
 * 3 Surface. The cases differ only in isFlagged and publishedAt, so the same view can be seen
 * flagged, unflagged, and with a publishedAt value set. Every lambda wraps its drawing in
 * traceEventStart and traceEventEnd. Both calls are guarded by isTraceInProgress, so when no trace
 * is recording the only added work is that check.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTimestampContent

internal object `ComposableSingletons$ArticleTimestampViewKt` {
  /**
   * Flagged case: updatedAt is set and publishedAt is null, so the view gets no publishedAt value
   * to show.
   */
  internal val `lambda$-586230529`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      // The first argument repeats the number in the property name, and the text names the lambda
      // and its source location, so a trace recording can tell the cases apart.
      traceEventStart(
          -586230529,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$-586230529.<anonymous>" +
              " (ArticleTimestampView.kt:83)"
      )
    }
    ArticleTimestampView(
        EditorialTimestampContent(
            updatedAt = 1722249002945,
            publishedAt = null,
            isFlagged = true
        )
    )
    if (isTraceInProgress()) {
      // Runs only while tracing is active, and closes the section opened by traceEventStart above.
      traceEventEnd()
    }
  }

  /**
   * Outer wrapper that reads the flagged lambda when it runs and passes it as the Surface content,
   * so the view draws on the Surface background.
   */
  internal val `lambda$1983728826`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          1983728826,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$1983728826.<anonymous> " +
              "(ArticleTimestampView.kt:82)"
      )
    }
    Surface(content = `lambda$-586230529`)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Unflagged case with the same updatedAt and a null publishedAt, so any difference from the
   * flagged case comes from isFlagged alone.
   */
  internal val `lambda$1314191594`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          1314191594,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$1314191594.<anonymous> " +
              "(ArticleTimestampView.kt:100)"
      )
    }
    ArticleTimestampView(
        EditorialTimestampContent(
            updatedAt = 1722249002945,
            publishedAt = null,
            isFlagged = false
        )
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  internal val `lambda$-1516099313`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          -1516099313,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$-1516099313.<anonymous>" +
              " (ArticleTimestampView.kt:99)"
      )
    }
    Surface(content = `lambda$1314191594`)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * This is the only case with publishedAt set. It is 100,000,000 greater than updatedAt
   * (1722349002945 − 1722249002945), so the two values differ and publishedAt is the larger one.
   */
  internal val `lambda$-532542894`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          -532542894,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$-532542894.<anonymous> " +
              "(ArticleTimestampView.kt:117)"
      )
    }
    ArticleTimestampView(
        EditorialTimestampContent(
            updatedAt = 1722249002945,
            publishedAt = 1722349002945,
            isFlagged = false
        )
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Wraps the published case in a Surface, in the same way as the other two outer lambdas.
   */
  internal val `lambda$-995395017`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          -995395017,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$ArticleTimestampViewKt.lambda\$-995395017.<anonymous> " +
              "(ArticleTimestampView.kt:116)"
      )
    }
    Surface(content = `lambda$-532542894`)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
