/*
 * Drives the app's audio and video view models against real ExoPlayer instances, with no screen.
 * Each service handler wraps one player, and each view model is built from its generated factory
 * with an empty SavedStateHandle. Loading an item and idling the main looper lets the player work
 * run before the player and state are read. A ViewModelStore is cleared to show that leaving the
 * players resets both handlers. The video player looks clips up on the local server, named through
 * a system property, then queues, plays and mutes them.
 */
package dk.tv2.android.core.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackServiceImpl
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.utils.AdobeHelper
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import dk.tv2.android.core.player.ui.audioplayer.minified.AudioItem
import dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackServiceHandler_Factory
import dk.tv2.android.core.ui.video.service.tdfradio.SimpleMediaState
import dk.tv2.android.core.ui.video.service.tdfradio.TDFRadioPlaybackServiceHandler_Factory
import dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerEvent
import dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerViewModel
import dk.tv2.android.core.ui.video.ui.audioplayer.minified.FreeAudioPlayerViewModel_Factory
import dk.tv2.android.core.ui.video.ui.audioplayer.radio.RadioAudioItem
import dk.tv2.android.core.ui.video.ui.audioplayer.radio.TDFRadioPlayerViewModel
import dk.tv2.android.core.ui.video.ui.audioplayer.radio.TDFRadioPlayerViewModel_Factory
import dk.tv2.android.core.ui.video.ui.videoplayer.VideoPlayerViewModel_Factory
import dk.tv2.vejr.AppRun
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUiFeaturesTest {

    /**
     * Shared by all tests to build players and helpers.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `the minified audio player hands an episode to the player and shows it at its resume point`() {
        // A real player is built per test and released at its end, so no state carries over.
        val player = ExoPlayer.Builder(application).build()
        val handler = FreeAudioPlaybackServiceHandler_Factory.newInstance(player)
        val viewModel = FreeAudioPlayerViewModel_Factory.newInstance(handler, SavedStateHandle())

        // The 0.25 resume ratio is expected back unchanged as the state's progress.
        viewModel.loadAudio(
            AudioItem(title = "Vejret i dag", description = "Afsnit 3", image = "https://img.example/p.png",
                url = "https://media.example/episode3.mp3", progressRatio = 0.25f)
        )
        // Player and state updates are posted to the main looper, so it is idled before anything
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.audioPlayerState.value
        assertEquals("Vejret i dag", state.title)
        assertEquals(0.25f, state.progress)
        // Exactly one media item, carrying the episode's title as its display title and its URL as
        // its URI.
        assertEquals(1, player.mediaItemCount)
        assertEquals("Vejret i dag", player.getMediaItemAt(0).mediaMetadata.displayTitle.toString())
        assertEquals("https://media.example/episode3.mp3", player.getMediaItemAt(0).localConfiguration?.uri.toString())
        player.release()
    }

    @Test
    fun `the radio player loads a stream and starts playing it`() {
        val player = ExoPlayer.Builder(application).build()
        val handler = TDFRadioPlaybackServiceHandler_Factory.newInstance(player)
        val viewModel = TDFRadioPlayerViewModel_Factory.newInstance(handler, SavedStateHandle())

        viewModel.loadAudio(
            RadioAudioItem(title = "Tour-radio", description = "Etape 5", url = "https://radio.example/live.mp3",
                playerSkin = "tour")
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Tour-radio", viewModel.title)
        assertEquals("tour", viewModel.playerSkin)
        assertEquals("https://radio.example/live.mp3", player.currentMediaItem?.localConfiguration?.uri.toString())
        // Loading alone is enough to make the player want to play.
        assertEquals(true, player.playWhenReady)
        player.release()
    }

    @Test
    fun `play-pause returns, and leaving the minified and radio players stops them`() {
        val player = ExoPlayer.Builder(application).build()
        val handler = FreeAudioPlaybackServiceHandler_Factory.newInstance(player)
        val radioPlayer = ExoPlayer.Builder(application).build()
        val radioHandler = TDFRadioPlaybackServiceHandler_Factory.newInstance(radioPlayer)
        // The view models are kept in their own store so that `clear()` later runs their
        // onCleared, just as leaving the screen would.
        val store = ViewModelStore()
        // `viewModelFactory` picks the initializer by the requested class, so each view model gets
        // its own handler.
        val provider = ViewModelProvider(store, viewModelFactory {
            initializer { FreeAudioPlayerViewModel_Factory.newInstance(handler, SavedStateHandle()) }
            initializer { TDFRadioPlayerViewModel_Factory.newInstance(radioHandler, SavedStateHandle()) }
        })
        val viewModel = provider[FreeAudioPlayerViewModel::class.java]
        val radio = provider[TDFRadioPlayerViewModel::class.java]

        viewModel.loadAudio(
            AudioItem(title = "Vejret i dag", description = "Afsnit 3", image = "https://img.example/p.png",
                url = "https://media.example/episode3.mp3", progressRatio = 0f)
        )
        radio.loadAudio(RadioAudioItem(title = "Tour-radio", description = "Etape 5", url = "https://radio.example/live.mp3", playerSkin = "tour"))
        shadowOf(Looper.getMainLooper()).idle()
        // `withTimeoutOrNull` returns null if PlayPause has not finished within 3 s, so `true`
        // shows the call returned.
        assertEquals(true, runBlocking { withTimeoutOrNull(3_000) { viewModel.onPlayerEvent(FreeAudioPlayerEvent.PlayPause); true } })
        // The episode was loaded at progress 0, and after one play-pause the player is set to
        // play.
        assertEquals(true, player.playWhenReady)
        // Both handlers have left their initial state before the store is cleared, so a later
        // reset back to Initial is a real change.
        assertNotEquals(FreeAudioPlaybackState.Initial, handler.freeAudioPlaybackState.value)
        assertNotEquals(SimpleMediaState.Initial, radioHandler.simpleMediaState.value)

        store.clear()
        // Idled so the work started by clearing runs before the states are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FreeAudioPlaybackState.Initial, SimpleMediaState.Initial),
            listOf(handler.freeAudioPlaybackState.value, radioHandler.simpleMediaState.value))
        player.release()
        radioPlayer.release()
    }

    @Test
    fun `the video player looks its videos up on the video platform, plays the first and unmutes on demand`() {
        // Its helpers as the older CoreLibraryModule provides them; the video platform is the stand-in server.
        System.setProperty("brightcove.service.url", AppRun.weather.baseUrl)
        val viewModel = VideoPlayerViewModel_Factory.newInstance(AdobeHelper(application), BrightcovePlaybackServiceImpl())
        val clip = Video(accountId = "standin", policyKey = "standin-key", videoId = "clip-1", title = "Vejret i dag")
        // A clip id the server doesn't know, to show how failed lookups are handled.
        val unknown = Video(accountId = "standin", policyKey = "standin-key", videoId = "no-such-clip")

        // "player-1" identifies this player in the mute callback. The related list holds the
        // unknown clip and the clip itself.
        viewModel.init("player-1", clip, persistentListOf(unknown, clip), PlayerConfiguration(isAutoPlay = true), PlayerView(application))
        // Lookups finish asynchronously. Two videos means the known clip and its related copy are
        // in, after the unknown one has dropped out.
        AppRun.waitFor { viewModel.state.value.videos.size == 2 }

        val state = viewModel.state.value
        val player = state.player!!
        // The clip and its related copy are queued; the video the platform does not know is left out.
        assertEquals(listOf("clip-1", "clip-1"), state.videos.map { it.first.videoId })
        assertEquals(2, player.mediaItemCount)
        // The queued item's URI uses the data scheme.
        assertEquals("data", player.getMediaItemAt(0).localConfiguration?.uri?.scheme)
        assertEquals(true, player.playWhenReady)
        var unmuted: String? = null
        // Toggling mute on a muted player unmutes it and hands back this player's id.
        viewModel.onPlayerToggleMute { unmuted = it }
        assertEquals("player-1", unmuted)
        assertEquals(1f, player.volume)
        // Making another player current mutes this one again, to volume 0.
        viewModel.onUpdateCurrentPlayerId("player-2")
        assertEquals(true, viewModel.state.value.isMuted)
        assertEquals(0f, player.volume)
        player.release()
    }
}
