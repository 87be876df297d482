/*
 * Small, deprecated variant of the day-weather widget. It lets the base class bind the forecast,
 * then merges the temperature into the location label, shows a GPS arrow for the current location
 * and hides the precipitation and feels-like views. getLayoutId supplies its compact layout.
 */
package dk.tv2.vejr.widget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import dk.tv2.vejr.R;
import dk.tv2.vejr.widget.domain.entity.WidgetForecast;

@Deprecated
public class DayWeatherWidgetSmall extends Hilt_DayWeatherWidgetSmall {


    @Override
    protected void bindWeather(
            Context context,
            RemoteViews remoteViews,
            int appWidgetId,
            WidgetLocation widgetLocation,
            WidgetForecast weather,
            String locationName) {
        // The base binding runs first so the changes below override what it set.
        super.bindWeather(context, remoteViews, appWidgetId, widgetLocation, weather, locationName);

        // The label shows the location name, a space, then the temperature.
        remoteViews.setTextViewText(R.id.location_name_text, locationName + " " + weather.getTemperature());
        // The GPS arrow appears only when mCurrentLocation is set; a zero resource id shows no
        // drawable.
        remoteViews.setTextViewCompoundDrawables(R.id.location_name_text, widgetLocation.mCurrentLocation != null ? R.drawable.ic_gps_arrow_filled_15dp : 0, 0, 0, 0);
        remoteViews.setViewVisibility(R.id.precipitation_probability, View.GONE);
        remoteViews.setViewVisibility(R.id.feel_like_text, View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_day_weather_small;
    }
}
