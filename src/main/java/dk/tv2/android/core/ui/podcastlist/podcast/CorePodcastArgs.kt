/*
 * Serializable podcast screen arguments; every field defaults to empty.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import java.io.Serializable

data class CorePodcastArgs(
    val description: String = "",
    val imageUrl: String = "",
    val referenceId: String = "",
    val title: String = "",
) : Serializable
