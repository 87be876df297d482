/*
 * Podcast list arguments, stored in the fragment's Bundle as a Serializable.
 */
package dk.tv2.android.core.ui.podcastlist

import dk.tv2.android.core.common.util.AppIdentifier

import java.io.Serializable

data class CorePodcastListArgs(val appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN) : Serializable
