/*
 * Hilt installs these bindings in the application-wide component, and each is scoped as a
 * singleton, so each provider runs at most once and every injection point shares its result.
 * Inputs such as AppEnvironment, Tv2Login and StatisticsHelper must be bound by other modules,
 * while Application and the application Context come from Hilt itself.
 */
package dk.tv2.vejr.main

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.api.PushTagApi
import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi
import dk.tv2.android.core.domain.data.network.api.appservice.ArticleApi
import dk.tv2.android.core.domain.data.network.api.appservice.ConfigurationApi
import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperSectionApi
import dk.tv2.android.core.domain.data.network.api.appservice.NewTeasersApi
import dk.tv2.android.login.Tv2Login
import dk.tv2.statisticutil.StatisticsHelper
import dk.tv2.vejr.BuildConfig
import dk.tv2.vejr.VejretApplication
import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.login.LoginListenerUseCase
import dk.tv2.vejr.util.onetrust.OneTrustEventListener
import dk.tv2.vejr.util.tracking.ArticleStatistics
import dk.tv2.vejr.util.tracking.StatisticsDataHolderHelper
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The app's own bindings: the weather API and repository, the core service APIs, login and
 * tracking helpers.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Built once; WeatherRepository below receives this same instance.
     */
    @Provides
    @Singleton
    fun provideWeatherApi(): WeatherApi = WeatherApi()

    /**
     * Depends on provideWeatherApi, so the repository and any other user of WeatherApi share one
     * client.
     */
    @Provides
    @Singleton
    fun provideWeatherRepository(weatherApi: WeatherApi, appEnvironment: AppEnvironment): WeatherRepository =
        WeatherRepository(weatherApi, appEnvironment)

    @Provides
    @Singleton
    @Named("teaserRetrofit")
    fun provideTeaserRetrofit(): Retrofit = RetrofitFactory.create()

    /**
     * Each service API is built by its no-argument constructor the first time it is requested.
     */
    @Provides
    @Singleton
    fun provideArticleApi(): ArticleApi = ArticleApi()

    @Provides
    @Singleton
    fun provideNewTeasersApi(): NewTeasersApi = NewTeasersApi()

    @Provides
    @Singleton
    fun provideDeveloperSectionApi(): DeveloperSectionApi = DeveloperSectionApi()

    @Provides
    @Singleton
    fun providePushTagApi(): PushTagApi = PushTagApi()

    @Provides
    @Singleton
    fun providesAdZonesApi(): AdZoneApi = AdZoneApi()

    @Provides
    @Singleton
    fun providesConfigurationsApi(): ConfigurationApi = ConfigurationApi()

    /** Auth0Config and Tv2Login come from the core library's LoginModule. */
    @Provides
    @Singleton
    fun provideAnalyticsUtil(application: Application): AnalyticsUtil =
        Analytics.init(application, VejretApplication.PREFERENCE_FILE_KEY, BuildConfig.DEBUG)

    /**
     * Tv2Login is not provided in this module, so it must come from another module installed in
     * the same component.
     */
    @Provides
    @Singleton
    fun provideLoginListenerUseCase(tv2Login: Tv2Login): LoginListenerUseCase = LoginListenerUseCase(tv2Login)

    @Provides
    @Singleton
    fun provideOneTrustEventListener(statisticsHelper: StatisticsHelper): OneTrustEventListener =
        OneTrustEventListener(statisticsHelper)

    /**
     * One holder is shared: ArticleStatistics receives it here, and anything else that injects
     * StatisticsDataHolderHelper gets the same object.
     */
    @Provides
    @Singleton
    fun provideStatisticsDataHolderHelper(): StatisticsDataHolderHelper = StatisticsDataHolderHelper()

    /**
     * The context is the application context, not an activity's, so this singleton can outlive any
     * screen.
     */
    @Provides
    @Singleton
    fun provideArticleStatistics(
        @ApplicationContext context: Context,
        statisticsHelper: StatisticsHelper,
        statisticsDataHolderHelper: StatisticsDataHolderHelper,
    ): ArticleStatistics = ArticleStatistics(context, statisticsHelper, statisticsDataHolderHelper)
}
