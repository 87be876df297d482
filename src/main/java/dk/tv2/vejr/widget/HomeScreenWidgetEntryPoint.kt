package dk.tv2.vejr.widget

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository

/**
 * Widget classes cannot take constructor injection, so they fetch singletons from the application
 * graph through this entry point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HomeScreenWidgetEntryPoint {
    fun locationDataStore(): LocationDataStore
    fun weatherWidgetRepository(): WeatherWidgetRepository

    companion object {
        /**
         * Any Context works, since the lookup goes through the application.
         */
        fun Context.getWeatherWidgetRepository(): WeatherWidgetRepository =
            EntryPointAccessors.fromApplication(
                this,
                HomeScreenWidgetEntryPoint::class.java,
            ).weatherWidgetRepository()

        fun Context.getLocationDataStore(): LocationDataStore =
            EntryPointAccessors.fromApplication(
                this,
                HomeScreenWidgetEntryPoint::class.java,
            ).locationDataStore()
    }
}
