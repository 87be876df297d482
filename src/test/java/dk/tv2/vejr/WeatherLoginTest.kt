package dk.tv2.vejr

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.MobileCore
import com.cloudinary.android.MediaManager
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.LoginGraph
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.login.consent.Term
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.main.MainEvent
import dk.tv2.vejr.main.MainViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider"])
class WeatherLoginTest {
    private val wall = "Log ind og få mere ud af appen"

    @Before
    fun setUp() {
        SignInStandIn.requests.clear()
        LoginGraph.consents.terms = emptyList()
        // Each test makes a new VejretApplication in this one process; Cloudinary's MediaManager
        // takes one init per process.
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun `a logged-out start shows the login wall, and a login goes on into the app and opens the start's deep link`() {
        val controller = AppRun.start(Intent(Intent.ACTION_VIEW, Uri.parse("vejr://article/a-1")), logIn = false)
        val root = controller.get().window.decorView
        assertTrue(texts(root).toString(), wall in texts(root))
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)

        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
        click(root, "Log ind")
        waitFor { wall !in texts(root) }

        assertEquals(listOf("login"), SignInStandIn.requests)
        assertTrue(controller.get().loginUseCase.isLoggedIn.value)
        val main = ViewModelProvider(controller.get())[MainViewModel::class.java]
        assertEquals("a-1", (main.event.replayCache.single() as MainEvent.OnShowArticle).id)
        println(texts(root))
    }

    @Test
    fun `a failed login keeps the login wall and tracks the failure`() {
        val controller = AppRun.start(logIn = false)
        val root = controller.get().window.decorView
        SignInStandIn.credentials = null
        MobileCore.hits.clear()

        click(root, "Log ind")
        waitFor { MobileCore.hits.any { "failed" in it.name.orEmpty() } }

        assertEquals(listOf("login"), SignInStandIn.requests)
        assertTrue(texts(root).toString(), wall in texts(root))
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)
        println(MobileCore.hits)
    }

    @Test
    fun `a logout from my page clears the login, shows the login wall and resets the endpoint and UI mode`() {
        val controller = AppRun.start()
        val root = controller.get().window.decorView
        val app = controller.get().application as VejretApplication
        runBlocking {
            app.serverEndpointRepository.updateServerEndpoint(ServerEndpoint.Stage)
            app.uiModeDataStore.setUiMode(UiMode.DARK)
        }
        AppRun.skipOnboarding(root)
        waitFor { "Min side" in texts(root) }
        click(root, "Min side")
        waitFor { "Min side" in texts(root) && "Log ud" in scrolledDown(root) }
        println("MYPAGE " + texts(root))

        clickInnermost(root, "Log ud")
        waitFor { wall in texts(root) }

        assertEquals(listOf("login", "logout"), SignInStandIn.requests)
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)
        waitFor { runBlocking { app.uiModeDataStore.getUiMode() } == UiMode.LIGHT }
        assertEquals(UiMode.LIGHT, runBlocking { app.uiModeDataStore.getUiMode() })
        assertEquals(ServerEndpoint.Production, runBlocking { app.serverEndpointRepository.getServerEndpoint() })
    }

    @Test
    fun `the consents screen shows the pending terms and an acceptance is sent and recorded`() {
        LoginGraph.consents.answers.clear()
        LoginGraph.consents.terms = listOf(
            Term(70, "tv2login", "Brugerbetingelser 70", "2.0.0", "2024-05-18T12:00:00.000Z", null, "https://terms.media.example/70", "Vi har opdateret betingelserne.", "consent"),
        )
        val root = AppRun.start().get().window.decorView
        waitFor { "Brugerbetingelser 70" in texts(root) }
        assertTrue(texts(root).toString(), "Vi har opdateret betingelserne." in texts(root))

        checkbox(root)
        waitFor { nodes(root).any { it.config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" } }
        println("CONSENT " + texts(root))
        clickInnermost(root, "Accepter")
        waitFor { LoginGraph.consents.answers.isNotEmpty() && "Brugerbetingelser 70" !in texts(root) }

        assertEquals(listOf(70 to "ACCEPT"), LoginGraph.consents.answers.map { it.id to it.action })
        assertEquals("Bearer access-user-1", LoginGraph.consents.answers.single().authorization)
        assertFalse(texts(root).toString(), "Brugerbetingelser 70" in texts(root))
    }

    @Test
    fun `the UI mode chosen is kept across starts`() {
        val first = AppRun.start()
        runBlocking { (first.get().application as VejretApplication).uiModeDataStore.setUiMode(UiMode.DARK) }

        val again = AppRun.start().get()
        val uiMode = ViewModelProvider(again)[UiModeViewModel::class.java]
        uiMode.viewModelScope.launch { uiMode.uiMode.collect {} }
        waitFor { uiMode.uiMode.value == UiMode.DARK }
        assertEquals(UiMode.DARK, uiMode.uiMode.value)
    }

    /** Scrolls each scrollable list to its end and gives the texts. */
    private fun scrolledDown(root: View): List<String> {
        nodes(root).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 10_000f) }
        return texts(root)
    }

    /** Clicks the innermost clickable node that holds [text] (the page around it may be clickable too). */
    private fun clickInnermost(root: View, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        nodes(root).filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.minBy { all(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Ticks the checkbox (the one toggleable node). */
    private fun checkbox(root: View) {
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
