/*
 * Lays out the medium widget from one WidgetForecast: a location header, a row with temperature,
 * weather icon and a wind/UV/precipitation column, then an hourly strip. It keeps no state. It
 * only reads forecast fields and hands them to the smaller widget composables, and isTablet goes
 * only to the icon.
 */
package dk.tv2.vejr.widget.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.ui.composables.WidgetColumnDescription
import dk.tv2.vejr.widget.ui.composables.WidgetHourlyForecast
import dk.tv2.vejr.widget.ui.composables.WidgetIcon
import dk.tv2.vejr.widget.ui.composables.WidgetLocationPointer
import dk.tv2.vejr.widget.ui.composables.WidgetTemperature

import kotlinx.collections.immutable.toImmutableList

@Composable
fun WeatherWidgetMedium(forecast: WidgetForecast, isTablet: Boolean, modifier: GlanceModifier = GlanceModifier) {
    // The caller's modifier is chained after the full-size fill and theme background, so it adds
    // to them rather than replacing them.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(MaterialTheme.TV2ColorScheme.background)
            .then(modifier),
        verticalAlignment = Alignment.Top
    ) {
        WidgetLocationPointer(locationName = forecast.locationName)
        Row(
            modifier = GlanceModifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All three row children get defaultWeight, so the row width is split into equal
            // shares for temperature, icon and description.
            WidgetTemperature(temp = forecast.temperature, modifier = GlanceModifier.defaultWeight())
            WidgetIcon(
                icon = forecast.icon,
                isTablet = isTablet,
                modifier = GlanceModifier.defaultWeight()
            )
            // The weighted Box with CenterEnd pushes the description to the right edge of its
            // third instead of its start.
            Box(modifier = GlanceModifier.defaultWeight(), contentAlignment = Alignment.CenterEnd) {
                WidgetColumnDescription(
                    windSpeed = forecast.windSpeed,
                    windRotation = forecast.windRotation,
                    uvIcon = forecast.uviIcon,
                    uvIndex = forecast.uvIndex,
                    precipitation = forecast.precipitationAmount,
                )
            }

        }
        // The hours are converted to an immutable list to match the hourly composable's parameter.
        WidgetHourlyForecast(hours = forecast.hours.toImmutableList(), timeStamp = forecast.timestamp)
    }
}
