/*
 * Starts the full app and puts the podcast list fragment on MainActivity's content area. Episodes
 * come from the server the app talks to. It waits for a podcast and an episode to show, then
 * invokes the episode's play action. It reads the activity-scoped bridge view model to see the
 * episode handed to the audio player. Finally it swaps in a single podcast's fragment and checks
 * its episode count and titles.
 */
package dk.tv2.android.core.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.ui.podcastlist.CorePodcastListArgs
import dk.tv2.android.core.ui.podcastlist.CorePodcastListFragment
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastArgs
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastFragment
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The podcast screens as the program makes them: their Hilt fragments on MainActivity, over the stand-in server's podcasts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.podcasts"])
class CorePodcastsTest {
    @Test
    fun `the podcast list shows the latest episodes, play hands one to the audio player, a podcast shows its episodes`() {
        val activity = AppRun.start().get()
        val list = CorePodcastListFragment.newInstance(CorePodcastListArgs(AppIdentifier.WEATHER))
        // `commitNow` runs the transaction at once, so `requireView` on the next line already has
        // a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val view = list.requireView()
        // Content loads asynchronously, so waiting comes before the assertion that prints all
        // texts if it fails.
        AppRun.waitFor { texts(view).containsAll(listOf("Vejrpodcasten", "Efterårets storme")) }
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Vejrpodcasten", "Efterårets storme")))

        // The episode's own play button (the card around it opens the episode).
        val play = nodes(view).indexOfFirst { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Play") == true }
        // Nodes are in pre-order, so the last clickable one up to the play node is the button
        // itself or the closest clickable before it. If no node mentions "Play", `play` is -1,
        // `take(0)` is empty and `last` throws.
        nodes(view).take(play + 1).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Scoped to the activity, so it is the same instance the fragment talks to.
        val bridge = ViewModelProvider(activity)[CorePodcastBridgeViewModel::class.java]
        // Both the title and the running service are awaited, since they may update at different
        // moments.
        AppRun.waitFor { bridge.audioPlayerState.value.title == "Efterårets storme" && bridge.audioPlayerState.value.isServiceRunning }
        assertEquals("ep-2", bridge.state.value.currentEpisode.referenceId)
        assertEquals("Efterårets storme", bridge.audioPlayerState.value.title)
        assertTrue(bridge.audioPlayerState.value.isServiceRunning)

        val podcast = CorePodcastFragment.newInstance(CorePodcastArgs(referenceId = "vejrpodcast", title = "Vejrpodcasten"))
        // `replace` removes the list fragment, so the podcast view is the only one under the
        // content area.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, podcast).commitNow()
        val podcastView = podcast.requireView()
        AppRun.waitFor { texts(podcastView).containsAll(listOf("2 episoder", "Efterårets storme, forklaret", "Sommerens hedebølge")) }
        assertTrue(texts(podcastView).toString(), texts(podcastView).containsAll(listOf("2 episoder", "Efterårets storme, forklaret", "Sommerens hedebølge")))
    }
}
