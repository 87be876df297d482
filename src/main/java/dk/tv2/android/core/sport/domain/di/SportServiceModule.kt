/*
 * Dagger module that builds the four sport network API interfaces from one Retrofit instance, the
 * one bound under the name "ullrServiceRetrofit". Each provider is scoped as a singleton, so every
 * consumer in the component gets the same generated implementation. Since all four come from that
 * one Retrofit, they share its base URL, converters and HTTP client.
 */
package dk.tv2.android.core.sport.domain.di

import dagger.Module
import dagger.Provides
import dk.tv2.android.core.sport.domain.network.BannerGroupApi
import dk.tv2.android.core.sport.domain.network.SportFrontPageApi
import dk.tv2.android.core.sport.domain.network.UllrSectionApi
import dk.tv2.android.core.sport.domain.network.UpcomingMatchesApi
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class SportServiceModule {

    /**
     * retrofit.create generates the implementation from the interface's annotations, so a new API
     * only needs another provider with the same qualifier.
     */
    @Provides
    @Singleton
    fun provideUpcomingMatchesApi(
        @Named("ullrServiceRetrofit") retrofit: Retrofit
    ): UpcomingMatchesApi = retrofit.create(UpcomingMatchesApi::class.java)

    @Provides
    @Singleton
    fun provideBannerGroupApi(
        @Named("ullrServiceRetrofit") retrofit: Retrofit
    ): BannerGroupApi = retrofit.create(BannerGroupApi::class.java)

    @Provides
    @Singleton
    fun provideFrontPageApi(
        @Named("ullrServiceRetrofit") retrofit: Retrofit
    ): SportFrontPageApi = retrofit.create(SportFrontPageApi::class.java)

    @Provides
    @Singleton
    fun provideSportSectionApi(
        @Named("ullrServiceRetrofit") retrofit: Retrofit
    ): UllrSectionApi = retrofit.create(UllrSectionApi::class.java)
}
