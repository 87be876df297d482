/*
 * Room row holding one option id per vote id; the id key makes upsert replace an earlier vote.
 */
package dk.tv2.android.core.editorial.domain.data.database.livepoll

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class LivePollVoteEntity(
    @PrimaryKey val id: String,
    val optionId: String
) : Parcelable
