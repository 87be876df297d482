/*
 * Shows a centered "caught up" block for a news feed: a fixed icon, then the bold title and the
 * smaller, centered subtitle from a NewsFeedCaughtUpContent. The preview at the end renders it
 * with sample text.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.NewsFeedCaughtUpContent

@Composable
fun NewsFeedCaughtUpView(
    item: NewsFeedCaughtUpContent,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth and the 24dp padding. It therefore acts
    // inside that padding, so a caller-supplied background fills only the area within the 24dp
    // inset, and the caller cannot remove the padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The contentDescription is null, so accessibility services skip the icon and announce
        // only the two texts. Its size is fixed at 40dp regardless of the text size.
        Image(
            painter = painterResource(id = R.drawable.ic_live_blog_caught_up),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )

        // The Column centers this Text as a box, but no textAlign is set. If the title wraps, its
        // lines align to the start edge, while the subtitle's lines are centered.
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold,
        )

        Text(
            text = item.subtitle,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.mediumSmall,
            fontFamily = tv2Regular,
            textAlign = TextAlign.Center,
        )
    }
}

@UiModeNoSystemPreviews
@Composable
private fun Preview() {
    // Builds the content inline with literal strings, so the preview needs no network response.
    NewsFeedCaughtUpView(
        item = NewsFeedCaughtUpContent(
            title = "Du er opdateret",
            subtitle = "Du har nu gennemgået dagens opslag.",
        ),
    )
}
