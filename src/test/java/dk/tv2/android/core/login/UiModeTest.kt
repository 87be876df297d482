/*
 * Checks that a UI mode stored through UiModeDataStore survives in a new store over the same
 * preferences. It also checks that UiModeViewModel reports LIGHT after a logout, then moves to the
 * stored DARK once a login through the SignInStandIn shadows succeeds. One LoginGraph supplies the
 * preferences and the login use case for every step, and waitFor blocks until the view model's
 * flow reaches the expected value.
 */
package dk.tv2.android.core.login

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore
import dk.tv2.android.core.login.ui.UiModeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class UiModeTest {

    @Test
    fun `the chosen UI mode is kept and applies to a logged-in user`() {
        // The same graph's loginUseCase is used for the logout, the view model and the login, so
        // all three act on one login state.
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { UiModeDataStore(graph.preferences).setUiMode(UiMode.DARK) }

        // A new store over the same preferences, as after a restart, reads the mode back.
        val store = UiModeDataStore(PreferencesDataStore(graph.application))
        assertEquals(UiMode.DARK, runBlocking { store.getUiMode() })

        // Logging out first gives a known starting state. LIGHT is then expected even though DARK
        // is stored.
        runBlocking { graph.loginUseCase.safeLogout(activity) }
        val loggedOut = UiModeViewModel(graph.loginUseCase, store)
        // A collector started in the view model's own scope keeps uiMode active. The wait below
        // treats null as not yet emitted.
        loggedOut.viewModelScope.launch { loggedOut.uiMode.collect {} }
        waitFor { loggedOut.uiMode.value != null }
        assertEquals(UiMode.LIGHT, loggedOut.uiMode.value)

        // Setting credentials before safeLogin makes the shadowed browser step succeed at once
        // with user-5's token.
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-5", "ppid-5", "vid-5")
        runBlocking { graph.loginUseCase.safeLogin(activity) }
        // The same view model, with no new collector, must move to DARK, so its flow has to react
        // to the login rather than be read once.
        waitFor { loggedOut.uiMode.value == UiMode.DARK }
        assertEquals(UiMode.DARK, loggedOut.uiMode.value)
    }
}
