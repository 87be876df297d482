/*
 * Builds the app's repositories and its view resolver service for Dagger, wiring each one from
 * APIs, DAOs, data stores and other objects the dependency graph supplies. Providers marked
 * @Singleton give one shared instance per Singleton-scoped component, while the unmarked ones
 * build a new object for every injection. TeaserRepository takes the RegionRepository that this
 * module also provides, so Dagger builds the region repository before the teaser repository. Most
 * providers hand their inputs straight to a constructor, but the push-tag and view-resolver
 * providers build some of the parts themselves.
 */
package dk.tv2.android.core.domain.di

import dagger.Module
import dagger.Provides

import dk.tv2.android.core.ad.domain.data.datastore.AdDataStore
import dk.tv2.android.core.ad.domain.data.network.api.AdApiEditorial
import dk.tv2.android.core.ad.domain.data.network.api.AudienceSupplierApi
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.resolver.ViewResolverService
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.domain.data.network.api.ConfigurationApi
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.api.SectionApi
import dk.tv2.android.core.domain.repository.configuration.ConfigurationRepository
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository
import dk.tv2.android.core.domain.repository.section.SectionRepository
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao
import dk.tv2.android.core.editorial.domain.data.network.api.PodcastEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.ResolveEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.ViewItemEditorialApi
import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository
import dk.tv2.android.core.editorial.domain.repository.region.RegionRepository
import dk.tv2.android.core.editorial.domain.repository.resolve.ResolveRepository
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository
import dk.tv2.android.core.editorial.ui.resolver.EditorialViewResolver
import dk.tv2.android.core.login.domain.data.datastore.DeveloperModeDataStore
import dk.tv2.android.core.login.domain.data.network.DeveloperModeApi
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.core.push.domain.data.network.api.PushTagApi
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.android.core.sport.domain.entity.resolver.SportViewResolver
import dk.tv2.android.core.sport.domain.network.UllrSectionApi

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class RepositoryModule {
    /**
     * Unscoped, so each injection site gets its own AdRepository instead of sharing one.
     */
    @Provides
    fun provideAdRepository(
        adLoaderFactory: AdLoaderFactory,
        adApiEditorial: AdApiEditorial,
        adDataStore: AdDataStore,
        audienceSupplierApi: AudienceSupplierApi
    ): AdRepository {
        return AdRepository(adLoaderFactory, adApiEditorial, adDataStore, audienceSupplierApi)
    }

    /**
     * Scoped as a singleton, and the RegionRepository passed in is the same shared instance that
     * provideRegionRepository returns.
     */
    @Provides
    @Singleton
    fun provideTeasersRepository(
        viewItemApi: ViewItemEditorialApi,
        subjectRepository: SubjectRepository,
        regionRepository: RegionRepository
    ): TeaserRepository {
        return TeaserRepository(viewItemApi, subjectRepository, regionRepository)
    }

    @Provides
    @Singleton
    fun provideRegionRepository(regionDao: RegionDao): RegionRepository {
        return RegionRepository(regionDao)
    }

    /**
     * PushTagApi is created here rather than injected, so a Retrofit bound under exactly the name
     * coreServiceRetrofit must exist in the graph; the DAO comes from coreDB.pushTags().
     */
    @Provides
    @Singleton
    fun providePushTagRepository(coreDB: CoreDB, @Named("coreServiceRetrofit") retrofit: Retrofit): PushTagRepository {
        return PushTagRepository(PushTagApi(retrofit), coreDB.pushTags())
    }

    /**
     * A single shared instance means every consumer reads through the same DAO, data store and
     * environment objects.
     */
    @Provides
    @Singleton
    fun provideServerEndpointRepository(serverEndpointDao: ServerEndpointDao, coreDataStore: CoreDataStore, appEnvironment: AppEnvironment): ServerEndpointRepository {
        return ServerEndpointRepository(serverEndpointDao, coreDataStore, appEnvironment)
    }

    @Provides
    @Singleton
    fun provideAppConfigurationRepository(configurationApi: ConfigurationApi, configurationDao: ConfigurationDao): ConfigurationRepository {
        return ConfigurationRepository(configurationApi, configurationDao)
    }

    @Provides
    @Singleton
    fun providePodcastRepository(podcastApi: PodcastEditorialApi, podcastDao: PodcastDao, podcastEpisodeDao: PodcastEpisodeDao): PodcastRepository {
        return PodcastRepository(podcastApi, podcastDao, podcastEpisodeDao)
    }

    /**
     * Unscoped, with an expression body; a new ResolveRepository is built around the injected API
     * on every request.
     */
    @Provides
    fun provideResolveRepository(api: ResolveEditorialApi) = ResolveRepository(api)

    /**
     * Unscoped, so each consumer gets its own FeatureFlagRepository over the injected API and DAO.
     */
    @Provides
    fun provideFeatureFlagRepository(featureFlagApi: FeatureFlagApi, featureFlagDao: FeatureFlagDao): FeatureFlagRepository {
        return FeatureFlagRepository(featureFlagApi, featureFlagDao)
    }

    /**
     * Unscoped, so each injection gets its own DeveloperModeRepository over the injected API and
     * data store.
     */
    @Provides
    fun provideDeveloperModeRepository(developerModeApi: DeveloperModeApi, developerModeDataStore: DeveloperModeDataStore): DeveloperModeRepository {
        return DeveloperModeRepository(developerModeApi, developerModeDataStore)
    }

    /**
     * Unscoped; every SectionRepository combines the two section APIs with the login use case it
     * is given.
     */
    @Provides
    fun provideSectionRepository(
        sectionApi: SectionApi,
        ullrSectionApi: UllrSectionApi,
        loginUseCase: LoginUseCase
    ): SectionRepository {
        return SectionRepository(sectionApi, ullrSectionApi, loginUseCase)
    }

    /**
     * One shared service is created, and the sport resolver is registered on it before the
     * editorial resolver. The editorial resolver gets true for every app identifier except
     * WEATHER. For example, a weather build passes false and any other build passes true.
     */
    @Singleton
    @Provides
    fun providesViewResolverService(appEnvironment: AppEnvironment): ViewResolverService {
        return ViewResolverService()
            .apply {
                registerResolver(SportViewResolver())
                registerResolver(EditorialViewResolver(appEnvironment.appIdentifier != AppIdentifier.WEATHER))
            }
    }
}
