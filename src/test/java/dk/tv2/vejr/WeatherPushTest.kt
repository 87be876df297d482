/*
 * Delivers pushes to the app the way Airship's push manager does, and reads back the notifications
 * the app posted through Robolectric's NotificationManager shadow. The test first starts the app
 * once and skips the onboarding. It then delivers a morning push, whose notification the app fills
 * from the weather service's push data. Last it delivers a push that carries a deep link, and
 * starts MainActivity with that notification's content intent to open the linked article.
 */
package dk.tv2.vejr

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.util.airship.utils.AirshipNotificationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Pushes as Airship delivers them: built from the stand-in server's data; a tap opens the push's deep link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.push"])
class WeatherPushTest {

    @Test
    fun `a morning push posts the extended forecast of the morning place, and a push's deep link opens its article`() {
        val first = AppRun.start()
        AppRun.skipOnboarding(first.get().window.decorView)
        // The onboarding is skipped here, so the later start from the tap opens the article
        // directly.
        first.pause().stop().destroy()

        val morning = push(AirshipNotificationProvider.EXTRA_TYPE to AirshipNotificationProvider.TYPE_MORNING)
        // StandInSampleData: København's morning forecast is "Skyet", 8° to 14°.
        assertEquals("København", morning.extras.getString(Notification.EXTRA_TITLE))
        // The text joins the description with the low and the high temperature: "Skyet", 8 and 14
        // give "Skyet, 8° / 14°".
        assertEquals("Skyet, 8° / 14°", morning.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The push data is fetched from /weather/push, and the request carries the id 2618425 for
        // the morning place.
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /weather/push") && "2618425" in it })

        val notification = push(
            PushMessage.EXTRA_ALERT to "Storm i aften",
            AirshipNotificationProvider.EXTRA_DEEPLINK to "vejr://article/article-2",
        )
        // savedIntent is the Intent that the notification's PendingIntent wraps; starting the
        // activity with it does what a tap would do.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val root = AppRun.start(tap).get().window.decorView
        // The article screen replaces the frontpage and shows the linked article's headline.
        waitFor { "Dag 1" !in texts(root) && StandInSampleData.teasers[2] in texts(root) }
        assertFalse(texts(root).toString(), "Dag 1" in texts(root))
        assertTrue(texts(root).toString(), StandInSampleData.teasers[2] in texts(root))
    }

    /** Delivers a push as Airship does, and returns the notification the app posted for it. */
    private fun push(vararg extras: Pair<String, String>): Notification {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every extra is put in as a string, the same form the bundle of a delivered push has.
        val message = PushMessage(Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } })
        UAirship.shared().pushManager.deliver(context, message)
        // last() is taken to be this push's notification; it throws if the app posted none.
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }
}
