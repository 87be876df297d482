/*
 * Shows a small inline "completed" marker for a podcast episode: a localized label followed by a
 * check icon, both tinted with the brand news primary color. The composable takes no parameters,
 * so the caller decides when to show it. The row sets the two items 4dp apart from the start and
 * centers them vertically.
 */
package dk.tv2.android.core.ui.podcasts.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun PodcastEpisodeCompletedText() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text has no width modifier, so it wraps its content. Right alignment only matters if
        // the text spans several lines.
        Text(
            text = stringResource(R.string.podcast_completed),
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.brandNewsPrimary,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Regular,
                textAlign = TextAlign.Right,
            )
        )
        // The icon carries its own content description, separate from the label, and is tinted to
        // match the text.
        Icon(
            painter = painterResource(R.drawable.ic_check_basic),
            contentDescription = "Check marker",
            tint = MaterialTheme.coreCustomColorScheme.brandNewsPrimary,
        )
    }
}
