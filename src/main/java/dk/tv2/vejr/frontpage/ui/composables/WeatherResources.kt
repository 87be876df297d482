/*
 * Maps weather values to Android resource ids: wind speed picks an arrow icon and a colour at one
 * shared threshold, icon names resolve to drawables, and directions get a fixed offset.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.tv2.vejr.R

const val WIND_ICON_CORRECTION = 135

@Composable
fun getWindIcon(windSpeed: Int): Int {
    // A speed of 24 gives the default arrow and 25 gives the alert arrow; getWindColor uses the
    // same cut-off.
    return when (windSpeed < 25) {
        true -> { R.drawable.default_wind_arrow_icon }
        false -> { R.drawable.alert_wind_arrow_icon }
    }
}

@Composable
fun getMainDrawable(iconName: String): Int? {
    // getIdentifier returns 0 when no drawable has that name, and the next line turns that into
    // null.
    val drawableResourceId = LocalContext.current.resources.getIdentifier(iconName, "drawable", LocalContext.current.packageName)
    return if (drawableResourceId == 0) null else drawableResourceId
}

@Composable
fun getWindColor(windSpeed: Int): Int {
    return when (windSpeed < 25) {
        true -> { R.color.neutral_scale_500 }
        false -> { R.color.error }
    }
}

@Composable
fun getRainIcon(precipitation: String): Int {
    return when (precipitation != "-") {
        true -> { R.drawable.rain_above_zero }
        false -> { R.drawable.rain_zero }
    }
}

@Composable
fun getWindDirection(windDirection: Float): Float {
    // The sum is not reduced modulo 360, so 300 gives 435.
    return windDirection + WIND_ICON_CORRECTION }
