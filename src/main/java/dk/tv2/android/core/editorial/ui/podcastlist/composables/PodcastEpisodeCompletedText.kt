/*
 * Draws one row with the localized text from the podcast_completed string resource followed by a
 * check icon, both in the design system's primary color.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.R

/**
 * Takes no parameters, so callers decide only whether and where it appears.
 */
@Composable
fun PodcastEpisodeCompletedText() {
    // Packs the items from the start edge, 4 dp apart, and centers them vertically so the icon
    // lines up with the text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TextAlign.Right only matters if the text wraps, because the Row otherwise sizes the Text
        // to its content.
        Text(
            text = stringResource(R.string.podcast_completed),
            style = TextStyle(
                color = getPrimaryColor(),
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Regular,
                textAlign = TextAlign.Right
            )
        )
        // Tinted with the same primary color as the text.
        Icon(painter = painterResource(id = R.drawable.ic_check_basic), contentDescription = "Check marker", tint = getPrimaryColor())
    }
}
