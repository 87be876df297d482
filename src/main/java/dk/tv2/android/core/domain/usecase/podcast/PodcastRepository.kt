/*
 * Keeps podcasts and their episodes in the local database in step with the podcast API and exposes
 * them as flows. Fetch methods call the API with the lowercased app identifier and write results
 * through the upsert methods or the podcast DAO. Observers read only from the DAOs. Every fetch
 * and upsert catches and logs any exception instead of throwing. Re-fetched episodes keep their
 * stored listening progress, and keep their stored podcast id when the API omits one.
 */
package dk.tv2.android.core.domain.usecase.podcast

import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.domain.data.network.api.appservice.PodcastApi
import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodeEntity
import dk.tv2.android.core.domain.entity.podcast.PodcastWithEpisodesEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import timber.log.Timber

class PodcastRepository @Inject constructor(
    private val podcastApi: PodcastApi,
    private val podcastDao: PodcastDao,
    private val podcastEpisodeDao: PodcastEpisodeDao,
) {

    fun observeAllPodcasts(): Flow<List<Podcast>> {
        return podcastDao.observePodcastsWithEpisodes().map { list ->
            list.map { PodcastWithEpisodesEntity.toPodcast(it) }
        }
    }

    fun observeLatestPodcastEpisodes(): Flow<List<PodcastEpisode>> {
        return podcastEpisodeDao.observeLatestPodcastEpisodes().map { list ->
            list.map { PodcastEpisodeEntity.toPodcast(it) }
        }
    }

    /**
     * Combine emits only after both DAO flows have emitted, then again whenever either changes. If
     * the podcast row is missing, the result is null even when episodes for that id exist.
     */
    fun observePodcastById(id: String): Flow<Podcast?> {
        return combine(
            podcastDao.getPodcast(id),
            podcastDao.getPodcastEpisodesByPodcastId(id),
        ) { podcastWithoutEpisodes, episodes ->
            podcastWithoutEpisodes?.let { PodcastWithEpisodesEntity(it, episodes) }
        }.map { podcastWithEpisodesEntity ->
            podcastWithEpisodesEntity?.let { PodcastWithEpisodesEntity.toPodcast(it) }
        }
    }

    suspend fun fetchAllPodcasts() {
        try {
            val podcasts = podcastApi.getAllPodcasts(
                CoreDomain.appIdentifier.name.lowercase(),
            )

            // The catch wraps the whole loop, so a failing conversion stops the remaining
            // podcasts. Database errors are caught inside upsertPodcast and do not stop the loop.
            podcasts.forEach { upsertPodcast(it.toEntity()) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun fetchLatestPodcastEpisodes() {
        try {
            val episodes = podcastApi.getLatestPodcastEpisodes(
                CoreDomain.appIdentifier.name.lowercase(),
            )

            // The stored row is read before each write so a refresh does not reset progress. For
            // example, a stored progressRatio of 0.4 is carried over, and an episode with no
            // stored row starts at 0f.
            episodes.forEach { response ->
                val oldEpisode = podcastEpisodeDao.getEpisodeById(response.referenceId)

                upsertPodcastEpisode(
                    response.toEntity().copy(
                        podcastId = response.podcastId ?: oldEpisode?.episodePodcastId,
                        progressRatio = oldEpisode?.progressRatio ?: 0f,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun fetchPodcastById(id: String) {
        try {
            val podcast = podcastApi.getPodcastById(
                id,
                CoreDomain.appIdentifier.name.lowercase(),
            ).toEntity()

            podcastDao.upsertPodcast(Podcast.toEntity(podcast))
            // A null episode list writes only the podcast row. Episodes are merged the same way as
            // in fetchLatestPodcastEpisodes.
            podcast.episodes?.forEach { fetchedEpisode ->
                val oldEpisode = podcastEpisodeDao.getEpisodeById(fetchedEpisode.referenceId)

                upsertPodcastEpisode(
                    fetchedEpisode.copy(
                        podcastId = fetchedEpisode.podcastId ?: oldEpisode?.episodePodcastId,
                        progressRatio = oldEpisode?.progressRatio ?: 0f,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun upsertPodcastEpisode(episode: PodcastEpisode) {
        try {
            val episodeEntity = PodcastEpisode.toEntity(episode)
            // A blank id returns without writing and without logging, so the caller gets no
            // signal.
            if (episodeEntity.episodeId.isBlank()) return

            // Do not allow Float.NaN and negative values to be upserted
            if (episodeEntity.progressRatio.isNaN() || episodeEntity.progressRatio < 0) return

            // Only NaN and negative values are rejected here, so a ratio above 1 is still written.
            podcastEpisodeDao.upsertEpisode(episodeEntity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun upsertPodcast(podcast: Podcast) {
        try {
            val podcastEntity = Podcast.toEntity(podcast)
            // Podcasts with blank ids are skipped silently, which drops such entries from
            // fetchAllPodcasts.
            if (podcastEntity.podcastId.isBlank()) return

            podcastDao.upsertPodcast(podcastEntity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
