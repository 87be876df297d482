/*
 * Holds fixed composable lambdas that show the article author bottom sheet and its header line
 * with sample data. Each content lambda has a partner lambda that reads it back through this
 * object and passes it as the content of a Material3 Surface, so it draws on the theme's surface
 * colour.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import dk.tv2.android.core.editorial.domain.entity.article.AuthorDetailsModel
import dk.tv2.android.core.editorial.domain.entity.article.AuthorModel

internal object ComposableSingletonsArticleAuthorBottomSheetKt {
  internal val `lambda$-1663732772`: @Composable () -> Unit = @Composable {
    // The sample author has a blank jobTitle and phone and an empty roles list, so the sheet is
    // shown with those parts empty.
    ArticleAuthorBottomSheetContent(
    	AuthorDetailsModel(
    		author = AuthorModel(
    			id = "1",
    			onAir = false,
    			name = "Anders And",
    			authorDescription = "Det skal ske ved at indføre en såkaldt formodningsregel, der vender bevisbyrden på hovedet, så det ikke længere er op til den enkelte veteran at bevise sammenhængen mellem en PTSD-diagnose og udsendelse til krigsområder.",
    			title = "Journalist Andeby",
    			jobTitle = "",
    			email = "author@mail.example",
    			phone = ""
    		),
    		roles = emptyList()
    	)
    )
  }
  internal val `lambda$-905642175`: @Composable () -> Unit = @Composable {
    Surface(
    	content = ComposableSingletonsArticleAuthorBottomSheetKt.`lambda$-1663732772`
    )
  }
  internal val `lambda$-1373708000`: @Composable () -> Unit = @Composable {
    // Header with both a name and a title filled in.
    AuthorHeaderLine(
    	name = "Anders And",
    	title = "Journalist, TV 2",
    	resizedImageUrl = ""
    )
  }
  internal val `lambda$336107611`: @Composable () -> Unit = @Composable {
    Surface(
    	content = ComposableSingletonsArticleAuthorBottomSheetKt.`lambda$-1373708000`
    )
  }
  internal val `lambda$-1545702267`: @Composable () -> Unit = @Composable {
    // Same name with an empty title, which covers the header when no title text is given.
    AuthorHeaderLine(
    	name = "Anders And",
    	title = "",
    	resizedImageUrl = ""
    )
  }
  internal val `lambda$2043909418`: @Composable () -> Unit = @Composable {
    Surface(
    	content = ComposableSingletonsArticleAuthorBottomSheetKt.`lambda$-1545702267`
    )
  }
}
