/*
 * Room queries for podcasts and their episodes, returned as Flows that emit again when the
 * underlying tables change. Writes are a suspend insert-or-replace of one podcast row.
 */
package dk.tv2.android.core.domain.data.database.podcast

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import dk.tv2.android.core.domain.entity.podcast.PodcastEntity
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodeEntity
import dk.tv2.android.core.domain.entity.podcast.PodcastWithEpisodesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastDao {
    /**
     * Room fills the episodes relation with a second query, and the Transaction makes both reads
     * see the same database state.
     */
    @Transaction
    @Query("SELECT * FROM podcasts ORDER BY createdAt DESC")
    fun observePodcastsWithEpisodes(): Flow<List<PodcastWithEpisodesEntity>>

    @Query("SELECT * FROM podcasts WHERE id = :podcastId LIMIT 1")
    fun getPodcast(podcastId: String): Flow<PodcastEntity?>

    @Query("SELECT * FROM episodes WHERE podcastId = :podcastId ORDER BY createdAt DESC")
    fun getPodcastEpisodesByPodcastId(podcastId: String): Flow<List<PodcastEpisodeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPodcast(episode: PodcastEntity)
}
