/*
 * Starts MainActivity the way these tests need it and gives them shared tools for reading and
 * driving Compose screens. start points every service URL at one server, pauses the choreographer,
 * builds the activity, records its decor view in shown, and optionally logs in. waitFor then
 * advances the main looper and lays out the shown view's Compose roots until a condition holds.
 * nodes, texts, typed and click walk the view tree into each Compose root's unmerged semantics
 * tree; sheet and sheetTexts do the same for showing dialogs. screenViewModel reads the
 * navigation's stores to find one screen's view model.
 */
package dk.tv2.vejr

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModel
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.login.LoginGraph
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.login.BaseUrlProvider
import dk.tv2.android.login.Environment
import dk.tv2.vejr.core.api.util.WeatherHostSelectionInterceptor
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.standin.PlayServicesMaps
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.standin.WeatherStandInServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The weather app as the program starts it (tests that use it name SignInStandIn's shadows and
 * @LazyApplication(ON), so the stand-ins' addresses are set before VejretApplication is made):
 * the weather stand-in server with the start command's data set (also the core services'), the consents stand-in, and
 * MainActivity; [start] logs in through the sign-in stand-in unless told not to (a test may give it a server of its own).
 */
object AppRun {
    /**
     * Started on first use and then kept by the object, so every test in the same sandbox shares
     * this server and its request log.
     */
    val weather by lazy { StandInSampleData.start() }

    fun start(intent: Intent = Intent(Intent.ACTION_MAIN), logIn: Boolean = true, server: WeatherStandInServer = weather): ActivityController<MainActivity> {
        // Set before the activity is built, so the weather calls go to the chosen server from the
        // first request on.
        WeatherHostSelectionInterceptor.baseUrl = server.baseUrl
        // The core services', the ad audience supplier's and the video platform's calls reach the same
        // stand-in, which answers them from its documents.
        listOf("core", "editorial", "ullr", "audience", "brightcove").forEach { System.setProperty("$it.service.url", server.baseUrl) }
        // Only the production environment gets a consents address, and it is LoginGraph's consents
        // server.
        BaseUrlProvider.consentsUrls = mapOf(Environment.PRODUCTION to LoginGraph.consents.baseUrl)
        // Play services' maps module (camera updates), which the host has not.
        PlayServicesMaps.install()
        // Frames only as the clock moves: the login page's endless animations would else keep the
        // main looper from ever being idle.
        ShadowChoreographer.setPaused(true)
        // The app's process is named after its package, as on a device (WorkManager runs work only in that process).
        ApplicationProvider.getApplicationContext<Context>().let { it.applicationInfo.processName = it.packageName }
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view read below is attached.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        // Remembered so that every round of waitFor lays out this screen's Compose roots.
        shown = root
        // Any text at all means the first screen has composed.
        waitFor { texts(root).isNotEmpty() }
        // With logIn false, or when no "Log ind" shows, the app is left exactly as it started.
        if (logIn && "Log ind" in texts(root)) {
            SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
            click(root, "Log ind")
            waitFor { "Log ind" !in texts(root) }
        }
        return controller
    }

    /** Answers the first start's onboarding (morning push, location, radar push) with its skip buttons. */
    fun skipOnboarding(root: View) {
        // Runs three rounds, one per onboarding step. Each round clicks the first of the labels
        // present and waits for it to go. A round that finds none does nothing, so a shorter
        // onboarding just leaves rounds unused.
        repeat(3) {
            listOf("Nej tak", "Spring over", "Kom i gang").firstOrNull { it in texts(root) }?.let { button ->
                click(root, button)
                waitFor { button !in texts(root) }
            }
        }
    }

    /**
     * Null until start runs, and waitFor skips its layout step while it is null. Each start
     * replaces it, so only the latest screen is laid out.
     */
    private var shown: View? = null

    /**
     * Runs the main looper, moving its clock on, until [done] holds; at most [within], room enough
     * for a shared, loaded machine (a pause that waits for nothing to happen gives its own). Each
     * round measures and places the last started screen's Compose roots as a frame would (Compose
     * lays out while drawing, and the test's window does not draw), so lazy lists compose their rows.
     */
    fun waitFor(within: Duration = Duration.ofMinutes(2), done: () -> Boolean) {
        // The deadline is on the wall clock, apart from the looper's clock, which advances 100 ms
        // per round. With the default two minutes and only the 20 ms sleep per round, that allows
        // at most 6000 rounds.
        val end = System.currentTimeMillis() + within.toMillis()
        // done is checked first, so a condition that already holds returns at once without moving
        // any clock. On timeout it returns without failing and leaves the report to the caller's
        // assertion.
        while (!done() && System.currentTimeMillis() < end) {
            // Runs every task due in the next 100 ms of the main looper's clock. With the
            // choreographer paused, this clock is what lets frames come.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown?.let { composeRoots(it).forEach { root -> root.measureAndLayoutForTest() } }
            // Gives work on other threads real time to progress between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Returns every semantics node in every Compose root under view: pre-order within a root, and
     * in child order across views.
     */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** What the text fields hold (not among [texts]). */
    fun typed(view: View): List<String> = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Clicks the clickable node that holds [text] itself or in one of its children. */
    fun click(view: View, text: String) {
        // first throws NoSuchElementException when no clickable node carries the text, which
        // callers such as openSearch use to retry. In pre-order, an outer clickable node that
        // holds the text in a descendant is found before the inner one.
        val node = nodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + all(node)).any {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { t -> t == text }
            }
        }
        // Invokes the semantics click action directly, so no touch events are dispatched and the
        // node's bounds do not matter.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The decor view of the sheet on top (each sheet is a dialog window); laid out as a frame would. */
    fun sheet(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.also(::layOut)

    /** The texts of every sheet that shows, each laid out first. */
    fun sheetTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { dialog -> texts(dialog.window!!.decorView.also(::layOut)) }

    /**
     * Gives a dialog's window the same measure-and-layout step that waitFor gives the shown
     * screen.
     */
    private fun layOut(view: View) = composeRoots(view).forEach { it.measureAndLayoutForTest() }

    /**
     * Collects the Compose roots under view. The search does not look below a root for nested
     * ones.
     */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists node and its descendants in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}

/** The view model of type [T] that a screen on the navigation back stack holds (as hiltViewModel gives it). */
internal inline fun <reified T : ViewModel> ComponentActivity.screenViewModel(): T {
    // Takes every view model in the activity's own store. Exactly one must be the navigation
    // controller's, or single throws.
    val navigation = viewModelStore.let { store -> store.keys().mapNotNull { store[it] } }
        .single { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
    // Reads the private field viewModelStores by reflection; it is a map whose values are the
    // stores the navigation keeps.
    val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, *>
    // Exactly one view model of type T may exist across all those stores. With none, or with two
    // screens holding one, single throws.
    return stores.values.filterIsInstance<ViewModelStore>().flatMap { store -> store.keys().mapNotNull { store[it] } }
        .filterIsInstance<T>().single()
}
