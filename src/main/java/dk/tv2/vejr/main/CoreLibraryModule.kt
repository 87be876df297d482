/*
 * Builds the app-wide object graph for the core library as Dagger providers, most of them scoped
 * @Singleton so one instance lives per component. Storage flows from one CoreDB, whose DAOs feed
 * repositories. Network APIs are created from the Retrofit bound as "teaserRetrofit", or
 * constructed directly. Controllers come from CoreDomain's static getters, and SectionsRepository
 * is pulled out of the section controller. The media providers form a chain: AudioAttributes
 * configure one ExoPlayer, which the notification manager, media session and playback service
 * handler all share.
 */
package dk.tv2.vejr.main

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import dk.tv2.Statistics
import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.domain.data.database.adzone.AdZoneDao
import dk.tv2.android.core.domain.data.database.article.ArticleDao
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.domain.data.database.section.SectionDao
import dk.tv2.android.core.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.domain.data.database.views.DismissedViewsDao
import dk.tv2.android.core.domain.data.network.api.DeeplinkApi
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.api.PushTagApi
import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi
import dk.tv2.android.core.domain.data.network.api.appservice.ConfigurationApi
import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperModeApi
import dk.tv2.android.core.domain.data.network.api.appservice.PodcastApi
import dk.tv2.android.core.domain.data.network.api.appservice.ReleaseNoteApi
import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi
import dk.tv2.android.core.domain.data.network.api.appservice.TeasersApi
import dk.tv2.android.core.domain.data.network.api.appservice.TourRadioApi
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackServiceImpl
import dk.tv2.android.core.domain.data.network.repeat.ReelsApi
import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import dk.tv2.android.core.domain.interfaces.IPromoController
import dk.tv2.android.core.domain.interfaces.IRegionsController
import dk.tv2.android.core.domain.interfaces.ISectionController
import dk.tv2.android.core.domain.usecase.ad.AdsUseCase
import dk.tv2.android.core.domain.usecase.ad.TakeOverAdUseCase
import dk.tv2.android.core.domain.usecase.adzone.AdZoneRepository
import dk.tv2.android.core.domain.usecase.appconfiguration.AppConfigurationRepository
import dk.tv2.android.core.domain.usecase.article.HandleUrlUseCase
import dk.tv2.android.core.domain.usecase.developermode.DeveloperModeUsecase
import dk.tv2.android.core.domain.usecase.featureflag.FeatureFlagUseCase
import dk.tv2.android.core.domain.usecase.podcast.PodcastRepository
import dk.tv2.android.core.domain.usecase.push.PushTagRepository
import dk.tv2.android.core.domain.usecase.releasenote.ReleaseNoteRepository
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository
import dk.tv2.android.core.domain.usecase.serverendpoint.ServerEndpointRepository
import dk.tv2.android.core.domain.usecase.teasers.DismissedViewRepository
import dk.tv2.android.core.domain.usecase.teasers.TeasersRepository
import dk.tv2.android.core.domain.utils.AdobeHelper
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import dk.tv2.android.core.domain.utils.ad.AdRequestUtils
import dk.tv2.android.core.domain.utils.device.DeviceSizeProvider
import dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackServiceHandler
import dk.tv2.android.core.ui.video.service.minifiedplayer.notification.FreeAudioNotificationManager
import dk.tv2.statisticutil.MarketplaceUtil
import dk.tv2.statisticutil.StatisticsHelper

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

/**
 * Dagger resolves each provider by its return type, so declaration order doesn't matter. Two
 * providers here may not return the same unqualified type.
 */
@Module
class CoreLibraryModule {
    @Provides
    @Singleton
    fun provideStatisticsHelper(@ApplicationContext context: Context): StatisticsHelper {
        // Casting applicationContext to Application holds on Android. The string names the
        // preference file that Statistics uses. The two boolean flags are passed to
        // Statistics.init as they stand.
        return Statistics.init(
            context.applicationContext as Application,
            "dk.tv2.vejr.PREFERENCE_FILE_KEY",
            false,
            false
        )
    }

    @Provides
    @Singleton
    fun provideAdLoaderFactory(@ApplicationContext context: Context): AdLoaderFactory {
        // Singleton scope gives TakeOverAdUseCase below, and anything else that injects
        // AdLoaderFactory, the same factory.
        return AdLoaderFactory(context)
    }

    @Provides
    @Singleton
    fun provideSectionController(@ApplicationContext context: Context): ISectionController {
        // The instance comes from CoreDomain rather than being built here, and the context
        // parameter does not reach it. @Singleton caches the first returned value for the
        // component.
        return CoreDomain.getSectionController()
    }

    @Provides
    @Singleton
    fun provideRegionsController(@ApplicationContext context: Context): IRegionsController {
        return CoreDomain.getRegionsController()
    }

    @Provides
    @Singleton
    fun provideTakeOverAdsUsecase(adLoaderFactory: AdLoaderFactory): TakeOverAdUseCase {
        return TakeOverAdUseCase(adLoaderFactory)
    }

    @Provides
    @Singleton
    fun provideDeviceSizeProvider(): DeviceSizeProvider {
        return DeviceSizeProvider()
    }

    /**
     * Unscoped, so each injection point gets a new AdsUseCase. All of them wrap the one singleton
     * TakeOverAdUseCase.
     */
    @Provides
    fun provideAdsUseCase(
        takeoverAdsUseCase: TakeOverAdUseCase
    ): AdsUseCase {
        return AdsUseCase(takeoverAdsUseCase)
    }

    @Provides
    @Singleton
    fun provideCoreDB(@ApplicationContext context: Context): CoreDB {
        // All DAO providers that take CoreDB get their DAO from this single cached database
        // instance.
        return CoreDB.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideArticleDao(coreDB: CoreDB): ArticleDao {
        return coreDB.articles()
    }

    @Provides
    @Singleton
    fun provideServerEndpointDao(coreDB: CoreDB): ServerEndpointDao {
        return coreDB.serverEndpoint()
    }

    @Provides
    @Singleton
    fun provideServerEndpointRepository(serverEndpointDao: ServerEndpointDao): ServerEndpointRepository {
        return ServerEndpointRepository(serverEndpointDao)
    }

    @Provides
    @Singleton
    fun provideFeatureFlags(
        @ApplicationContext context: Context
    ): FeatureFlagDao {
        // Reads through CoreDB.getInstance(context) directly instead of the injected CoreDB
        // binding. That binding also uses getInstance.
        return CoreDB.getInstance(context).featureFlags()
    }

    @Provides
    @Singleton
    fun provideFeatureFlagApi(
        @Named("teaserRetrofit") retrofit: Retrofit
    ): FeatureFlagApi {
        // The Retrofit comes from the "teaserRetrofit" qualifier. The developer-mode and deeplink
        // APIs use the same qualifier, so all three share that Retrofit's configuration.
        return retrofit.create(FeatureFlagApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFeatureFlagUsecase(
        featureFlagApi: FeatureFlagApi,
        featureFlagProvider: FeatureFlagDao,
        customCoroutineScope: CoroutineScope
    ): FeatureFlagUseCase {
        // The CoroutineScope is injected without a qualifier, so whichever unqualified
        // CoroutineScope the graph binds is the one this use case runs its work in.
        return FeatureFlagUseCase(featureFlagApi, featureFlagProvider, customCoroutineScope)
    }

    @Provides
    @Singleton
    fun providePushTagRepository(
        @ApplicationContext context: Context,
    ): PushTagRepository {
        // PushTagApi is constructed in place and not injected. Its DAO is taken through
        // CoreDB.getInstance, like the feature-flag DAO.
        return PushTagRepository(
            PushTagApi(),
            CoreDB.getInstance(context).pushTags()
        )
    }

    @Provides
    @Singleton
    fun provideDeveloperModeApi(
        @Named("teaserRetrofit") retrofit: Retrofit
    ): DeveloperModeApi {
        return retrofit.create(DeveloperModeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDeveloperUseCase(
        developerModeApi: DeveloperModeApi,
    ): DeveloperModeUsecase {
        return DeveloperModeUsecase(developerModeApi)
    }

    @Provides
    @Singleton
    fun provideMarketplaceUtil(@ApplicationContext context: Context) =
        MarketplaceUtil(context)

    @Provides
    @Singleton
    fun provideDismissedViewsDao(coreDB: CoreDB): DismissedViewsDao {
        return coreDB.dismissedViews()
    }

    @Provides
    @Singleton
    fun provideIDismissedController(
        dismissedViewsDao: DismissedViewsDao
    ): IDismissedViewsController {
        // Binds the IDismissedViewsController interface to DismissedViewRepository.
        // TeasersRepository receives it through the interface type, not the concrete class.
        return DismissedViewRepository(
            dismissedViewsDao
        )
    }

    @Provides
    @Singleton
    fun provideSectionsRepository(
        sectionsController: ISectionController
    ): SectionsRepository {
        // Depends on the ISectionController binding above, so the repository is whatever the
        // CoreDomain section controller holds.
        return sectionsController.getSectionRepository()
    }

    @Provides
    @Singleton
    fun provideIPromoController(
        @ApplicationContext context: Context
    ): IPromoController {
        return CoreDomain.getPromoController()
    }

    @Provides
    @Singleton
    fun provideHandleUrlUseCase(deeplinkApi: DeeplinkApi) : HandleUrlUseCase {
        // DeeplinkApi is provided further down. Dagger resolves it regardless of where it appears
        // in the class.
        return HandleUrlUseCase(deeplinkApi)
    }

    @Provides
    @Singleton
    fun provideDeepLinkApi(@Named("teaserRetrofit") retrofit: Retrofit): DeeplinkApi {
        return retrofit.create(DeeplinkApi::class.java)
    }

    @Provides
    @Singleton
    fun providesAdZoneDao(coreDB: CoreDB): AdZoneDao {
        return coreDB.adZones()
    }

    @Provides
    @Singleton
    fun providesAdZoneRepository(adZoneApi: AdZoneApi, adZoneDao: AdZoneDao): AdZoneRepository {
        // AdZoneApi is requested from the graph, while the DAO comes from the shared CoreDB.
        return AdZoneRepository(adZoneApi, adZoneDao)
    }

    @Provides
    @Singleton
    fun providesTeaserApi(): TeasersApi = TeasersApi()

    @Provides
    @Singleton
    fun provideAdRequestUtils() = AdRequestUtils

    @Provides
    @Singleton
    fun providePackageManager(@ApplicationContext context: Context): PackageManager {
        return context.packageManager
    }

    @Singleton
    @Provides
    fun provideConfigurationDao(coreDB: CoreDB): ConfigurationDao {
        return coreDB.appConfigurations()
    }

    /**
     * Scope and provider annotations appear in either order here; Dagger treats both orders the
     * same.
     */
    @Singleton
    @Provides
    fun provideAppConfigurationRepository(
        configurationApi: ConfigurationApi,
        configurationDao: ConfigurationDao,
    ): AppConfigurationRepository {
        return AppConfigurationRepository(configurationApi, configurationDao)
    }

    @Provides
    @Singleton
    fun provideTourRadioApi() = TourRadioApi()

    /**
     * Unscoped, unlike the other APIs. Its consumer PodcastRepository is a singleton and is built
     * once, so that repository holds a single PodcastApi.
     */
    @Provides
    fun providePodcastApi(): PodcastApi {
        return PodcastApi()
    }

    @Provides
    @Singleton
    fun providePodcastDao(coreDB: CoreDB): PodcastDao {
        return coreDB.podcast()
    }

    @Provides
    @Singleton
    fun providePodcastEpisodeDao(coreDB: CoreDB): PodcastEpisodeDao {
        return coreDB.podcastEpisode()
    }

    @Provides
    @Singleton
    fun providePodcastRepository(
        podcastApi: PodcastApi,
        podcastDao: PodcastDao,
        podcastEpisodeDao: PodcastEpisodeDao,
    ): PodcastRepository {
        return PodcastRepository(podcastApi, podcastDao, podcastEpisodeDao)
    }

    @Provides
    @Singleton
    fun provideSubjectDao(coreDB: CoreDB): SubjectDao {
        return coreDB.subjects()
    }

    @Provides
    @Singleton
    fun provideSectionDao(coreDB: CoreDB): SectionDao {
        return coreDB.appServiceSections()
    }

    @Provides
    @Singleton
    fun provideSectionApi(): SectionApi {
        return SectionApi()
    }

    @Provides
    @Singleton
    fun provideReleaseNoteApi() = ReleaseNoteApi()

    @Provides
    @Singleton
    fun provideReleaseNoteRepository(releaseNoteApi: ReleaseNoteApi) =
        ReleaseNoteRepository(releaseNoteApi)

    @Provides
    @Singleton
    fun provideViewItemsApi() = ViewItemsApi()

    /**
     * Combines remote view items with the dismissed-views store. It is injected through
     * IDismissedViewsController, which resolves to the DismissedViewRepository bound above.
     */
    @Provides
    @Singleton
    fun provideTeasersRepository(
        viewItemsApi: ViewItemsApi,
        dismissedViewRepository: IDismissedViewsController
    ): TeasersRepository {
        return TeasersRepository(viewItemsApi, dismissedViewRepository)
    }

    @Provides
    @Singleton
    fun provideReelsApi(): ReelsApi {
        return ReelsApi()
    }

    @Provides
    @Singleton
    fun provideBrightcovePlaybackService(): BrightcovePlaybackService {
        // Callers depend on the BrightcovePlaybackService interface; only this line names the
        // implementation class.
        return BrightcovePlaybackServiceImpl()
    }

    @Provides
    @Singleton
    fun provideAdobeHelper(@ApplicationContext context: Context): AdobeHelper {
        return AdobeHelper(context)
    }

    /**
     * A movie content type with media usage describes the player's output to the system. The
     * player below applies these values.
     */
    @Singleton
    @Provides
    fun provideAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()

    /**
     * Passing true to setAudioAttributes makes ExoPlayer manage audio focus itself.
     * setHandleAudioBecomingNoisy pauses playback when output is about to switch to the speaker,
     * such as when headphones are unplugged. Singleton scope matters because every consumer below
     * must drive the same player.
     */
    @Singleton
    @Provides
    fun providePlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): ExoPlayer =
        ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setTrackSelector(DefaultTrackSelector(context))
            .build()

    /**
     * Receives the shared ExoPlayer, so the notification reflects the same playback the session
     * and service handler control.
     */
    @Singleton
    @Provides
    fun provideNotificationManager(
        @ApplicationContext context: Context,
        player: ExoPlayer,
    ): FreeAudioNotificationManager =
        FreeAudioNotificationManager(
            context = context,
            player = player
        )

    @Singleton
    @Provides
    fun provideMediaSession(
        @ApplicationContext context: Context,
        player: ExoPlayer
    ) = MediaSession.Builder(context, player).build()

    /**
     * Wraps the same singleton ExoPlayer, so commands sent through this handler act on the player
     * the session and notification use.
     */
    @Singleton
    @Provides
    fun provideServiceHandler(player: ExoPlayer) = FreeAudioPlaybackServiceHandler(player)
}
