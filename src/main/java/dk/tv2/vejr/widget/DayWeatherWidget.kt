/*
 * Base for the RemoteViews weather widgets: subclasses give the layout and may extend the binding.
 * An update keeps the broadcast alive with goAsync and runs on the injected application scope. For
 * each widget id it picks a geoname id, fetches that place's forecast from
 * WeatherWidgetRepository, and pushes either the bound weather or an error message to
 * AppWidgetManager. The layout from getLayoutId must contain every view id used here.
 */
package dk.tv2.vejr.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import dk.tv2.android.core.common.coroutine.ApplicationScope
import dk.tv2.vejr.R
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.util.location.LocationPermissionProvider
import dk.tv2.vejr.util.location.SelectedLocationController
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.old.WeatherUtils
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The older RemoteViews day-weather widget: on each update it loads the weather of the widget's
 * place (its own, else the forecast place) and binds it into the subclass's layout.
 */
@Deprecated("Migrate to Glance.")
abstract class DayWeatherWidget : AppWidgetProvider() {

    /**
     * Field injection: each of these lateinit fields must be set before onUpdate runs, or reading
     * it throws.
     */
    @Inject
    lateinit var locationDataStore: LocationDataStore

    @Inject
    lateinit var locationController: SelectedLocationController

    @Inject
    lateinit var locationPermissionProvider: LocationPermissionProvider

    @Inject
    lateinit var weatherRepository: WeatherRepository

    /**
     * The application scope outlives this receiver, which is why the work can continue after
     * onUpdate returns.
     */
    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var weatherWidgetRepository: WeatherWidgetRepository

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast open past onUpdate's return until finish is called.
        val pendingResult = goAsync()
        coroutineScope.launch {
            try {
                // Widgets update one after another. An exception from one ends the loop, and the
                // rest are not updated this round.
                appWidgetIds.forEach { appWidgetId -> updateWidget(context, appWidgetManager, appWidgetId) }
            } finally {
                // finally makes sure finish runs whatever happens, releasing the broadcast.
                pendingResult.finish()
            }
        }
    }

    private suspend fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The widget's own place wins. A widget without one shows the id part of the controller's
        // forecast location.
        val geoNameId = locationDataStore.getWidgetGeoNameId(appWidgetId)
            ?: locationController.getLocationsGeoNameId(LocationStorageType.WEATHER_FORECAST).second
        val views = RemoteViews(context.packageName, getLayoutId())
        val weather = weatherWidgetRepository.getWidgetWeatherData(geoNameId)
        // Null weather hides the forecast block and shows the error text instead.
        if (weather == null) {
            views.setViewVisibility(R.id.widget_weather, View.GONE)
            views.setViewVisibility(R.id.message, View.VISIBLE)
            views.setTextViewText(R.id.message, context.getString(R.string.error))
        } else {
            views.setViewVisibility(R.id.widget_weather, View.VISIBLE)
            views.setViewVisibility(R.id.message, View.GONE)
            // Only the id goes into WidgetLocation; the title comes from the forecast's own
            // location name.
            bindWeather(context, views, appWidgetId, WidgetLocation(geoNameId), weather, weather.locationName)
        }
        // The whole RemoteViews replaces the widget's views, which is why both branches set each
        // view's visibility.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Subclasses that override this should call super to keep the name, temperature, icon and
     * update time set.
     */
    protected open fun bindWeather(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int,
        location: WidgetLocation,
        weather: WidgetForecast,
        title: String
    ) {
        views.setTextViewText(R.id.location_name_text, title)
        views.setTextViewText(R.id.feel_like_text, weather.temperature)
        WeatherUtils.setRemoteIconFromString(context, views, R.id.weather_icon, weather.icon)
        // The timestamp is read as milliseconds since the epoch and shown as a short time in the
        // device's locale.
        views.setTextViewText(
            R.id.widget_updated,
            DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(weather.timestamp))
        )
    }

    /**
     * Must name a layout containing widget_weather, message and the ids bound in bindWeather.
     */
    protected abstract fun getLayoutId(): Int
}
