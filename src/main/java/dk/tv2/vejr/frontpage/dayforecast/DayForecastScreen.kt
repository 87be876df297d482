/*
 * Shows one day's forecast as a vertically scrollable list built from the view model's state. Each
 * forecast entry is matched by type: hour entries become white hour rows and twilight entries
 * become coloured sunrise or sunset banners. The screen also starts a tracking call once when it
 * first appears. The preview functions render each row type with fixed sample data.
 */
package dk.tv2.vejr.frontpage.dayforecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.WeatherHour
import dk.tv2.vejr.core.response.WeatherTwilight
import dk.tv2.vejr.core.response.WeatherViewItemType
import dk.tv2.vejr.frontpage.ui.composables.DayDateTime
import dk.tv2.vejr.frontpage.ui.composables.PrecipitationProbability
import dk.tv2.vejr.frontpage.ui.composables.RainPrecipitation
import dk.tv2.vejr.frontpage.ui.composables.Temperature
import dk.tv2.vejr.frontpage.ui.composables.WeatherIcon
import dk.tv2.vejr.frontpage.ui.composables.WindSpeed

@Composable
fun DayForecastScreen(viewModel: DayForecastViewModel = hiltViewModel()){
    // collectAsState subscribes to the state flow, so the list below recomposes whenever the view
    // model emits a new state.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // A null forecast draws an empty column, and entries that are neither hours nor twilight
        // events are skipped silently.
        state.forecast?.forEach { item -> when(item){
            is WeatherHour -> HourElement(item)
            is WeatherTwilight -> TwilightElement(item)
            else -> {}
        } }
    }

    // The Unit key makes the effect run once when the screen enters composition, not on every
    // recomposition caused by new state. It captures the context read from LocalContext above.
    LaunchedEffect(Unit) {
        viewModel.trackWeatherForDayScreen(context)
    }
}

@Composable
fun TwilightElement(element: WeatherTwilight) {
    // Only an icon exactly equal to "sunset" gets sunset styling. Any other value, including
    // "sunrise", falls back to the sunrise colour and drawable, here and in the painter choice
    // below.
    val color = if(element.icon == "sunset"){
        colorResource(id = R.color.weatherSunsetBackground)
    } else {
        colorResource(id = R.color.weatherSunriseBackground)
    }

    val painter = if(element.icon == "sunset"){
        painterResource(id = R.drawable.sunset)
    } else {
        painterResource(id = R.drawable.sunrise)
    }

    // A Box stacks its children, so the date column and the centred icon column overlap inside the
    // same 64 dp strip.
    Box(modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color)) {
        // Fills the strip's height with 16 dp padding and centres vertically, keeping the date at
        // the left edge.
        Column(modifier = Modifier
            .fillMaxHeight()
            .padding(16.dp),
            verticalArrangement = Arrangement.Center) {
            DayDateTime(date = element.date)
        }
        // Spans the full width so the icon and title sit centred across the whole row, independent
        // of the date column.
        Column(modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                alignment = Alignment.Center
            )
            Text(
                text = element.title,
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Regular
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TwilightElementPreview() {
    TwilightElement(WeatherTwilight(WeatherViewItemType.TwilightEvent, date = "08.26", title = "Sol op", icon = "sunrise"))
}

@Composable
private fun HourElement(hour: WeatherHour) {
    // Fixed spacers set the gaps at the start of the row, and SpaceEvenly spreads any width that
    // is left over.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .background(colorResource(R.color.white)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(16.dp))
        DayDateTime(date = hour.time)
        Spacer(modifier = Modifier.width(12.dp))
        WeatherIcon(icon = hour.icon)
        Spacer(modifier = Modifier.width(8.dp))
        PrecipitationProbability(probability = hour.precipitationProbability)
        // Row gives an unweighted child only the width its earlier siblings have not used, so this
        // inner row takes the leftover space for temperature, wind and rain.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {

            // Only the hour's single temperature is passed, and the night value is given as null.
            Temperature(temperatureDay = hour.temperature, temperatureNight = null)
            WindSpeed(windSpeed = hour.windSpeed, windDegrees = hour.windDegrees)
            RainPrecipitation(precipitation = hour.precipitation)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HourElementPreview() {
    // Builds a sample hour from fixed positional values to preview the row layout.
    HourElement(WeatherHour(WeatherViewItemType.HourlyForecast, "hour-preview", "00.00", 3, 7,218, null, null, "1,3 mm", 1.3, "20", "light_rain", 0, 0))
}
