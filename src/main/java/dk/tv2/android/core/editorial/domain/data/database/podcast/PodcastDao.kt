/*
 * Room access to podcasts and their episodes. Flow-returning queries re-emit when their tables
 * change, while suspend functions return a single snapshot.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastDao {

    /**
     * Transaction keeps the podcast read and the episode relation query consistent with each
     * other.
     */
    @Transaction
    @Query("SELECT * FROM podcast")
    fun observePodcastsWithEpisodes(): Flow<List<PodcastWithEpisodesEntity>>

    @Upsert
    suspend fun upsertPodcast(podcast: PodcastEntity)

    @Delete
    suspend fun deletePodcast(podcast: PodcastEntity)

    @Transaction
    @Query("SELECT * FROM podcast")
    suspend fun getAllPodcasts(): List<PodcastEntity>

    /**
     * The Flow re-emits whenever the podcast table changes.
     */
    @Query("SELECT * FROM podcast where podcast_id = :podcastId")
    fun getPodcast(podcastId: String): Flow<PodcastEntity?>

    /**
     * Newest episodes come first, because date sorts descending.
     */
    @Query("SELECT * FROM podcast_episode where episode_podcast_id = :podcastId ORDER BY date DESC")
    fun getPodcastEpisodesByPodcastId(podcastId: String): Flow<List<PodcastEpisodeEntity>>
}
