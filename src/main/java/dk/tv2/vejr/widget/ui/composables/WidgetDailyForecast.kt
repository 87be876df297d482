/*
 * Renders a widget block of daily forecast rows below a one-dp divider line. WidgetDailyForecast
 * walks the given WidgetDay list in order and hands each entry to WidgetDayItem. WidgetDayItem
 * lays out a time label, a weather icon, and the day and night temperatures across the width.
 * Every colour is read from MaterialTheme.TV2ColorScheme and wrapped in a ColorProvider for
 * Glance.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.R
import dk.tv2.vejr.widget.domain.entity.WidgetDay
import kotlinx.collections.immutable.ImmutableList

@Composable
fun WidgetDailyForecast(
    days: ImmutableList<WidgetDay>,
    isTablet: Boolean,
    modifier: GlanceModifier = GlanceModifier
) {
    // The caller's modifier is chained after fillMaxSize, so any padding or background it adds
    // applies to the full-size column.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .then(modifier),
        verticalAlignment = Alignment.Top
    ) {
        // Divider at the top
        Spacer(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorProvider(MaterialTheme.TV2ColorScheme.neutral300))
        )

        // Each row is followed by a weighted spacer. With n days, the n spacers share the leftover
        // height equally, so the rows spread evenly down the widget instead of bunching at the
        // top. An empty list draws only the divider.
        days.forEach { day ->
            Row(modifier = GlanceModifier.fillMaxWidth()) {
                // The weight lets the item claim the full width of its row.
                WidgetDayItem(
                    day = day,
                    isTablet = isTablet,
                    modifier = GlanceModifier.defaultWeight()
                )
            }
            Spacer(modifier = GlanceModifier.defaultWeight())
        }
    }
}

@Composable
private fun WidgetDayItem(
    day: WidgetDay,
    isTablet: Boolean,
    modifier: GlanceModifier = GlanceModifier
) {
    // All three children carry defaultWeight, so the row splits into equal thirds. For example, a
    // 300dp row gives 100dp each to the label, the icon and the temperatures.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .then(modifier),
        horizontalAlignment = Alignment.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = GlanceModifier.defaultWeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = day.timeLabel,
                modifier = GlanceModifier.padding(start = 16.dp),
                style = TextStyle(
                    color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The icon is decorative, so it has a null contentDescription. Its weight places it in the
        // middle third of the row.
        Image(
            modifier = GlanceModifier.size(32.dp).defaultWeight(),
            provider = ImageProvider(R.drawable.cloudy),
            contentDescription = null
        )
        Box(
            modifier = GlanceModifier.defaultWeight(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Row(
                modifier = GlanceModifier
                    .padding(end = 16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // Within the right third, this spacer and the two texts each take an equal share
                // of the padded width. The empty first share pushes both temperatures toward the
                // end edge.
                Spacer(modifier = GlanceModifier.defaultWeight())
                Text(
                    text = day.dayTemperature,
                    modifier = GlanceModifier.defaultWeight(),
                    style = TextStyle(
                        color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    )
                )
                // The night value uses a smaller size and a muted neutral colour, so it reads as
                // secondary to the day temperature.
                Text(
                    text = day.nightTemperature,
                    modifier = GlanceModifier.defaultWeight(),
                    style = TextStyle(
                        color = ColorProvider(MaterialTheme.TV2ColorScheme.neutral500),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    )
                )
            }
        }
    }
}
