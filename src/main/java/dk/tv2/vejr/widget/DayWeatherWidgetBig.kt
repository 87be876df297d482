/*
 * Fills the big day-weather home-screen widget through RemoteViews. It runs the shared binding
 * from DayWeatherWidget first, then sets the extra views of this layout: temperature text size,
 * wind, rainfall, radar icon and UV index. getLayoutId gives the base class the big layout, and
 * every view id set below must exist in that layout.
 */
package dk.tv2.vejr.widget

import android.content.Context
import android.util.TypedValue
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.vejr.R
import dk.tv2.vejr.R.drawable
import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.old.WeatherUtils
import java.util.Locale
import javax.inject.Inject

@Suppress("DEPRECATION")
@Deprecated("Migrate to Glance.")
@AndroidEntryPoint(DayWeatherWidget::class)
class DayWeatherWidgetBig : Hilt_DayWeatherWidgetBig() {
    @Inject
    lateinit var weatherApi: WeatherApi

    override fun bindWeather(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int,
        location: WidgetLocation,
        weather: WidgetForecast,
        title: String
    ) {
        // This runs first so that the settings below overwrite anything the parent bound to the
        // same view ids, because later RemoteViews actions win.
        super.bindWeather(context, views, appWidgetId, location, weather, title)

        views.setViewVisibility(R.id.uv_icon, VISIBLE)
        views.setTextViewText(R.id.location_name_text, "$title ")
        views.setTextViewText(R.id.temperature_text, weather.temperature)
        views.setTextViewTextSize(R.id.temperature_text, TypedValue.COMPLEX_UNIT_SP, 35f)
        WeatherUtils.setRotatedWindIcon(context, views, R.id.wind_icon, weather.windRotation)
        views.setTextViewText(R.id.wind_text, String.format(Locale.getDefault(), context.getString(R.string.wind_speed), weather.windSpeed))
        // A missing precipitation amount is treated as 0.0, so the rainfall text and the radar
        // icon choice on the next line both use that same value.
        views.setTextViewText(R.id.rain_text, WeatherUtils.formatRainfall(context, weather.precipitationAmount ?: 0.0))
        if (WeatherUtils.isRainyEnough(weather.precipitationAmount ?: 0.0)) {
            views.setImageViewResource(R.id.radar_icon, drawable.rain_above_zero)
        } else {
            views.setImageViewResource(R.id.radar_icon, drawable.rain_zero)
        }
        views.setTextViewText(R.id.uv_text, weather.uvIndex)
        // GPS arrow after the name when the widget follows the current location
        views.setTextViewCompoundDrawables(R.id.location_name_text, 0, 0, if (location.mCurrentLocation != null) drawable.ic_gps_arrow_filled_15dp else 0, 0)
        // INVISIBLE rather than GONE keeps the view's layout space, so the views around it do not
        // shift.
        views.setViewVisibility(R.id.precipitation_probability, INVISIBLE)

    }

    override fun getLayoutId(): Int {
        return R.layout.widget_day_weather_big
    }
}
