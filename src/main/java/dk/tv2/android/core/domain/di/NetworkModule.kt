/*
 * Builds the HTTP stack as singletons. One OkHttpClient carries the query-identifier and logging
 * interceptors. Two named Gson setups register the view-item deserializers, and four named
 * Retrofit instances pair that client with a base URL from ServiceUrlMapper and one of the Gson
 * setups. The editorial, core and audience-supplier Retrofits use editorialGson, and only the ullr
 * Retrofit uses sportsServiceGson. Section, feature flag, broadcast schedule and configuration
 * APIs share the core Retrofit, and reels uses the editorial one.
 */
package dk.tv2.android.core.domain.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.DefaultUuidAndNullableTypeAdapterFactory
import dk.tv2.android.core.common.network.QueryIdentifierInterceptor
import dk.tv2.android.core.common.network.ServiceUrlMapper
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.domain.data.network.api.BroadcastScheduleApi
import dk.tv2.android.core.domain.data.network.api.ConfigurationApi
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.api.SectionApi
import dk.tv2.android.core.domain.data.network.util.NullableTypeAdapterFactory
import dk.tv2.android.core.domain.data.network.util.registerViewItemTypeAdapter
import dk.tv2.android.core.editorial.domain.data.network.api.ReelsEditorialApi
import dk.tv2.android.core.login.domain.data.network.DeveloperModeApi
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val okHttpLogger = HttpLoggingInterceptor()
        // At NONE the interceptor logs nothing; raise the level to see requests and bodies.
        okHttpLogger.level = HttpLoggingInterceptor.Level.NONE
        return okHttpLogger
    }

    @Provides
    @Singleton
    fun provideQueryIdentifierInterceptor(appEnvironment: AppEnvironment): QueryIdentifierInterceptor {
        return QueryIdentifierInterceptor(appEnvironment)
    }

    /**
     * Every Retrofit and API built in this module shares this single client, so its interceptors
     * and timeouts apply to all of them.
     */
    @Provides
    @Singleton
    fun provideDefaultOkHttpClient(
        queryIdentifierInterceptor: QueryIdentifierInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logger, when enabled, sees requests
        // after the query-identifier interceptor has changed them. Connect and read time out after
        // 35 s each, while the write timeout keeps OkHttp's default.
        return OkHttpClient.Builder()
            .addInterceptor(queryIdentifierInterceptor)
            .addInterceptor(loggingInterceptor)
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("editorialGson")
    @Singleton
    fun provideEditorialGson(): Gson {
        return GsonBuilder()
            .apply {
                // Installs the view-item deserializers and null serialization on this builder.
                registerViewItemTypeAdapter()
                registerTypeAdapterFactory(DefaultUuidAndNullableTypeAdapterFactory())
            }
            .create()
    }

    @Provides
    @Named("sportsServiceGson")
    @Singleton
    fun provideSportGson(): Gson {
        return GsonBuilder()
            .apply {
                registerViewItemTypeAdapter()
                // Gson consults factories registered later first.
                // DefaultUuidAndNullableTypeAdapterFactory is therefore asked before this one, and
                // this one before the view-item adapters registered above. Its delegate lookup
                // continues down that order, so view items read here also pass the non-null
                // property check.
                registerTypeAdapterFactory(NullableTypeAdapterFactory())
                registerTypeAdapterFactory(DefaultUuidAndNullableTypeAdapterFactory())
            }
            .create()
    }

    @Provides
    @Named("editorialServiceRetrofit")
    @Singleton
    fun provideEditorialServiceRetrofit(
        appEnvironment: AppEnvironment,
        client: OkHttpClient,
        @Named("editorialGson") gson: Gson
    ): Retrofit {
        // The base URL follows the environment's current server endpoint, and Retrofit rejects a
        // base URL whose path does not end in "/".
        val baseUrl = ServiceUrlMapper.getEditorialServiceApiUrl(appEnvironment.serverEndpoint)
        // Retrofit tries converters in the order they are added. The scalars converter goes first,
        // so String and primitive bodies are read as plain text, while Gson, which accepts any
        // type, takes everything else.
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Named("coreServiceRetrofit")
    @Singleton
    fun provideCoreServiceRetrofit(
        appEnvironment: AppEnvironment,
        client: OkHttpClient,
        @Named("editorialGson") gson: Gson
    ): Retrofit {
        // Same client and Gson as the editorial Retrofit; only the base URL differs.
        val baseUrl = ServiceUrlMapper.getCoreServiceApiUrl(appEnvironment.serverEndpoint)
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Named("audienceSupplierServiceRetrofit")
    @Singleton
    fun provideAudienceSupplierServiceRetrofit(
        client: OkHttpClient,
        @Named("editorialGson") gson: Gson
    ): Retrofit {
        // The URL takes no endpoint, so this service does not follow an environment switch.
        val baseUrl = ServiceUrlMapper.getAudienceSupplierServiceApiUrl()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Named("ullrServiceRetrofit")
    @Singleton
    fun provideEditorialUllrRetrofit(
        appEnvironment: AppEnvironment,
        client: OkHttpClient,
        @Named("sportsServiceGson") gson: Gson
    ): Retrofit {
        // This is the only Retrofit built with sportsServiceGson, so ullr responses also get the
        // non-null property check.
        val baseUrl = ServiceUrlMapper.getUllrServiceApiUrl(appEnvironment.serverEndpoint)
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideSectionApi(
        @Named("coreServiceRetrofit") retrofit: Retrofit
    ): SectionApi {
        // SectionApi is built on the core Retrofit, not the editorial one.
        return SectionApi(retrofit)
    }

    @Provides
    @Singleton
    fun provideBrightcovePlaybackApi(): BrightcovePlaybackApi {
        return BrightcovePlaybackApi(false)
    }

    @Provides
    @Singleton
    fun provideDeveloperModeApi(
        client: OkHttpClient,
        @Named("editorialGson") gson: Gson
    ): DeveloperModeApi {
        // Always points at the Production endpoint, whatever the app environment. It builds its
        // own Retrofit rather than reusing coreServiceRetrofit and creates the DeveloperModeApi
        // interface from it directly.
        val baseUrl = ServiceUrlMapper.getCoreServiceApiUrl(ServerEndpoint.Production)
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DeveloperModeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFeatureFlagApi(
        @Named("coreServiceRetrofit") retrofit: Retrofit
    ): FeatureFlagApi {
        // Shares coreServiceRetrofit, so it uses the environment-dependent core URL and
        // editorialGson.
        return FeatureFlagApi(retrofit)
    }

    @Provides
    @Singleton
    fun provideBroadcastScheduleApi(
        @Named("coreServiceRetrofit") retrofit: Retrofit
    ): BroadcastScheduleApi {
        // Also built on coreServiceRetrofit.
        return BroadcastScheduleApi(retrofit)
    }

    @Provides
    @Singleton
    fun providesConfigurationsApi(
        @Named("coreServiceRetrofit") retrofit: Retrofit
    ): ConfigurationApi {
        // Also built on coreServiceRetrofit.
        return ConfigurationApi(retrofit)
    }

    @Provides
    @Singleton
    fun providesReelsApi(
        @Named("editorialServiceRetrofit") retrofit: Retrofit
    ): ReelsEditorialApi {
        // The only API here built on editorialServiceRetrofit.
        return ReelsEditorialApi(retrofit)
    }

}
