/*
 * Defines the app's single Room database over twelve entity tables at schema version 66, and hands
 * out one shared instance per process. Callers go through getInstance, which builds the database
 * on first use and reuses it afterwards. The build registers the migration chain from
 * Migrations.kt. Each abstract accessor returns a Room-generated DAO bound to that instance. A
 * schema change needs an entity edit here, a version bump and a matching Migration added to the
 * builder list; otherwise, on upgrade, Room falls back to wiping the tables.
 */
package dk.tv2.android.core.domain.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointEntity
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagEntity
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleDao
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteDao
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteEntity
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEntity
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity
import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao
import dk.tv2.android.core.editorial.domain.data.database.region.RegionEntity
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetDao
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetEntity
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetSubjectCrossRefEntity
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.android.core.push.domain.data.database.PushTagDao

/**
 * The version must equal the end version of the newest registered migration, 65→66 here. With
 * exportSchema false, Room writes no schema JSON, so the migrations are the only record of earlier
 * schemas.
 */
@Database(
    entities = [
        ArticleEntity::class,
        ConfigurationEntity::class,
        FeatureFlagEntity::class,
        PodcastEntity::class,
        PodcastEpisodeEntity::class,
        PushTagEntity::class,
        RegionEntity::class,
        ServerEndpointEntity::class,
        SubjectEntity::class,
        TeaserHomeScreenWidgetEntity::class,
        TeaserHomeScreenWidgetSubjectCrossRefEntity::class,
        LivePollVoteEntity::class
    ],
    version = 66,
    exportSchema = false
)
abstract class CoreDB : RoomDatabase() {

    /**
     * Keeps the process-wide database, so every caller of getInstance shares one open database and
     * its DAOs.
     */
    companion object {
        private const val DATABASE_NAME = "coreDB"

        @Volatile
        private var databaseInstance: CoreDB? = null

        /**
         * Double-checked locking: the fast path returns the cached instance with no lock. On the
         * first call, threads wait on the companion object, and the second check stops a thread
         * that waited from building a second database.
         */
        fun getInstance(context: Context): CoreDB = databaseInstance ?: synchronized(this) {
            databaseInstance ?: buildDatabase(context).also { databaseInstance = it }
        }

        /**
         * Uses the application context, so the singleton does not keep the caller's Activity or
         * other short-lived Context alive. Room chains the migrations by start and end version
         * toward 66. If the installed version has no chain (for example a database below 33),
         * fallbackToDestructiveMigration drops and recreates every table, losing all stored rows.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext, CoreDB::class.java,
                DATABASE_NAME
            ).addMigrations(
                MIGRATION_33_34,
                MIGRATION_34_38,
                MIGRATION_38_51,
                MIGRATION_42_44,
                MIGRATION_44_45,
                MIGRATION_45_49,
                MIGRATION_49_51,
                MIGRATION_51_52,
                MIGRATION_52_53,
                MIGRATION_53_54,
                MIGRATION_54_55,
                MIGRATION_55_57,
                MIGRATION_57_58,
                MIGRATION_58_59,
                MIGRATION_59_60,
                MIGRATION_60_61,
                MIGRATION_61_62,
                MIGRATION_62_63,
                MIGRATION_63_64,
                MIGRATION_64_65,
                MIGRATION_65_66
            )
                .fallbackToDestructiveMigration().build()
    }

    /**
     * Room generates each accessor's body; every DAO obtained here reads and writes through this
     * same database instance.
     */
    abstract fun articles(): ArticleDao
    abstract fun appConfigurations(): ConfigurationDao
    abstract fun regions(): RegionDao
    abstract fun featureFlags(): FeatureFlagDao
    abstract fun serverEndpoint(): ServerEndpointDao
    abstract fun pushTags(): PushTagDao
    abstract fun podcastEpisode(): PodcastEpisodeDao
    abstract fun podcast(): PodcastDao
    abstract fun subjects(): SubjectDao
    abstract fun appWidget(): TeaserHomeScreenWidgetDao
    abstract fun livePollVote(): LivePollVoteDao
}
