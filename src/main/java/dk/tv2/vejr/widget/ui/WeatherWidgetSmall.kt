/*
 * Lays out the small widget: the location name as a heading, a row with temperature and weather
 * icon, and a one-row wind and precipitation summary below. Compared with the medium layout, it
 * drops the hourly forecast and UV data. It also draws the location name with its own Text instead
 * of the location composable.
 */
package dk.tv2.vejr.widget.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.ui.composables.WidgetIcon
import dk.tv2.vejr.widget.ui.composables.WidgetRowDescription
import dk.tv2.vejr.widget.ui.composables.WidgetTemperature

@Composable
fun WeatherWidgetSmall(forecast: WidgetForecast, isTablet: Boolean, modifier: GlanceModifier = GlanceModifier) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(MaterialTheme.TV2ColorScheme.background)
            .then(modifier),
        verticalAlignment = Alignment.Top
    ) {
        // One padding value of 16, converted to dp at each use, keeps the heading, row and side
        // gaps equal.
        val padding = 16f
        Text(
            text = forecast.locationName,
            modifier = GlanceModifier
                .padding(start = padding.dp, top = padding.dp)
                .wrapContentSize(),
            style = TextStyle(
                color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium
            )
        )
        // The row sits 16 dp below the heading, and its children are centred across the width and
        // aligned at the top.
        Row(
            modifier = GlanceModifier
                .padding(top = padding.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.Top,
        ) {
            // The temperature takes only its own width plus 16 dp on each side. The icon's
            // defaultWeight then claims all remaining row width, minus a 16 dp end gap.
            WidgetTemperature(
                temp = forecast.temperature,
                modifier = GlanceModifier.padding(horizontal = padding.dp)
            )
            WidgetIcon(
                icon = forecast.icon,
                isTablet = isTablet,
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(end = padding.dp)
            )

        }
        // This defaultWeight applies in the Column, so the description fills whatever height is
        // left below the row.
        WidgetRowDescription(
            precipitation = forecast.precipitationAmount,
            windSpeed = forecast.windSpeed,
            windRotation = forecast.windRotation,
            modifier = GlanceModifier.defaultWeight()
        )
    }

}
