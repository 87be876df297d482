/*
 * Renders one row of a daily forecast list from a WeatherDayItem: a white, tappable 50 dp row with
 * the date, a weather icon and four value columns, followed by a thin divider. The date and icon
 * sit at the start behind fixed spacers, while the precipitation chance, temperatures, wind and
 * rain columns share the remaining width inside a nested row. Each column composable sets its own
 * fixed width first and then appends the caller's modifier, so the values line up from one row to
 * the next. Icons and the wind arrow's angle come from helper functions fed with the item's string
 * and number fields.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.WeatherDayItem
import dk.tv2.vejr.core.response.WeatherViewItemType

/**
 * The whole row reports taps by passing the same WeatherDayItem back through onClick, so the
 * caller can tell which day was chosen.
 */
@Composable
fun WeatherDayView(
    weatherDay: WeatherDayItem,
    modifier: Modifier = Modifier,  // Default modifier parameter
    onClick: (WeatherDayItem) -> Unit,
) {
    // Order matters here: background comes before padding, so the white fill also covers the 12 dp
    // sides. The click modifier comes after padding, so taps on that horizontal padding do not
    // reach onClick.
    Row(
        modifier =
            Modifier
                .fillMaxSize()
                .height(50.dp)
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 12.dp)
                .noRippleClickable { onClick(weatherDay) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        DayDateTime(weatherDay.date)
        Spacer(modifier = Modifier.width(12.dp))
        WeatherIcon(weatherDay.icon)
        // fillMaxWidth makes this row take whatever width is left after the spacers, the 50 dp
        // date and the icon. SpaceEvenly then spreads the slack between the four fixed-width
        // columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrecipitationProbability(weatherDay.precipitationProbability)
            Temperature(weatherDay.temperatureDay, weatherDay.temperatureNight)
            WindSpeed(weatherDay.windSpeed, weatherDay.windDegrees)
            RainPrecipitation(weatherDay.precipitation)
        }
    }
    // The Divider is emitted after the Row and outside its click modifier. It is not tappable, and
    // where it sits depends on the layout of the caller.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.neutral_scale_100),
        thickness = 0.5.dp,
    )
}

@Composable
fun DayDateTime(
    date: String,
    modifier: Modifier = Modifier,  // Default modifier
) {
    Text(
        text = date,
        modifier = Modifier.width(50.dp).then(modifier),
        color = colorResource(id = R.color.neutral_midnight),
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Medium,
        textAlign = TextAlign.Start,
    )
}

@Composable
fun WeatherIcon(
    icon: String,
    modifier: Modifier = Modifier,  // Default modifier
) {
    // getMainDrawable may return null. In that case nothing is emitted and no 38 dp is reserved,
    // so the nested value row receives the extra width.
    val drawable = getMainDrawable(icon)
    if (drawable != null) {
        Image(
            modifier = Modifier
                .height(38.dp)
                .width(38.dp)
                .then(modifier),
            painter = painterResource(drawable),
            contentDescription = null,
            alignment = Alignment.Center
        )
    }
}

@Composable
fun PrecipitationProbability(
    probability: String?,
    modifier: Modifier = Modifier,  // Default modifier
) {
    // The Box keeps its 34 dp width even when probability is null and no text is drawn. Rows
    // without a value therefore keep their columns aligned with rows that have one.
    Box(modifier = Modifier.width(34.dp).then(modifier)) {
        if (probability != null) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = stringResource(R.string.weather_precipitation_probability, probability),
                color = colorResource(R.color.link_blue),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun Temperature(
    temperatureDay: Int,
    temperatureNight: Int?,
    modifier: Modifier = Modifier,  // Default modifier
) {
    Row(
        modifier = Modifier.width(52.dp).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.temp_sign, temperatureDay),
            color = colorResource(id = R.color.neutral_midnight),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
            textAlign = TextAlign.Center,
        )
        // The night temperature is shown smaller and lighter, and only when present. Its 4 dp
        // spacer sits inside the same check, so a day without a night value leaves no trailing
        // gap.
        if (temperatureNight != null) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.temp_sign, temperatureNight),
                color = colorResource(id = R.color.neutral_scale_500),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun WindSpeed(
    windSpeed: Int,
    windDegrees: Int,
    modifier: Modifier = Modifier,  // Default modifier
) {
    Row(
        modifier = Modifier.width(64.dp).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The arrow image is picked from the wind speed by getWindIcon and rotated by the angle
        // that getWindDirection derives from the degrees. In the preview, 193 is passed in as
        // 193f.
        Image(
            modifier = Modifier
                .width(18.dp)
                .rotate(getWindDirection(windDegrees.toFloat()))
                .padding(end = 4.dp),
            painter = painterResource(getWindIcon(windSpeed)),
            contentDescription = stringResource(id = R.string.wind_arrow_assisted)
        )
        Text(
            text = windSpeed.toString(),
            color = colorResource(id = R.color.neutral_midnight),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
        )
    }
}

@Composable
fun RainPrecipitation(
    precipitation: String,
    modifier: Modifier = Modifier,  // Default modifier
) {
    Row(
        modifier = Modifier.width(72.dp).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            modifier = Modifier
                .width(18.dp)
                .padding(end = 4.dp),
            painter = painterResource(getRainIcon(precipitation)),
            contentDescription = stringResource(id = R.string.rain_icon_assisted)
        )
        // Every "mm" is removed, but surrounding spaces are kept. For example, "1,0 mm" becomes
        // "1,0 " and "mm" becomes "", which shows as "-". " mm" becomes " ", which is not empty,
        // so it shows as blank.
        val rainText = precipitation.replace("mm", "")
        Text(
            text = rainText.ifEmpty { "-" },
            color = colorResource(id = R.color.neutral_midnight),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
        )
    }
}

@Preview(showBackground = true, device = Devices.DEFAULT, widthDp = 400)
@Composable
private fun WeatherDayCard() {
    // Sample data for the preview only, with a day temperature, night temperature and probability
    // filled in so that every optional column is drawn.
    val item =
        WeatherDayItem(
            viewType = WeatherViewItemType.DailyForecast,
            timestamp = 1641427200000L,
            date = "Tor 6",
            linkDate = "2022-01-06",
            temperatureDay = 2,
            temperatureNight = 0,
            windSpeed = 5,
            windDegrees = 193,
            uvi = "1",
            precipitation = "1,0 mm",
            precipitationProbability = "40",
            precipitationAmount = 1.0,
            icon = "partly_cloudy_day",
        )
    // The click handler ignores the item, since the preview has nowhere to navigate.
    WeatherDayView(weatherDay = item, onClick = { _ -> })
}
