/*
 * Draws one teaser row for a Glance home-screen widget: a 64 dp cached image next to a column that
 * holds a label above the headline. The public composable builds the Row and passes its RowScope
 * to the private HeadlineColumn, because that helper needs the scope to call defaultWeight, which
 * makes the text column take the width left over after the image.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

@Composable
fun TeaserHomeScreenTeaserItem(
    imageUrl: String?,
    headline: String?,
    labelColor: Color?,
    labelText: String?,
    labelTextColor: Color?,
    isLive: Boolean?,
    modifier: GlanceModifier = GlanceModifier
) {
    // The caller's modifier is chained after the fixed padding, full width and 104 dp height, so
    // it adds to these settings rather than replacing them.
    Row(
        modifier = GlanceModifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(104.dp)
            .then(modifier)
    ) {
        TeaserHomeScreenCachedImage(
            imageUrl,
            GlanceModifier
                .size(64.dp)
                .cornerRadius(4.dp)
        )
        // `this` is the RowScope receiver of the Row lambda, and defaultWeight is only reachable
        // inside that scope.
        HeadlineColumn(this, headline, isLive, labelColor, labelText, labelTextColor)
    }
}

@Composable
private fun HeadlineColumn(
    scope: RowScope,
    headline: String?,
    isLive: Boolean?,
    labelColor: Color?,
    labelText: String?,
    labelTextColor: Color?
) {
    // run makes the passed scope the receiver, so defaultWeight below resolves as if the Column
    // were written directly inside the Row.
    scope.run {
        Column(modifier = GlanceModifier.defaultWeight().padding(horizontal = 16.dp)) {
            TeaserHomeScreenLabel(labelText, labelColor, labelTextColor)
            // The headline and isLive values are passed on as they arrive, nulls included, and the
            // 6 dp top padding separates the headline from the label above it.
            TeaserHomeScreenLiveText(
                text = headline,
                isLive = isLive,
                textStyle = TextStyle(
                    color = GlanceTheme.colors.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                isInline = true,
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
            )
        }
    }
}
