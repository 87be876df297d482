/*
 * Draws a news teaser without an image as a clickable column on the given background: a label, a
 * 6dp gap, the headline, then a tag line. The headline's size and line height come from the
 * teaser's fontSize. Live teasers pass the headline to LiveText; all others use a plain Text with
 * a font taken from fontStyle.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.animations.LiveText
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.getFont
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight

@Composable
fun NoImageNewsTeaserView(
    content: GenericNewsTeaser,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Computed on every call but used only by the non-live Text branch, since LiveText is given
    // the raw headlineColor name instead.
    val colorInt = getColorIntFromName(content.headlineColor)

    // Modifier order matters: background comes before padding, so the colour fills the whole area.
    // Clickable comes after padding, so taps in the 24dp side and 12dp top and bottom margins do
    // not trigger onClick.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable(
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isLive and isBreaking are nullable, and comparing with true treats null as false.
        NewsLabel(
            label = content.label,
            isLive = content.isLive == true,
            isBreaking = content.isBreaking == true,
        )

        Spacer(modifier = Modifier.height(6.dp))

        // A null isLive selects the plain Text branch, and a null headline becomes an empty string
        // in either branch.
        if (content.isLive == true) {
            LiveText(
                headline = content.headline ?: "",
                fontSize = getHeadlineFontSize(content.fontSize),
                lineHeight = getHeadlineLineHeight(content.fontSize),
                headlineColor = content.headlineColor,
            )
        } else {
            Text(
                text = content.headline ?: "",
                color = Color(colorInt),
                fontSize = getHeadlineFontSize(content.fontSize),
                fontFamily = content.fontStyle.getFont(),
                lineHeight = getHeadlineLineHeight(content.fontSize),
            )
        }

        // Follows the headline with no spacer, and passes its four tag-line fields through
        // unchanged.
        TagLineView(
            text = content.tagLine,
            icon = content.tagLineIcon,
            color = content.tagLineColor,
            time = content.time,
        )
    }
}
