package dk.tv2.android.core.editorial.domain.repository.livepoll

import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteDao
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteEntity
import dk.tv2.android.core.editorial.domain.data.network.api.LivePollEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.livepoll.PollResults
import javax.inject.Inject
import timber.log.Timber

class LivePollRepository @Inject constructor(
    private val livePollApi: LivePollEditorialApi,
    private val livePollVoteDao: LivePollVoteDao
) {
    suspend fun getPollVote(id: String, optionId: String): Result<PollResults> = runCatching {
        val results = livePollApi.getPollVote(id, optionId)
        // The vote is stored only after the API call returns, so a failed request never records a
        // local vote; a failed upsert still fails the whole Result.
        livePollVoteDao.upsert(LivePollVoteEntity(id, optionId))
        results
    }.onFailure {
        Timber.e(it)
    }

    suspend fun getPollResults(embedId: String): Result<PollResults?> = runCatching {
        // The stored vote is looked up by the embed id and copied into selectedPollOptionId, so it is null when
        // nothing was saved for this embed.
        val pollId = livePollVoteDao.findById(embedId)
        val results = livePollApi.getPollResults(embedId)
        results?.copy(selectedPollOptionId = pollId)
    }.onFailure {
        Timber.e(it)
    }
}
