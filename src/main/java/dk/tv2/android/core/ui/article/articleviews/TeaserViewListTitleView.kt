/*
 * Draws a list title as one line of bold large text whose background and text colors come from the
 * content when given. Color names are resolved through getColorIntFromName, and theme defaults
 * stand in when a name is null.
 */
package dk.tv2.android.core.ui.article.articleviews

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
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.TeaserViewListTitle
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

@Composable
fun TeaserViewListTitleView(
    content: TeaserViewListTitle
) {
    // A null background name gives transparent, so the parent's background shows through.
    val backgroundColor = Color(content.background?.let { getColorIntFromName(it) } ?: Color.Transparent.toArgb())

    // A null text color falls back to the theme's primary base text color, which must be read
    // inside composition.
    val titleTextColor = Color(
        content.textColor?.let { getColorIntFromName(it) } ?: MaterialTheme.coreCustomColorScheme.baseTextPrimary.toArgb()
    )

    // The background is applied before the padding, so the 24dp vertical padding is filled with
    // the background color as well.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = 0.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12dp horizontal inset sits on this Row, not on the Column, so the background still
        // spans the Column's full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The font size comes from FontSizes.large, while the line height comes from the
            // headline size for FontSize.LARGE.
            Text(
                text = content.title,
                color = titleTextColor,
                fontSize = FontSizes.large,
                fontFamily = tv2Bold,
                lineHeight = FontSize.LARGE.getHeadlineFontSize()
            )
        }
    }
}
