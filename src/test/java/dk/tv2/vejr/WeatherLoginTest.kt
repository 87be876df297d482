/*
 * Drives the app's login flows under Robolectric. Each test starts MainActivity through start,
 * which can start it logged out, and steers the Compose screen through its semantics nodes.
 * SignInStandIn records every login and logout request and holds the credentials a login returns.
 * setUp resets process-wide state before any activity starts: the recorded requests, the pending
 * consent terms, Cloudinary's MediaManager instance and the flags of Compose's main dispatcher.
 * tearDown destroys every activity that start registered, then idles the main looper so queued
 * work runs out before the next test. Tests set SignInStandIn.credentials or LoginGraph.consents
 * before the click or start that uses them.
 */
package dk.tv2.vejr

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.compose.ui.platform.AndroidUiDispatcher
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
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.main.MainEvent
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.deeplink.Deeplink
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A sandbox of its own (one more, unused, instrumented package): the login library's network parts,
// made once a process, would else hold another class's login.
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.login"])
class WeatherLoginTest {
    /**
     * The login wall's headline; the tests tell whether the wall is showing by whether this exact
     * text is among the collected texts.
     */
    private val wall = "Log ind og få mere ud af appen"

    @After
    fun tearDown() {
        // Closes the app's screens and runs what they left queued (see setUp).
        started.forEach { it.pause().stop().destroy() }
        // Idling a second of looper time runs the callbacks the destroy steps posted, and delayed
        // ones due within that second, here rather than in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Controllers made through start, in start order; only these are torn down by tearDown.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Wraps AppRun.start with defaults for a plain launch by a logged-in user, and records the
     * controller so tearDown can destroy it.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN), logIn: Boolean = true) = AppRun.start(intent, logIn).also { started += it }

    @Before
    fun setUp() {
        // The request list is shared by every test in the process; clearing it lets tests compare
        // the exact list, such as listOf("login") or listOf("login", "logout").
        SignInStandIn.requests.clear()
        // No pending terms by default; the tests that need the consents screen set their own terms
        // before they start the app.
        LoginGraph.consents.terms = emptyList()
        // Each test makes a new VejretApplication in this one process; Cloudinary's MediaManager
        // takes one init per process.
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Compose's main dispatcher (one for the process) posts no more work while a dispatch it
        // posted waits; a test before this one may have left one queued when its looper was reset.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Both fields are private, so they are cleared by reflection; once both are false, the
        // dispatcher posts its next trampoline and frame dispatch again.
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    @Test
    fun `a logged-out start shows the login wall, and a login reaches LoginUseCase and the app goes on`() {
        // Logged out, the start lands on the login wall, and loginUseCase reports false.
        val controller = start(logIn = false)
        val root = controller.get().window.decorView
        assertTrue(texts(root).toString(), wall in texts(root))
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)

        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
        // The click runs the sign-in through SignInStandIn, which records "login" and answers with
        // the credentials set just above.
        click(root, "Log ind")
        // The wall leaving is the first thing on screen that shows the login result was handled.
        waitFor { wall !in texts(root) }

        assertEquals(listOf("login"), SignInStandIn.requests)
        assertTrue(controller.get().loginUseCase.isLoggedIn.value)
        // A fresh login still passes through the onboarding, which must be skipped before the
        // frontpage's place name and the Min side tab show.
        AppRun.skipOnboarding(root)
        waitFor { texts(root).containsAll(listOf("København", "Min side")) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("København", "Min side")))
    }

    @Test
    fun `the start's deep link is opened again after the login`() {
        // The map link arrives with a logged-out start; the app has to keep it and open it again
        // once the user is logged in.
        val controller = start(Intent(Intent.ACTION_VIEW, Uri.parse("vejr://map/lightning")), logIn = false)
        val root = controller.get().window.decorView
        val main = ViewModelProvider(controller.get())[MainViewModel::class.java]
        val seen = mutableListOf<MainEvent>()
        // The collector runs in the view model's own scope and appends every event in order, so
        // seen can be compared as a whole list.
        main.viewModelScope.launch { main.event.collect { seen += it } }
        // The first event comes from the start's own handling of the link; waiting for it before
        // the click keeps the two events apart.
        waitFor { seen.isNotEmpty() }

        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
        click(root, "Log ind")
        // Waits for the second event as well as for the wall to leave, so that seen holds exactly
        // two entries when it is asserted.
        waitFor { wall !in texts(root) && seen.size == 2 }

        assertTrue(controller.get().loginUseCase.isLoggedIn.value)
        // Once from the start (dropped while logged out), once more from MainActivity's onLoginSuccessful.
        assertEquals(List(2) { MainEvent.OnShowMap(Deeplink.Map.MapType.LIGHTNING) }, seen)
    }

    @Test
    fun `a failed login keeps the login wall and tracks the failure`() {
        val controller = start(logIn = false)
        val root = controller.get().window.decorView
        // With no credentials the sign-in fails, and the app reports the failure as a tracked hit.
        SignInStandIn.credentials = null
        // MobileCore.hits gathers the tracked hits of the whole process; clearing it keeps hits
        // from earlier starts out of the search.
        MobileCore.hits.clear()

        click(root, "Log ind")
        // The wall text stays on screen after a failure, so a wait on the wall would pass at once;
        // the failed-login hit is the signal to wait for.
        waitFor { MobileCore.hits.any { it.name.orEmpty().startsWith("tv2.login prompt.failed login") } }

        assertEquals(listOf("login"), SignInStandIn.requests)
        assertTrue(MobileCore.hits.toString(), MobileCore.hits.any { it.name.orEmpty().startsWith("tv2.login prompt.failed login") })
        assertTrue(texts(root).toString(), wall in texts(root))
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)
    }

    @Test
    fun `a logout from the consents screen clears the login, shows the login wall and resets the endpoint and UI mode`() {
        // One pending term with id 71 makes the logged-in start open the consents screen titled
        // "Brugerbetingelser 71".
        LoginGraph.consents.terms = listOf(term(71))
        val controller = start()
        val root = controller.get().window.decorView
        val app = controller.get().application as VejretApplication
        // The endpoint and the UI mode are moved off their defaults first, so that the logout's
        // reset to Production and LIGHT can be seen.
        runBlocking {
            app.serverEndpointRepository.updateServerEndpoint(ServerEndpoint.Stage)
            app.uiModeDataStore.setUiMode(UiMode.DARK)
        }
        waitFor { "Brugerbetingelser 71" in texts(root) }

        // Cancelling on the consents screen logs out; the request list then reads login (from the
        // start) followed by logout.
        clickInnermost(root, "Annuller")
        waitFor { wall in texts(root) }

        assertEquals(listOf("login", "logout"), SignInStandIn.requests)
        assertTrue(texts(root).toString(), wall in texts(root))
        assertFalse(controller.get().loginUseCase.isLoggedIn.value)
        // The UI mode reset lands asynchronously, so it is polled before it is asserted.
        waitFor { runBlocking { app.uiModeDataStore.getUiMode() } == UiMode.LIGHT }
        assertEquals(UiMode.LIGHT, runBlocking { app.uiModeDataStore.getUiMode() })
        assertEquals(ServerEndpoint.Production, runBlocking { app.serverEndpointRepository.getServerEndpoint() })
    }

    @Test
    fun `the consents screen shows the pending terms and an acceptance is sent and recorded`() {
        // The answers list accumulates across tests; clearing it lets single() below pick this
        // test's acceptance.
        LoginGraph.consents.answers.clear()
        LoginGraph.consents.terms = listOf(term(70))
        val root = start().get().window.decorView
        waitFor { texts(root).containsAll(listOf("Brugerbetingelser 70", "Vi har opdateret betingelserne.")) }
        assertTrue(texts(root).toString(), "Vi har opdateret betingelserne." in texts(root))

        // The wait that follows makes sure the tick has reached the semantics tree, as
        // ToggleableState On, before Accept is clicked.
        checkbox(root)
        waitFor { nodes(root).any { it.config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" } }
        clickInnermost(root, "Accepter")
        waitFor { LoginGraph.consents.answers.isNotEmpty() && "Brugerbetingelser 70" !in texts(root) }

        // The answer pairs the term's id with the ACCEPT action and carries the logged-in user's
        // bearer token.
        assertEquals(listOf(70 to "ACCEPT"), LoginGraph.consents.answers.map { it.id to it.action })
        assertEquals("Bearer access-user-1", LoginGraph.consents.answers.single().authorization)
        assertFalse(texts(root).toString(), "Brugerbetingelser 70" in texts(root))
    }

    @Test
    fun `the UI mode chosen is kept across starts`() {
        val first = start()
        // DARK is written through the first activity's application; the second start has to read
        // it back from the data store.
        runBlocking { (first.get().application as VejretApplication).uiModeDataStore.setUiMode(UiMode.DARK) }

        val again = start().get()
        val uiMode = ViewModelProvider(again)[UiModeViewModel::class.java]
        // The empty collector keeps the flow subscribed while waitFor polls its value.
        uiMode.viewModelScope.launch { uiMode.uiMode.collect {} }
        waitFor { uiMode.uiMode.value == UiMode.DARK }
        assertEquals(UiMode.DARK, uiMode.uiMode.value)
    }

    /**
     * Builds a pending term whose title carries the id; for example, term(70) is titled
     * "Brugerbetingelser 70", and its description is the sentence the consents test looks for.
     */
    private fun term(id: Int) = Term(
        id, "tv2login", "Brugerbetingelser $id", "2.0.0", "2024-05-18T12:00:00.000Z", null,
        "https://terms.media.example/$id", "Vi har opdateret betingelserne.", "consent",
    )

    /** Clicks the innermost clickable node that holds [text] (the page around it may be clickable too). */
    private fun clickInnermost(root: View, text: String) {
        // Returns every node of a subtree, the node itself first; the size of the list measures
        // how much a clickable node encloses.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Among the clickable nodes whose subtree shows the exact text, the one with the smallest
        // subtree is the innermost. When a button sits inside a clickable page, both match and the
        // button wins. minBy throws if no node matches.
        nodes(root).filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.minBy { all(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Ticks the checkbox (the one toggleable node). */
    private fun checkbox(root: View) {
        // first throws if no toggleable node is on screen; the node's OnClick action toggles the
        // checkbox.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
