/*
 * Provides the ad layer's singletons to a Dagger graph: a loader factory built on the application
 * context, one IMA ads loader exposed through an AdsLoader.Provider, two Retrofit API services
 * each made from its own named Retrofit instance, and an AdConfig picked by app identifier.
 * Because every binding is scoped @Singleton, each is created once per component, and the provider
 * lambda returns the same ImaAdsLoader instance it was given.
 */
package dk.tv2.android.core.ad.domain.di

import android.content.Context
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.android.core.ad.domain.data.network.api.AdApiEditorial
import dk.tv2.android.core.ad.domain.data.network.api.AudienceSupplierApi
import dk.tv2.android.core.ad.domain.entity.config.AdConfig
import dk.tv2.android.core.ad.domain.entity.config.EmptyAdConfig
import dk.tv2.android.core.ad.domain.entity.config.NewsAdConfig
import dk.tv2.android.core.ad.domain.entity.config.SportAdConfig
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AdModule {

    @Provides
    @Singleton
    fun provideAdLoaderFactory(@ApplicationContext context: Context): AdLoaderFactory {
        // Only the application context is passed, so this singleton factory does not keep an
        // Activity alive.
        return AdLoaderFactory(context)
    }

    // region IMA
    @Provides
    @Singleton
    fun provideImaAdsLoader(@ApplicationContext context: Context): ImaAdsLoader =
        ImaAdsLoader.Builder(context).build()

    // Every media item shares the single IMA loader
    @Provides
    @Singleton
    fun provideImaAdsLoaderProvider(imaAdsLoader: ImaAdsLoader): AdsLoader.Provider =
        AdsLoader.Provider { imaAdsLoader }
    // endregion

    @Provides
    @Singleton
    fun provideAdApiEditorialService(@Named("editorialServiceRetrofit") retrofit: Retrofit): AdApiEditorial =
        retrofit.create(AdApiEditorial::class.java)

    @Provides
    @Singleton
    fun provideAudienceSupplierApi(@Named("audienceSupplierServiceRetrofit") retrofit: Retrofit): AudienceSupplierApi =
        retrofit.create(AudienceSupplierApi::class.java)

    /**
     * This is resolved once per component. NEWS gives NewsAdConfig, SPORT gives SportAdConfig, and
     * any other identifier falls back to EmptyAdConfig.
     */
    @Provides
    @Singleton
    fun provideAdConfig(appEnvironment: AppEnvironment): AdConfig = when (appEnvironment.appIdentifier) {
        AppIdentifier.NEWS -> NewsAdConfig()
        AppIdentifier.SPORT -> SportAdConfig()
        else -> EmptyAdConfig()
    }
}
