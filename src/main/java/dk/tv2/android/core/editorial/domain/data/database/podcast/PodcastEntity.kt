/*
 * Room row for one podcast, keyed by podcast_id, which episode rows reference through
 * episode_podcast_id; it is also Serializable.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "podcast")
data class PodcastEntity(
    @PrimaryKey @ColumnInfo(name = "podcast_id") val podcastId: String,
    val title: String,
    val description: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
) : Serializable
