/*
 * Draws a "weather now" card. WeatherNowView builds a header row with the place name and a body
 * row of three equal-width columns: temperature, the main weather icon, and a stack of detail rows
 * (wind, rain, UV and optional water temperature). getLocalModifier sets the card's size and white
 * background, and getPlaceName picks the heading text. Each detail row reads its fields straight
 * from the same WeatherNowItem, and any null field either hides part of the UI or shows a "-"
 * placeholder.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.WeatherNowItem
import dk.tv2.vejr.core.response.WeatherViewItemType

/**
 * Lays out the card from one WeatherNowItem. When height is given, the card is 8.dp shorter than
 * that value. When it is null, the card wraps its content. The GPS arrow appears only when
 * isAutoLocationEnabled is true. A non-blank customName replaces weatherNow.placeName in the
 * heading.
 */
@Composable
fun WeatherNowView(
    weatherNow: WeatherNowItem,
    isAutoLocationEnabled: Boolean,
    customName: String?,
    modifier: Modifier = Modifier,
    height: Dp? = null
) {

    Column(
        modifier = getLocalModifier(
            height, modifier
        )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .padding(top = 18.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow sits before the name with 4.dp end padding. Without it, the centred row
            // holds only the name text.
            if (isAutoLocationEnabled) {
                Image(
                    painter = painterResource(id = R.drawable.ic_gps_arrow_filled_15dp),
                    contentDescription = "Auto lokation slået til",
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.primary_green))
                )

            }

            Text(
                getPlaceName(customName, weatherNow.placeName),
                fontSize = FontSizes.medium, fontFamily = tv2Medium
            )
        }
        // SpaceEvenly has little visible effect here, because all three children take weight(1f)
        // and so split the padded width into equal thirds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
                .wrapContentHeight(align = Alignment.Top),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "${weatherNow.temperature}°",
                    fontSize = FontSizes.xxxLarge, fontFamily = tv2Bold
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The "feels like" line is left out, not blanked, when windchill is null. The
                // temperature column then holds only the temperature and the 8.dp spacer.
                weatherNow.windchill?.let { windchill ->
                    Text(
                        text = "Føles som $windchill°",
                        color = colorResource(R.color.neutral_scale_500),
                        fontSize = FontSizes.xSmall,
                        fontFamily = tv2Medium
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // getMainDrawable returns a nullable resource id. When it is null, no image is
                // drawn and the middle column stays empty but keeps its third of the width.
                val drawable = getMainDrawable(weatherNow.icon)

                drawable?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .height(120.dp)
                            .width(120.dp),
                        alignment = Alignment.Center
                    )
                }

            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {

                // This inner column is start-aligned, so the detail rows line up on their icons
                // while the whole block stays centred in its outer column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    WindSpeedRow(weatherNow)

                    RainPrecipitationRow(weatherNow)

                    UvIndexRow(weatherNow)

                    // The water temperature row exists only when the item has a value, so the
                    // block can have three or four rows.
                    weatherNow.waterTemperature?.let {
                        WaterTemperatureRow(it)
                    }
                }


            }
        }

    }
}

/**
 * Builds the card modifier in a fixed order: full width, then the caller's modifier, then an
 * optional fixed height, then a white background. Because background comes last, it fills whatever
 * size the earlier modifiers settled on.
 */
@Composable
fun getLocalModifier(height: Dp?, modifier: Modifier = Modifier): Modifier {
    val localModifier =
        if (height == null) {
            Modifier
                .fillMaxWidth()
                .then(modifier).background(color = colorResource(id = R.color.white))
        } else {
            // The height is reduced by 8.dp from the value passed in. For example, height = 100.dp
            // gives a 92.dp card. A height below 8.dp would give a negative Dp here.
            Modifier
                .fillMaxWidth()
                .then(modifier)
                .height(height - 8.dp)
                .background(color = colorResource(id = R.color.white))
        }

    return localModifier
}

/**
 * Falls back to placeName when customName is null, empty or only whitespace. For example, "  "
 * shows placeName, while "Home" shows "Home". In the else branch the smart cast makes customName a
 * non-null String.
 */
fun getPlaceName(customName: String?, placeName: String): String {
    return if (customName.isNullOrBlank()) {
        placeName
    } else {
        customName
    }
}

/**
 * Draws nothing at all when the value is null. Otherwise it draws a centred row of the value
 * followed by "%", then the text, then an 18.dp spacer. For example, "40" renders as "40%" in
 * blue, followed by " risiko for nedbør" in grey.
 */
@Composable
private fun PrecipitationProbabilityRow(precipitationProbability: String?) {
    if (precipitationProbability != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .defaultMinSize(minHeight = 18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "$precipitationProbability%",
                color = colorResource(R.color.link_blue),
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Medium
            )
            Text(
                text = " risiko for nedbør",
                color = colorResource(R.color.neutral_scale_500),
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Medium
            )
        }

        Spacer(modifier = Modifier.height(height = 18.dp))
    }

}


/**
 * The text is shown exactly as given, with no unit added, so any unit must already be part of
 * waterTemperature.
 */
@Composable
private fun WaterTemperatureRow(waterTemperature: String) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_water_temp_front_icon),
            contentDescription = stringResource(R.string.water_temp_icon_assisted),
            modifier = Modifier
                .width(18.dp)
                .padding(end = 4.dp)

        )

        Text(
            text = waterTemperature,
            color = colorResource(R.color.neutral_midnight),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        )
    }
}

/**
 * The icon and the value are shown only when uviIcon is non-null and getMainDrawable also resolves
 * it. Otherwise the row is empty but still adds its 8.dp top padding.
 */
@Composable
private fun UvIndexRow(item: WeatherNowItem) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.uviIcon?.let { getMainDrawable(it) }?.let { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = stringResource(R.string.uv_icon_assisted),
                modifier = Modifier
                    .width(18.dp)
                    .padding(end = 4.dp)
            )

            // The value and the " UV" suffix are two spans in one Text, so they share a baseline
            // while the suffix uses the smaller xxSmall size and grey colour.
            Text(text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = colorResource(id = R.color.neutral_midnight), fontSize = FontSizes.xSmall, fontFamily = tv2Medium)) {
                    append(item.uvi.toString())
                }
                withStyle(style = SpanStyle(color = colorResource(id = R.color.neutral_scale_500), fontSize = FontSizes.xxSmall, fontFamily = tv2Medium)) {
                    append(" UV")
                }
            }, fontSize = FontSizes.xSmall)



        }
    }
}

@Composable
private fun RainPrecipitationRow(item: WeatherNowItem) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When precipitation is null, the string "-" is passed to getRainIcon, so the icon is
        // always drawn, even when the amount is missing.
        Image(
            painter = painterResource(
                id = getRainIcon(
                    item.precipitation ?: "-"
                )
            ),
            contentDescription = stringResource(R.string.rain_icon_assisted),
            modifier = Modifier
                .width(18.dp)
                .padding(end = 4.dp)

        )
        // Text returns Unit, so the let block is never null. The "-" fallback after ?: is
        // therefore reached only when precipitation itself is null.
        item.precipitation?.let { precipitation ->
            Text(text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(
                            id = R.color.neutral_midnight
                        ), fontSize = FontSizes.xSmall, fontFamily = tv2Medium
                    )
                ) {
                    append(precipitation)
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(
                            id = R.color.neutral_scale_500
                        ), fontSize = FontSizes.xxSmall, fontFamily = tv2Medium
                    )
                ) {
                    append(" mm")
                }
            })
        } ?: Text(
            text = "-",
            color = colorResource(
                id = R.color.neutral_midnight
            ), fontSize = FontSizes.xSmall, fontFamily = tv2Medium
        )

    }
}

@Composable
private fun WindSpeedRow(item: WeatherNowItem) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The arrow icon is picked from the wind speed and rotated by the angle that
        // getWindDirection derives from windDegrees. The tint makes every arrow variant grey
        // regardless of the drawable's own colours.
        Image(
            painter = painterResource(id = getWindIcon(item.windSpeed)),
            contentDescription = stringResource(R.string.wind_arrow_assisted),
            modifier = Modifier
                .padding(end = 4.dp)
                .width(18.dp)
                .height(18.dp)
                .rotate(getWindDirection(item.windDegrees.toFloat()))
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.neutral_scale_500))
        )
        // Speed and unit are separate Texts in a top-aligned row, so the smaller " m/s" sits level
        // with the top of the number rather than its baseline.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = item.windSpeed.toString(),
                color = colorResource(
                    id = R.color.neutral_midnight
                ), fontSize = FontSizes.xSmall, fontFamily = tv2Medium
            )
            Text(
                text = " m/s",
                color = colorResource(id = R.color.neutral_scale_500),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium
            )
        }
    }
}

/**
 * Preview data with a non-blank customName, so the heading shows that name instead of placeName.
 * Because height = 100.dp, the card is drawn 92.dp tall. uviIcon and precipitation are null, so
 * the UV row is empty and the rain row shows "-".
 */
@Preview(showBackground = true)
@Composable
fun WeatherNowPreView() {
    WeatherNowView(
        weatherNow = WeatherNowItem(
            viewType = WeatherViewItemType.CurrentWeather,
            placeName = "København",
            waterTemperature = null,
            timestamp = 1645174800000L,
            temperature = 22,
            icon = "cloudy",
            windSpeed = 4,
            windDegrees = 240,
            windchill = 2,
            uvi = "2",
            uviIcon = null,
            precipitation = null),
        isAutoLocationEnabled = true,
        customName = "Svend",
        height = 100.dp
    )
}
