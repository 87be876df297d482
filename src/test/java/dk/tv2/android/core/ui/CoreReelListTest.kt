/*
 * Starts the full app, puts the reel list fragment on MainActivity's content area and waits for a
 * reel to be composed. It then checks that the app asked the server for reels by list URN, using
 * the server's request log.
 */
package dk.tv2.android.core.ui

import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.ui.reellist.CoreReelListArgs
import dk.tv2.android.core.ui.reellist.CoreReelListFragment
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The reel list as the program makes it: its Hilt fragment on MainActivity, over the stand-in server's reels. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.reellist"])
class CoreReelListTest {
    @Test
    fun `the reel list shows the reels the service gives`() {
        val activity = AppRun.start().get()
        // The data context is the URN the list is fetched by, as the request check below shows.
        val fragment = CoreReelListFragment.newInstance(CoreReelListArgs(AppIdentifier.WEATHER, "", dataContext = "urn:tv2:reels:vejret"))
        // `commitNow` runs the transaction at once, so the fragment's view exists on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        // The pager composes its pages only when measured.
        AppRun.waitFor { texts(view).containsAll(listOf("Vejret", "Storm over Fyn: vejret i billeder")) }

        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Vejret", "Storm over Fyn: vejret i billeder")))
        // Each logged request starts with its method and path. A match shows that the URN went out
        // as the `listUrn` query parameter.
        assertTrue(AppRun.weather.requests.toString(), AppRun.weather.requests.any { it.startsWith("GET /reels/?listUrn=urn") })
    }
}
