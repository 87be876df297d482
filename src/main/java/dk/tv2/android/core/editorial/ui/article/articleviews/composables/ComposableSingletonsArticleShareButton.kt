/*
 * Holds fixed composable lambdas for the article share button. One lambda is the button's inner
 * row: a share icon, then a title taken from string resources. Another calls ArticleShareButton
 * with no arguments, and a third wraps that call in a Material3 Surface.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium

internal object ComposableSingletonsArticleShareButtonKt {
  /**
   * The RowScope receiver means this runs only as the content of a row layout. The spacing adds up
   * to 12dp before the icon, 8dp between the icon and the text, and 16dp after the text, with 8dp
   * above and below the icon and 4dp above and below the text.
   */
  internal val `lambda$-67148193`: @Composable RowScope.() -> Unit = {
    Icon(
    	painter = painterResource(id = R.drawable.ic_share_button),
    	contentDescription = "Share",
    	modifier = Modifier
    	  .padding(start = 12.dp)
    	  .padding(vertical = 8.dp),
    	tint = MaterialTheme.TV2ColorScheme.charcoal
    )
    Text(
    	text = stringResource(id = R.string.share_button_title),
    	modifier = Modifier
    	  .padding(start = 8.dp, end = 16.dp)
    	  .padding(vertical = 4.dp),
    	color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
    	fontSize = FontSizes.xSmall,
    	fontFamily = tv2Medium
    )
  }
  internal val `lambda$-1503085537`: @Composable () -> Unit = @Composable {
    // No arguments are passed, so the button renders with its own default values.
    ArticleShareButton()
  }
  internal val `lambda$856243140`: @Composable () -> Unit = @Composable {
    Surface(
    	content = ComposableSingletonsArticleShareButtonKt.`lambda$-1503085537`
    )
  }
}
