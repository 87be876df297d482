/*
 * Keeps a local database of podcasts and episodes in step with an editorial API, and exposes that
 * database as flows. Reads go only through DAO flows mapped to domain objects, so observers update
 * whenever a fetch method writes rows. Fetching pulls from the API, deletes stored podcasts the
 * API no longer returns, then upserts the rest. Episodes keep their stored podcast id and playback
 * progress. The fetch and upsert methods log exceptions and swallow them rather than throwing.
 */
package dk.tv2.android.core.editorial.domain.repository.podcast

import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity.Companion.toPodcast
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastWithEpisodesEntity
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastWithEpisodesEntity.Companion.toPodcast
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.editorial.domain.data.network.api.PodcastEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.podcast.PodcastResponse
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast.Companion.toEntity
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode.Companion.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

class PodcastRepository @Inject constructor(
    private val podcastApi: PodcastEditorialApi,
    private val podcastDao: PodcastDao,
    private val podcastEpisodeDao: PodcastEpisodeDao,
) {
    fun observeAllPodcasts(): Flow<List<Podcast>> = podcastDao.observePodcastsWithEpisodes()
        .map { podcasts -> podcasts.map { it.toPodcast() } }

    fun observeLatestPodcastEpisodes(): Flow<List<PodcastEpisode>> =
        podcastEpisodeDao.observeLatestPodcastEpisodes()
            .map { episodesWithPodcasts -> episodesWithPodcasts.map { it.toPodcast() } }

    /**
     * Combines the podcast row flow with its episode list flow. It emits null while the podcast
     * row is absent, even if episodes exist, and emits again when either source changes.
     */
    fun observePodcastById(id: String): Flow<Podcast?> {
        return combine(
            podcastDao.getPodcast(id),
            podcastDao.getPodcastEpisodesByPodcastId(id),
        ) { podcastEntity, episodes ->
            podcastEntity?.let { PodcastWithEpisodesEntity(it, episodes) }
        }.map { it?.toPodcast() }
    }

    /**
     * Deletion runs before upsert on the same response list. If the API call throws, nothing is
     * deleted or written.
     */
    suspend fun fetchAllPodcasts() {
        try {
            podcastApi.getAllPodcasts().also { podcasts ->
                deleteOldPodcasts(podcastsFromApi = podcasts)
                upsertNewPodcasts(podcastsFromApi = podcasts)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private suspend fun upsertNewPodcasts(podcastsFromApi: List<PodcastResponse>) =
        podcastsFromApi.forEach { podcast -> upsertPodcast(podcast.toEntity()) }

    /**
     * A stored podcast is removed when no API item has a referenceId equal to its podcastId. An
     * empty API list therefore deletes every stored podcast.
     */
    private suspend fun deleteOldPodcasts(
        podcastsFromApi: List<PodcastResponse>,
    ) = podcastDao.getAllPodcasts()
        .filter { podcast -> !podcastsFromApi.any { it.referenceId == podcast.podcastId } }
        .forEach { deletedPodcast -> podcastDao.deletePodcast(deletedPodcast) }

    suspend fun fetchLatestPodcastEpisodes() {
        try {
            podcastApi.getLatestPodcastEpisodes().forEach { responseItem ->
                // Keep the locally stored podcast id and playback progress
                val localEpisode = podcastEpisodeDao.getEpisodeById(responseItem.referenceId)
                // The API's podcast id wins when present, otherwise the stored one is used.
                // Progress always comes from the local row, or defaults to 0 for an episode not
                // yet stored, so a refresh keeps listening progress.
                upsertPodcastEpisode(
                    episode = responseItem.toEntity().copy(
                        podcastId = responseItem.podcastId ?: localEpisode?.episodePodcastId,
                        progressRatio = localEpisode?.progressRatio ?: 0f,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Upserts the podcast row directly, without the blank-id check in upsertPodcast, then merges
     * each episode with its local copy as fetchLatestPodcastEpisodes does. A failure partway
     * through leaves earlier writes in place.
     */
    suspend fun fetchPodcastById(id: String) = try {
        podcastApi.getPodcastById(id).toEntity().let { podcast ->
            podcastDao.upsertPodcast(podcast.toEntity())
            podcast.episodes?.forEach { episode ->
                val localEpisode = podcastEpisodeDao.getEpisodeById(episode.referenceId)
                upsertPodcastEpisode(
                    episode = episode.copy(
                        podcastId = episode.podcastId ?: localEpisode?.episodePodcastId,
                        progressRatio = localEpisode?.progressRatio ?: 0f,
                    ),
                )
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Quietly skips episodes with a blank id, or with a progressRatio that is NaN or negative. For
     * example, -0.1 is dropped, while 0 and positive values are written.
     */
    suspend fun upsertPodcastEpisode(episode: PodcastEpisode) {
        try {
            val entity = episode.toEntity()
                .takeIf { it.episodeId.isNotBlank() }
                ?.takeUnless { it.progressRatio.isNaN() || it.progressRatio < 0 }
                ?: return

            podcastEpisodeDao.upsertEpisode(entity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Skips podcasts with a blank id. Errors are caught per podcast, so one failing item does not
     * stop the loop in upsertNewPodcasts.
     */
    private suspend fun upsertPodcast(podcast: Podcast) {
        try {
            val podcastEntity = podcast.toEntity().takeIf { it.podcastId.isNotBlank() } ?: return
            podcastDao.upsertPodcast(podcastEntity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
