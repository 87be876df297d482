/*
 * Serializable flat podcast record with an id, title, description and image URL, but no episodes.
 */
package dk.tv2.android.core.domain.entity.podcast

import java.io.Serializable

data class PodcastEntity(
    val podcastId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
) : Serializable
