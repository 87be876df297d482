/*
 * Turns a WeatherTimeRange into a horizontal lazy row with one fixed-width column per hour. The
 * days are flattened into a single list, and only the WeatherHour elements are kept. Each column
 * stacks the time, the symbol, the temperature, a ForecastGraph piece and the precipitation.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.vejr.core.response.WeatherHour
import dk.tv2.vejr.core.response.WeatherTimeRange

/**
 * The hour-by-hour strip of the front page: for each hour its time, symbol, temperature and the
 * forecast graph's piece between the neighbouring hours, on one scale for the whole range.
 */
@Composable
fun WeatherHourList(data: WeatherTimeRange, modifier: Modifier = Modifier) {
    // Null days or null element lists count as empty. For example, two days with 3 and 4 elements,
    // one of which is not a WeatherHour, give 6 hours.
    val hours = data.days.orEmpty().flatMap { it.rangeElements.orEmpty() }.filterIsInstance<WeatherHour>()
    LazyRow(modifier = modifier.padding(vertical = 8.dp)) {
        // Rows are keyed by uuid so they keep their identity when the list changes. The uuids must
        // be unique across all days, because LazyRow rejects duplicate keys.
        items(hours, key = { it.uuid }) { hour ->
            Column(
                modifier = Modifier.width(56.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = hour.time, fontSize = 12.sp)
                // An icon with no matching drawable shows no image at all, so that column is
                // shorter by the image height.
                getMainDrawable(hour.icon)?.let {
                    Image(painterResource(it), contentDescription = hour.icon, modifier = Modifier.size(32.dp))
                }
                Text(text = "${hour.temperature}°", fontSize = 14.sp)
                // Every column gets the same minimum and maximum from the range, so the pieces of
                // different hours are drawn on one shared vertical scale.
                ForecastGraph(
                    prevTemp = hour.previousTemperature.toFloat(),
                    currentTemp = hour.temperature.toFloat(),
                    nextTemp = hour.nextTemperature.toFloat(),
                    minTemp = data.minTemperature.toFloat(),
                    maxTemp = data.maxTemperature.toFloat()
                )
                Text(text = hour.precipitation, fontSize = 12.sp)
            }
        }
    }
}
