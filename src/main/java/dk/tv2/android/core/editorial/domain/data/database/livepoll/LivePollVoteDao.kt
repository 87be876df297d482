/*
 * Stores one chosen option per vote id and reads it back by id.
 */
package dk.tv2.android.core.editorial.domain.data.database.livepoll

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface LivePollVoteDao {

    @Upsert
    suspend fun upsert(livePollVote: LivePollVoteEntity)

    /**
     * Returns null when no vote is stored for the id.
     */
    @Query("SELECT optionId from LivePollVoteEntity WHERE id = :id")
    suspend fun findById(id: String): String?
}
