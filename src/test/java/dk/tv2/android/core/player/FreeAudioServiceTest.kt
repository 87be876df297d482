/*
 * FreeAudioPlaybackService runs under Robolectric with a hand-built Hilt component whose player,
 * handler, media session and notification manager all come from MediaModule. The test creates and
 * starts the service and checks its foreground notification. It then adds a generated WAV file
 * through the handler, plays it, stops it and destroys the service. At each step it waits on the
 * handler's freeAudioPlaybackState while moving the main looper's clock in small steps. The shared
 * media session is released at the end.
 */
package dk.tv2.android.core.player

import android.app.Application
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dk.tv2.android.core.player.di.MediaModule
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService_GeneratedInjector
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerEvent
import java.io.File
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FreeAudioServiceTest.TestApplication::class)
class FreeAudioServiceTest {

    /** Holds the service's bindings the way the app's component gives them, from MediaModule. */
    class TestApplication : Application(), GeneratedComponentManager<Any> {
        /**
         * The component is built lazily, on first use, once the Application exists and can act as
         * the Context that MediaModule's providers take.
         */
        private val component by lazy { TestComponent(this) }
        /**
         * Hilt's service component manager reads this and casts it to
         * ServiceComponentBuilderEntryPoint to reach serviceComponentBuilder.
         */
        override fun generatedComponent(): Any = component
    }

    /**
     * Every dependency is built once here, so the test and the injected service see the same
     * player, handler and session instances.
     */
    class TestComponent(app: Application) : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        private val module = MediaModule()
        val player = module.providePlayer(app, module.provideAudioAttributes())
        /**
         * The handler wraps the same player, so the player state the test prints and the handler's
         * state describe one playback.
         */
        val handler = module.provideServiceHandler(player)
        val session = module.provideMediaSession(app, player)
        private val notificationManager = module.provideNotificationManager(app, player)

        /**
         * The service argument is ignored, and each build gives a fresh Injector over this
         * component's shared instances.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = Injector()
        }

        /**
         * This implements FreeAudioPlaybackService_GeneratedInjector so that the service's
         * injection cast succeeds. It sets only mediaSession and notificationManager.
         */
        private inner class Injector : ServiceComponent, FreeAudioPlaybackService_GeneratedInjector {
            override fun injectFreeAudioPlaybackService(service: FreeAudioPlaybackService) {
                service.mediaSession = session
                service.notificationManager = notificationManager
            }
        }
    }

    @Test
    fun `the free-audio service starts with its notification, plays a local file and stops`() {
        val app = ApplicationProvider.getApplicationContext<TestApplication>()
        val component = app.generatedComponent() as TestComponent
        // describe feeds the timeout message of waitFor with the player's and handler's state, so
        // a stalled wait shows where playback stopped.
        describe = { component.player.let { "${it.playbackState} ${it.playWhenReady} ${it.playbackSuppressionReason} ${it.playerError} ${component.handler.freeAudioPlaybackState.value}" } }
        // Ten seconds of tone leaves the item still playing when the Playing or Progress check
        // runs.
        val audio = File(app.cacheDir, "tone.wav").apply { writeBytes(wav(seconds = 10)) }

        // create() injects the service, and startCommand(0, 1) is expected to post the foreground
        // notification that the shadow records.
        val controller = Robolectric.buildService(FreeAudioPlaybackService::class.java, Intent(app, FreeAudioPlaybackService::class.java))
            .create()
            .startCommand(0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(FreeAudioNotificationManager.NOTIFICATION_CHANNEL_ID, notification.channelId)

        // The start position is 0f. Waiting for Ready means the PlayPause below acts on a loaded
        // item.
        component.handler.addMediaItem(MediaItem.fromUri(Uri.fromFile(audio)), 0f)
        waitFor { component.handler.freeAudioPlaybackState.value is FreeAudioPlaybackState.Ready }
        // onPlayerEvent is launched on the main dispatcher, which runs through the main looper.
        // The looper idling inside waitFor is therefore what lets the coroutine run.
        val job = GlobalScope.launch(Dispatchers.Main) { component.handler.onPlayerEvent(FreeAudioPlayerEvent.PlayPause) }
        // Either Playing or Progress counts, since the state may already have moved from Playing
        // to a progress update when it is polled.
        waitFor { component.player.isPlaying && component.handler.freeAudioPlaybackState.value.let { it is FreeAudioPlaybackState.Playing || it is FreeAudioPlaybackState.Progress } }
        assertTrue(component.handler.freeAudioPlaybackState.value.let { it is FreeAudioPlaybackState.Playing || it is FreeAudioPlaybackState.Progress })

        // The PlayPause coroutine is cancelled before Stop is sent, in case it is still suspended.
        job.cancel()
        GlobalScope.launch(Dispatchers.Main) { component.handler.onPlayerEvent(FreeAudioPlayerEvent.Stop) }
        // Initial after Stop means the handler is back in its starting state before the service is
        // destroyed.
        waitFor { component.handler.freeAudioPlaybackState.value == FreeAudioPlaybackState.Initial }
        controller.destroy()
        // isForegroundStopped confirms that destroying the service took it out of the foreground.
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        // The session is the app's singleton; released here so a later service can open its own.
        component.session.release()
    }

    /**
     * describe is empty until the test sets it, so a timeout before that carries no detail.
     */
    private var describe: () -> String = { "" }

    /**
     * waitFor polls the condition for up to 120 s of wall time. Each round moves the looper's
     * clock 10 ms and sleeps 5 ms so the player's thread can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!condition()) {
            // check throws IllegalStateException with the describe() text once the deadline
            // passes.
            check(System.currentTimeMillis() < end) { "timed out: ${describe()}" }
            // The player's own thread waits on the clock, which moves only as the main looper idles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** A mono 16-bit PCM WAV file holding a 440 Hz tone. */
    private fun wav(seconds: Int, rate: Int = 8000): ByteArray {
        // For example, 10 s at 8000 Hz gives 80_000 samples, which is 160_000 data bytes in a
        // 160_044-byte file.
        val samples = rate * seconds
        // 44 bytes is the standard RIFF/WAVE header size, and WAV fields are little-endian.
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // The fmt chunk has size 16, format 1 (PCM), 1 channel, the sample rate, a byte rate of
        // rate*2, a block align of 2 and 16 bits per sample.
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        // Sample i falls at i/rate seconds. An amplitude of 8000 keeps every value well inside the
        // 16-bit range of ±32767.
        for (i in 0 until samples) buffer.putShort((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
        return buffer.array()
    }
}
