/*
 * Drives LoginUseCase through a login, a failed login, a logout and listener notification, with
 * SignInStandIn setting what each sign-in returns and recording each request made. setUp builds a
 * fresh LoginGraph and activity and clears the recorded requests, so each test's request list
 * starts empty. The checks cover the use case's state, the login library's credentials manager and
 * the ad trace id kept in the ad data store.
 */
package dk.tv2.android.core.login

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2LoginLibrary
import dk.tv2.android.login.credentials.LoginCredentials
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class],
    instrumentedPackages = ["com.auth0.android.provider"],
)
class LoginTest {
    private lateinit var graph: LoginGraph
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        graph = LoginGraph(ApplicationProvider.getApplicationContext())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SignInStandIn.requests.clear()
    }

    @Test
    fun `a login is stored through the credentials manager and sets the ad trace id`() = runBlocking {
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
        var succeeded = false

        // safeLogin both calls onSuccess and returns the credentials, so the callback and the
        // returned profile are each checked.
        val credentials = graph.loginUseCase.safeLogin(activity, onSuccess = { succeeded = true })

        assertTrue(succeeded)
        assertEquals("user-1", credentials.profile.id)
        assertTrue(graph.loginUseCase.isLoggedIn.value)
        assertTrue(Tv2LoginLibrary.getCredentialsManager().hasValidCredentials())
        assertEquals("access-user-1", graph.loginUseCase.safeGetLoginCredentials().accessToken)
        // The trace id saved in the ad data store equals the second value given to credentialsFor.
        assertEquals("ppid-1", graph.adDataStore.getTraceId())
        assertEquals(listOf("login"), SignInStandIn.requests)
    }

    @Test
    fun `a failed login reports failure and stays logged out`() = runBlocking {
        // Logging out first makes the checks below independent of any login stored before this
        // test.
        graph.loginUseCase.safeLogout(activity)
        // Null credentials make the sign-in fail. safeLogin then calls onFailure and returns
        // credentials with an empty access token instead of throwing.
        SignInStandIn.credentials = null
        var failed = false

        val credentials = graph.loginUseCase.safeLogin(activity, onSuccess = {}, onFailure = { failed = true })

        assertTrue(failed)
        assertEquals("", credentials.accessToken)
        assertFalse(graph.loginUseCase.isLoggedIn.value)
        assertFalse(graph.tv2Login.hasValidCredentials())
    }

    @Test
    fun `a logout clears the stored login`() = runBlocking {
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-2", "ppid-2", "vid-2")
        graph.loginUseCase.safeLogin(activity)
        assertTrue(graph.loginUseCase.isLoggedIn.value)

        graph.loginUseCase.safeLogout(activity)

        assertFalse(graph.loginUseCase.isLoggedIn.value)
        assertFalse(graph.tv2Login.hasValidCredentials())
        // After logout the credentials getter yields an empty token, and the trace id is reset to
        // an empty string.
        assertEquals("", graph.loginUseCase.safeGetLoginCredentials().accessToken)
        assertEquals("", graph.adDataStore.getTraceId())
        assertEquals(listOf("login", "logout"), SignInStandIn.requests)
    }

    @Test
    fun `a listener that removes itself at login leaves the others notified`() = runBlocking {
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-4", "ppid-4", "vid-4")
        val heard = mutableListOf<String>()
        val once = object : LoginListener {
            override fun onLogin(loginCredentials: LoginCredentials) {
                heard += "once"
                // Removes itself while the library is still notifying listeners; always must still
                // hear this same login.
                graph.tv2Login.removeLoginListener(this)
            }
            override fun onLogout() {}
        }
        val always = object : LoginListener {
            override fun onLogin(loginCredentials: LoginCredentials) { heard += "always" }
            override fun onLogout() {}
        }
        graph.tv2Login.setLoginListener(once)
        graph.tv2Login.setLoginListener(always)

        val first = graph.loginUseCase.safeLogin(activity)
        // On the second login only always is still registered, so heard gains just one more entry.
        graph.loginUseCase.safeLogin(activity)
        graph.tv2Login.removeLoginListener(always)

        assertEquals("user-4", first.profile.id)
        // The order shows that once ran before always on the first login and was gone by the
        // second.
        assertEquals(listOf("once", "always", "always"), heard)
    }
}
