/*
 * Dagger module that provides one CoreDB and hands out each DAO from it. The database comes from
 * CoreDB.getInstance with the application context. Every DAO provider takes that CoreDB as a
 * parameter, so Dagger builds the database before any DAO. Each binding is singleton-scoped, so
 * every DAO object is created once per component and shared.
 */
package dk.tv2.android.core.domain.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleDao
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetDao
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Uses the application context, so the database is not tied to the lifetime of any activity.
     */
    @Provides
    @Singleton
    fun provideCoreDB(@ApplicationContext context: Context): CoreDB {
        return CoreDB.getInstance(context)
    }

    /**
     * The singleton scope caches the DAO object only; the data itself lives in CoreDB.
     */
    @Provides
    @Singleton
    fun provideArticleDao(coreDB: CoreDB): ArticleDao {
        return coreDB.articles()
    }

    @Provides
    @Singleton
    fun provideFeatureFlagDao(coreDB: CoreDB): FeatureFlagDao {
        return coreDB.featureFlags()
    }

    @Provides
    @Singleton
    fun provideServerEndpointDao(coreDB: CoreDB): ServerEndpointDao {
        return coreDB.serverEndpoint()
    }

    @Provides
    @Singleton
    fun provideRegionDao(coreDB: CoreDB): RegionDao {
        return coreDB.regions()
    }

    @Provides
    @Singleton
    fun provideConfigurationDao(coreDB: CoreDB): ConfigurationDao {
        return coreDB.appConfigurations()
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

    /**
     * Dagger binds by return type, so callers ask for TeaserHomeScreenWidgetDao and the method
     * name plays no part.
     */
    @Provides
    @Singleton
    fun provideAppWidgetDao(coreDB: CoreDB): TeaserHomeScreenWidgetDao {
        return coreDB.appWidget()
    }

    @Provides
    @Singleton
    fun provideSubjectDao(coreDB: CoreDB): SubjectDao {
        return coreDB.subjects()
    }

    /**
     * Like the providers above, this DAO comes from the shared CoreDB.
     */
    @Provides
    @Singleton
    fun provideLivePollVoteDao(coreDB: CoreDB): LivePollVoteDao {
        return coreDB.livePollVote()
    }
}
