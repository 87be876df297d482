/*
 * Stores single podcast episodes and reads them back, either as a live newest-first Flow or as a
 * one-time lookup by id.
 */
package dk.tv2.android.core.domain.data.database.podcast.episode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastEpisodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertEpisode(episode: PodcastEpisodeEntity)

    @Query("SELECT * FROM episodes ORDER BY createdAt DESC")
    fun observeLatestPodcastEpisodes(): Flow<List<PodcastEpisodeEntity>>

    /**
     * This is a one-time suspend read, not a Flow. It returns null when no episode has that id.
     */
    @Query("SELECT * FROM episodes WHERE id=:id LIMIT 1")
    suspend fun getEpisodeById(id: String): PodcastEpisodeEntity?
}
