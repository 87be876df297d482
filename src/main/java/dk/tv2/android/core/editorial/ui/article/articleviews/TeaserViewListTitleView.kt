/*
 * Renders a teaser list's title as one line of large bold text in a full-width row, inside a
 * column with its own background colour. The content may name a background and a text colour; when
 * either name is null, the view uses a transparent background or the theme's primary text colour.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserViewListTitle
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize

@Composable
internal fun TeaserViewListTitleView(
    content: TeaserViewListTitle,
    modifier: Modifier = Modifier
) {
    // A colour name is turned into an ARGB int by getColorIntFromName, and the result is wrapped
    // back into a Color when drawn.
    val backgroundColor = content.background?.let { getColorIntFromName(it) } ?: Color.Transparent.toArgb()
    val textColor = content.textColor?.let { getColorIntFromName(it) } ?: MaterialTheme.TV2ColorScheme.baseTextPrimary.toArgb()
    // The background is set before the 24dp vertical padding, so the colour also fills that
    // padding. The caller's modifier is chained after both, so it applies inside the padded area.
    Column(
        modifier =
        Modifier
            .background(Color(backgroundColor))
            .padding(vertical = 24.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The font size comes from FontSizes.large, but the line height comes from
            // getHeadlineFontSize(FontSize.LARGE), so changing one does not change the other.
            Text(
                text = content.title,
                color = Color(textColor),
                fontSize = FontSizes.large,
                fontFamily = tv2Bold,
                lineHeight = getHeadlineFontSize(FontSize.LARGE)
            )
        }
    }
}
