/*
 * Checks that the onboarding shows only on the app's first start. The first start shows the
 * onboarding text and, once it is skipped, the frontpage. After that activity is destroyed, a
 * second start in the same test goes straight to the frontpage, so the skip is remembered across
 * activities.
 */
package dk.tv2.vejr

import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.onboarding"])
class WeatherOnboardingTest {

    @Test
    fun `onboarding shows on the first start, then the frontpage, and not on the next start`() {
        val first = AppRun.start()
        val root = first.get().window.decorView
        assertTrue(texts(root).toString(), "Morgenudsigt" in texts(root))
        AppRun.skipOnboarding(root)
        waitFor { texts(root).containsAll(listOf("København", "Dag 1", "Vejret")) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("København", "Dag 1", "Vejret")))
        // The first activity is destroyed before the next start, so the second screen is a fresh
        // MainActivity and not the first one resumed.
        first.pause().stop().destroy()

        val next = AppRun.start().get().window.decorView
        // The tab label and the absent onboarding text must hold together, so the wait does not
        // end on a screen that is still partly the onboarding.
        waitFor { texts(next).containsAll(listOf("København", "Dag 1", "Min side")) && "Morgenudsigt" !in texts(next) }
        assertFalse(texts(next).toString(), "Morgenudsigt" in texts(next))
        assertTrue(texts(next).toString(), texts(next).containsAll(listOf("København", "Dag 1", "Min side")))
    }
}
