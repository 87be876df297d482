/*
 * Logs in, skips onboarding and opens the frontpage clip "Vejret i dag", then follows the video
 * dialog it opens until back closes it. The wait keeps the newest showing dialog whose window
 * holds a PlayerView, and that view, in local vars, so the assertions use what its last round
 * found. It then checks several things: the media item's URI matches the clip's only source, the
 * server logged the playback request, and Media saw a session start for the clip and a play. After
 * back it checks that the session ended, no dialog shows and the player went idle.
 */
package dk.tv2.vejr

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.adobe.marketing.mobile.Media
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.standin.StandInSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.video"])
class FullscreenVideoTest {
    @Test
    fun `the frontpage's clip opens the fullscreen video dialog, which plays the clip's video until back closes it`() {
        val root = AppRun.start().get().window.decorView
        AppRun.skipOnboarding(root)
        waitFor { "Vejret i dag" in texts(root) }
        click(root, "Vejret i dag")

        var dialog: Dialog? = null
        var player: PlayerView? = null
        waitFor {
            // Only a showing dialog that contains a PlayerView counts, so other dialogs such as
            // sheets are passed over.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && playerView(it.window!!.decorView) != null }
            player = dialog?.let { playerView(it.window!!.decorView) }
            // The wait's condition is whether the player is playing or has already ended.
            played(player?.player)
        }
        val playing = player?.player
        // The message carries the player's state, its error and the server's requests, to explain
        // a failure.
        assertTrue("${playing?.playbackState} ${playing?.playerError} ${AppRun.weather.requests}", played(playing))
        // single fails unless the clip's data lists exactly one source.
        val source = (StandInSampleData.clipVideo["sources"] as List<*>).single() as Map<*, *>
        assertEquals(source["src"], playing!!.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(AppRun.weather.requests.toString(), "GET ${StandInSampleData.clipPlayback}" in AppRun.weather.requests)
        assertTrue(Media.trackerCalls.toString(), Media.trackerCalls.any { it.startsWith("sessionStart") && "media.id=clip-1" in it } && "play" in Media.trackerCalls)

        // Back is sent to the dialog itself rather than the activity.
        dialog!!.onBackPressed()
        waitFor { "sessionEnd" in Media.trackerCalls && ShadowDialog.getShownDialogs().none { it.isShowing } && playing.playbackState == Player.STATE_IDLE }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(Player.STATE_IDLE, playing.playbackState)
    }

    /** Playing, or (on a slow machine, between two looks) already played to its end. */
    private fun played(player: Player?) = player?.isPlaying == true || player?.playbackState == Player.STATE_ENDED

}

/** The video player view in [view]'s tree, if any. */
internal fun playerView(view: View): PlayerView? = when (view) {
    is PlayerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
    else -> null
}
