/*
 * Holds one liveblog revision read by Gson: its metadata, live status and authors, plus the events
 * that each wrap a post.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

data class LiveBlogRevision(
    @SerializedName("eventsSequenceId") val liveblogSequenceId: String,
    val title: String,
    val isBreaking: Boolean?,
    val summary: String?,
    val ritzauId: String?,
    val allowQuestions: Boolean?,
    val liveStatus: LiveStatus,
    val serviceURL: String?,
    val authors: EditorialAuthorContent?,
    val events: List<LiveBlogRevisionEvent>
)
