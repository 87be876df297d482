/*
 * Checks that the consent answer OTPublishersHeadlessSDK holds reaches the callbacks of both
 * initOneTrustCMP and showPreferenceCenterUI, in call order. It also checks the arguments of the
 * SDK's last start for the weather app.
 */
package dk.tv2.android.core.login

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.ui.onetrust.initOneTrustCMP
import dk.tv2.android.core.login.ui.onetrust.showPreferenceCenterUI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTrustTest {

    @Test
    fun `the user's consent answer reaches the app`() {
        // The AppCompat theme is set before setup because an AppCompatActivity created without a
        // Theme.AppCompat theme throws during create.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val answers = mutableListOf<Boolean>()

        // consentAnswer is changed between the two calls, so the expected [true, false] shows that
        // each callback got the answer current at its own call.
        OTPublishersHeadlessSDK.consentAnswer = true
        activity.initOneTrustCMP(AppIdentifier.WEATHER) { answers += it }
        OTPublishersHeadlessSDK.consentAnswer = false
        activity.showPreferenceCenterUI { answers += it }

        assertEquals(listOf(true, false), answers)
        // startedWith.last() holds the arguments of the most recent start only, so only the latest
        // init is checked.
        assertEquals("cdn.cookielaw.org ONETRUST_WEATHER_DOMAIN_ID DK", OTPublishersHeadlessSDK.startedWith.last())
    }
}
