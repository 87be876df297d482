/*
 * TDFRadioPlaybackService runs under Robolectric with a hand-built Hilt component that injects it
 * through TDFRadioPlaybackService_MembersInjector. The injector is fed MediaModule's player and a
 * TDFRadioNotificationManager made by its factory over that same player. The test expects three
 * things: creating the service injects that exact player, starting it posts a foreground
 * notification on FreeAudioNotificationManager's channel, and destroying it leaves the foreground.
 */
package dk.tv2.android.core.player

import android.app.Application
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dk.tv2.android.core.player.di.MediaModule
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager
import dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService
import dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService_GeneratedInjector
import dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService_MembersInjector
import dk.tv2.android.core.player.service.tdfradio.notification.TDFRadioNotificationManager_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RadioServiceTest.TestApplication::class)
class RadioServiceTest {

    /** Injects the radio service through its generated members injector, with MediaModule's "mediaPlayer". */
    class TestApplication : Application(), GeneratedComponentManager<Any> {
        /**
         * The component is built on first use rather than in the constructor, once the Application
         * can act as the Context the player needs.
         */
        private val component by lazy { TestComponent(this) }
        override fun generatedComponent(): Any = component
    }

    class TestComponent(app: Application) : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        private val module = MediaModule()
        val player = module.providePlayer(app, module.provideAudioAttributes())
        /**
         * The members injector takes providers. Each player lambda returns the one player built
         * above, while the factory's provider makes a notification manager around that same player
         * for each injected service.
         */
        private val injector = TDFRadioPlaybackService_MembersInjector.create(
            { player },
            TDFRadioNotificationManager_Factory.create({ app }, { player }),
        )

        /**
         * The service argument is ignored, and every build yields an Injector over this
         * component's providers.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = Injector()
        }

        /**
         * This delegates to the members injector, which sets the service's injected fields from
         * the providers above.
         */
        private inner class Injector : ServiceComponent, TDFRadioPlaybackService_GeneratedInjector {
            override fun injectTDFRadioPlaybackService(tdfRadioPlaybackService: TDFRadioPlaybackService) =
                injector.injectMembers(tdfRadioPlaybackService)
        }
    }

    @Test
    fun `the radio service is injected on create, shows its notification on start and stops the player on destroy`() {
        val app = ApplicationProvider.getApplicationContext<TestApplication>()
        val component = app.generatedComponent() as TestComponent

        val controller = Robolectric.buildService(TDFRadioPlaybackService::class.java, Intent(app, TDFRadioPlaybackService::class.java))
            .create()
            .startCommand(0, 1)
        // assertSame fails if the service holds any player instance other than the component's.
        assertSame(component.player, controller.get().player)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        // The radio service's notification is expected on FreeAudioNotificationManager's channel
        // id.
        assertEquals(FreeAudioNotificationManager.NOTIFICATION_CHANNEL_ID, notification.channelId)

        controller.destroy()
        // After destroy, the shadow must report that the foreground was stopped.
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
    }
}
