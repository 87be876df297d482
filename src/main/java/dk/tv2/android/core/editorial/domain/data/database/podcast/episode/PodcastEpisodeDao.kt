/*
 * Declares the Room data-access operations for podcast episodes: one upsert, a lookup that returns
 * an episode by id or null, and a Flow that emits the ten most recent episodes by date.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast.episode

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastEpisodeDao {

    @Upsert
    suspend fun upsertEpisode(episode: PodcastEpisodeEntity)

    @Query("SELECT * FROM podcast_episode WHERE episode_id = :id")
    suspend fun getEpisodeById(id: String): PodcastEpisodeEntity?

    @Query("SELECT * FROM podcast_episode ORDER BY date DESC LIMIT 10")
    fun observeLatestPodcastEpisodes(): Flow<List<PodcastEpisodeEntity>>

}
