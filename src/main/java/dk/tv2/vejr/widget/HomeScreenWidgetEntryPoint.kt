/*
 * Lets code that Hilt does not inject reach the singleton-scoped LocationDataStore and
 * WeatherWidgetRepository. Each companion helper looks up the entry point from the application
 * component on every call and returns the requested dependency.
 */
package dk.tv2.vejr.widget

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HomeScreenWidgetEntryPoint {
    fun locationDataStore(): LocationDataStore
    fun weatherWidgetRepository(): WeatherWidgetRepository

    companion object {
        /**
         * Any Context works here, because fromApplication resolves the singleton component through
         * the application.
         */
        fun getWeatherWidgetRepository(context: Context): WeatherWidgetRepository =
            EntryPointAccessors.fromApplication(
                context,
                HomeScreenWidgetEntryPoint::class.java,
            ).weatherWidgetRepository()

        fun getLocationDataStore(context: Context): LocationDataStore =
            EntryPointAccessors.fromApplication(
                context,
                HomeScreenWidgetEntryPoint::class.java,
            ).locationDataStore()
    }
}
