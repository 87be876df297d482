/*
 * Renders a horizontal strip of hourly forecast entries for a Glance widget, one column per
 * WidgetHour showing a time label, an optional weather image and a temperature.
 * WidgetHourlyForecast gives every entry an equal share of the row width and passes the same
 * timeStamp to each WidgetHourItem, which compares it against the entry's label to mark the
 * current hour.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import dk.tv2.android.core.common.datetime.toShortTime
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.widget.domain.entity.WidgetHour

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun WidgetHourlyForecast(
    hours: ImmutableList<WidgetHour>,
    timeStamp: Long,
    modifier: GlanceModifier = GlanceModifier,
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // Each item takes defaultWeight, so with five hours every column gets one fifth of the row
        // width, whatever its content.
        hours.forEach { hour ->
            WidgetHourItem(
                hour = hour,
                timeStamp = timeStamp,
                modifier = GlanceModifier.defaultWeight(),
            )
        }
    }
}

@Composable
private fun WidgetHourItem(
    hour: WidgetHour,
    timeStamp: Long,
    modifier: GlanceModifier = GlanceModifier,
) {
    // The hour matching the current time is labelled "Nu" instead of its time
    val timeText = hour.timeLabel.let {
        // The match is plain string equality, so it only triggers when timeLabel is formatted
        // exactly like the toShortTime output; the conversion also runs again for every item.
        if (it == timeStamp.toShortTime()) "Nu" else it
    }
    // Time, image and temperature each carry defaultWeight, so the column's height is split evenly
    // among whichever children are present.
    Column(
        modifier = GlanceModifier.then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = timeText,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = ColorProvider(
                    MaterialTheme.TV2ColorScheme.neutral500,
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        // When getMainIcon returns null the image is skipped and the two texts share the height
        // between them.
        hour.icon.getMainIcon()?.let {
            Image(
                provider = ImageProvider(it),
                contentDescription = null,
                modifier = GlanceModifier.size(32.dp).defaultWeight(),
            )
        }
        Text(
            text = hour.temperature,
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = ColorProvider(
                    MaterialTheme.TV2ColorScheme.baseTextPrimary,
                ),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
