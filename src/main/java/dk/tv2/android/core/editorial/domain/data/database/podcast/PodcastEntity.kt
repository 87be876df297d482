package dk.tv2.android.core.editorial.domain.data.database.podcast

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Keyed by podcastId, which episodes reference through episodePodcastId.
 */
@Entity
data class PodcastEntity(
    @PrimaryKey val podcastId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
) : Serializable
