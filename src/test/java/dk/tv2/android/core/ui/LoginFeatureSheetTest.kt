/*
 * Taps a podcast episode's play button while logged out and again after logging in, on
 * MainActivity started without login. The login feature sheet sits in a ComposeView over the
 * activity, and a CorePodcastFragment is committed into android.R.id.content, so both live in one
 * window. The activity-scoped CorePodcastBridgeViewModel links them. After the logged-out tap its
 * state holds no current episode, and once playback starts its audioPlayerState carries the
 * episode's title. play finds the button by content description and invokes a click, and
 * descriptions gathers all content descriptions in the fragment's view.
 */
package dk.tv2.android.core.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.ui.login.feature.setupLoginFeatureBottomSheet
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastArgs
import dk.tv2.android.core.ui.podcastlist.podcast.CorePodcastFragment
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.sheet
import dk.tv2.vejr.AppRun.sheetTexts
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The login feature sheet on MainActivity (hosted through its ComposeView setup) as a podcast's screen asks for it:
 * a logged-out user's play opens the podcast prompt, its login logs in, and then play plays the episode, which the
 * screen shows as playing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.bridges"])
class LoginFeatureSheetTest {

    @Test
    fun `a logged-out play opens the podcast login prompt, its login logs in, then the episode plays`() {
        val activity = AppRun.start(logIn = false).get()
        activity.addContentView(ComposeView(activity).apply { setupLoginFeatureBottomSheet() }, ViewGroup.LayoutParams(-1, -1))
        val podcast = CorePodcastFragment.newInstance(CorePodcastArgs(referenceId = "vejrpodcast", title = "Vejrpodcasten"))
        // commitNow runs the transaction at once, so requireView below already returns the
        // fragment's view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, podcast).commitNow()
        val view = podcast.requireView()
        // The episode title showing means the list has loaded, so a play button exists to press.
        AppRun.waitFor { "Efterårets storme" in texts(view) }

        play(view)
        AppRun.waitFor { "Lyt til podcasten" in sheetTexts() }
        assertTrue(sheetTexts().toString(), "Lyt til podcasten" in sheetTexts())
        val bridge = ViewModelProvider(activity)[CorePodcastBridgeViewModel::class.java]
        // An empty referenceId shows the logged-out tap did not hand an episode to the bridge.
        assertEquals("", bridge.state.value.currentEpisode.referenceId)

        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-8", "ppid-8", "vid-8")
        click(sheet(), "Log ind")
        // Both conditions must hold before the second tap: the sheet has closed and the login use
        // case reports logged in. Otherwise that tap could still meet the login prompt.
        AppRun.waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } && activity.loginUseCase.isLoggedIn.value }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing } && activity.loginUseCase.isLoggedIn.value)

        // Logged in, play plays the episode, and the podcast's screen shows it playing (its button pauses).
        play(view)
        // "Pause" as a content description means the button has switched to its playing form. The
        // title is what the bridge reports for the playing item.
        AppRun.waitFor { "Pause" in descriptions(view) && bridge.audioPlayerState.value.title == "Efterårets storme" }
        assertEquals("Efterårets storme", bridge.audioPlayerState.value.title)
        assertTrue(descriptions(view).toString(), "Pause" in descriptions(view))
    }

    /** Presses the first episode's own play button (the card around it opens the episode). */
    private fun play(view: View) {
        // Takes the index of the first node whose content description contains "Play". If there is
        // none, the index is -1, take(0) is empty and last throws NoSuchElementException.
        val play = nodes(view).indexOfFirst { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Play") == true }
        // Pre-order puts the episode card before its play button. Taking the last clickable node
        // up to and including the button's index therefore picks the button's own click when it
        // has one, not the card's.
        nodes(view).take(play + 1).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Flattens every content description of every semantics node under view, in pre-order.
     */
    private fun descriptions(view: View): List<String> = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
}
