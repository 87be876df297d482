/*
 * Supplies a composable that renders BlogPostAuthorLayout for one fixed
 * EditorialAuthorArticleContent of type AuthorArticle, and an outer lambda that places it in a
 * Material 3 Surface. The content carries an image link, a kind string, a null field, a display
 * name, an app deep link and a one-entry author list. Both lambdas wrap their work in trace
 * sections that open and close only while a trace is recording.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

internal object `ComposableSingletons$AuthorArticleContentViewKt` {
  /**
   * The fourth constructor argument is null, and the single author entry has an empty first field
   * and two trailing nulls. The trailing lambda passed to the layout is empty, so any callback the
   * layout fires does nothing.
   */
  internal val `lambda$704619594`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          704619594,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$AuthorArticleContentViewKt.lambda\$704619594.<anonymous> " +
              "(AuthorArticleContentView.kt:385)"
      )
    }
    BlogPostAuthorLayout(
        EditorialAuthorArticleContent(
            EditorialViewItemType.AuthorArticle,
            "https://cdn.example/e/d/i/editorial/c/f/1/cf1f2906-5687-4b56-87b1-b0b149d66c74?ixlib=js-3.2.1&w=240&h=240&q=45&auto=format&fit=crop&rect64=MTUwMCw0MDAsMTQ1MCwxNDUw&s=7e38e39b6232c1b00cd5eab1494f3e69",
            "blogpost",
            null,
            "Anders Testesen",
            "dk.tv2.news://author/?id=a659db39-b447-40f6-9756-61ae7ac2d149&external=https%3A%2F%2Fnews.example%2Fprofil%2Fanders-testesen",
            listOf(
                ArticleAuthor(
                    "",
                    "af ",
                    "Senioranalytiker i Tænketanken Europa og tidligere chefanalytiker i FE",
                    "https://news.example/profil/mads-eksempel",
                    null,
                    null
                )
            )
        )
    ) {}
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * Reads the layout lambda when invoked and hands it to Surface as content.
   */
  internal val `lambda$1464303151`: @Composable () -> Unit = {
    if (isTraceInProgress()) {
      traceEventStart(
          1464303151,
          -1,
          -1,
          "dk.tv2.android.core.editorial.ui.article.articleviews" +
              ".ComposableSingletons\$AuthorArticleContentViewKt.lambda\$1464303151.<anonymous>" +
              " (AuthorArticleContentView.kt:384)"
      )
    }
    Surface(content = `lambda$704619594`)
    if (isTraceInProgress()) {
      // Closes the trace section only if a trace is still recording, matching the guarded start
      // above.
      traceEventEnd()
    }
  }
}
