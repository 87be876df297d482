/*
 * Dagger module that creates one shared WeatherWidgetApi and builds the repository on that same
 * instance.
 */
package dk.tv2.vejr.widget.domain.di

import dagger.Module
import dagger.Provides
import dk.tv2.vejr.widget.domain.network.WeatherWidgetApi
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository
import javax.inject.Singleton

@Module
class WeatherWidgetModule {
    @Provides
    @Singleton
    fun provideWeatherWidgetApi() = WeatherWidgetApi()

    /**
     * Dagger passes in the singleton from provideWeatherWidgetApi, so both share one API object.
     */
    @Provides
    @Singleton
    fun provideWidgetWeatherRepository(weatherWidgetApi: WeatherWidgetApi): WeatherWidgetRepository = WeatherWidgetRepository(weatherWidgetApi)
}
