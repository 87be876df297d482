/*
 * Draws one news teaser as a tappable row: a 4dp neutral vertical bar on the left, an 8dp gap,
 * then a column with the headline above a tag line. The headline's colour, size and line height
 * come from the teaser's own fields, while the caller supplies the row background and the click
 * handler.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight

@Composable
internal fun ListItemNewsTeaserView(
    content: GenericNewsTeaser,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The headline colour name is turned into a colour int here and wrapped with Color(Int) below,
    // which reads it as a packed ARGB value.
    val colorName = getColorIntFromName(content.headlineColor)
    // IntrinsicSize.Min gives the row the height of its tallest child, so the divider's
    // fillMaxHeight stretches exactly to the text column instead of having no height to fill.
    // Because clickable comes after padding, the padded margin shows the background but does not
    // take taps.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(PaddingValues(start = 16.dp, top = 4.dp, end = 24.dp, bottom = 12.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 4.dp,
            color = MaterialTheme.TV2ColorScheme.neutral300
        )
        Spacer(Modifier.width(8.dp).wrapContentHeight())
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null headline renders as an empty line. Font size and line height both come from
            // the same fontSize field, so they stay in step.
            Text(
                text = content.headline ?: "",
                color = Color(colorName),
                fontSize = getHeadlineFontSize(content.fontSize),
                fontFamily = tv2Bold,
                lineHeight = getHeadlineLineHeight(content.fontSize),
            )
            TagLineView(
                text = content.tagLine,
                icon = content.tagLineIcon,
                color = content.tagLineColor,
                time = content.time
            )
        }
    }
}
