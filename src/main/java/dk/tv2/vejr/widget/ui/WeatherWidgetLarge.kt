/*
 * Lays out the large weather widget in Glance as one vertically centred column: the location name,
 * then a row with the current temperature, icon and wind, UV and precipitation details, then the
 * hourly and daily forecast strips. Everything is read from a single WidgetForecast.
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
import androidx.glance.layout.wrapContentHeight
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.ui.composables.WidgetColumnDescription
import dk.tv2.vejr.widget.ui.composables.WidgetDailyForecast
import dk.tv2.vejr.widget.ui.composables.WidgetHourlyForecast
import dk.tv2.vejr.widget.ui.composables.WidgetIcon
import dk.tv2.vejr.widget.ui.composables.WidgetLocationPointer
import dk.tv2.vejr.widget.ui.composables.WidgetTemperature
import kotlinx.collections.immutable.toImmutableList

@Composable
fun WeatherWidgetLarge(forecast: WidgetForecast, isTablet: Boolean, modifier: GlanceModifier = GlanceModifier) {
    // The caller's modifier is chained after the fill and background, so it adds to these
    // defaults.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(MaterialTheme.TV2ColorScheme.background)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WidgetLocationPointer(forecast.locationName)
        Row(
            modifier = GlanceModifier.padding(16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each of the three row cells uses defaultWeight, so they split the row width equally.
            WidgetTemperature(temp = forecast.temperature, modifier = GlanceModifier.defaultWeight())
            WidgetIcon(icon = forecast.icon, isTablet = isTablet, modifier = GlanceModifier.defaultWeight())
            // The Box right-aligns the description column inside its third of the row.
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
        // Hours and days are converted to immutable lists before they are passed on, and the
        // hourly strip also receives the forecast timestamp.
        WidgetHourlyForecast(
            hours = forecast.hours.toImmutableList(),
            timeStamp = forecast.timestamp,
            modifier = GlanceModifier.wrapContentHeight(),
        )
        // Like the icon, the daily strip also receives isTablet.
        WidgetDailyForecast(days = forecast.days.toImmutableList(), isTablet = isTablet)
    }
}
