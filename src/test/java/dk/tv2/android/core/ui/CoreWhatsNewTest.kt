/*
 * Renders the what's-new screen in a bare AppCompatActivity under Robolectric, then checks both
 * what it shows and what it stores. The chain is wired by hand. A server from StandInSampleData
 * gives the base URL for a Retrofit ReleaseNoteApi, which feeds a ReleaseNoteRepository. That
 * repository and a CoreDataStore go to WhatsNewViewModel, and WhatsNewScreen renders the model
 * through setContent. The test polls until the heading appears, reads every text in the window's
 * Compose semantics trees, and finally reads the visited flag back from the data store.
 */
package dk.tv2.android.core.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.domain.data.network.api.appservice.ReleaseNoteApi
import dk.tv2.android.core.domain.data.network.repeat.RepeatRetrofitFactory
import dk.tv2.android.core.domain.usecase.releasenote.ReleaseNoteRepository
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.ui.mypage.whatsnew.WhatsNewScreen
import dk.tv2.android.core.ui.mypage.whatsnew.WhatsNewViewModel_Factory
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.vejr.standin.StandInSampleData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["sandbox.whatsnew"])
class CoreWhatsNewTest {

    @Test
    fun `what's new shows the release notes from the service and marks itself visited`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val server = StandInSampleData.start()
        // The release notes' own client (ViewItem deserializer), at the stand-in's address.
        val api = RepeatRetrofitFactory.create(baseUrl = server.baseUrl, client = OkHttpClient()).create(ReleaseNoteApi::class.java)
        val coreDataStore = CoreDataStore(PreferencesDataStore(context))
        // The generated factory's newInstance builds the view model directly from these two
        // arguments, so no injection graph is needed.
        val viewModel = WhatsNewViewModel_Factory.newInstance(ReleaseNoteRepository(api), coreDataStore)
        // The AppCompat theme is applied before setup() because AppCompatActivity needs an
        // AppCompat theme when it creates its window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent { CorelibrariesTheme { WhatsNewScreen(onUriClick = {}, model = viewModel) } }

        // Polls until the heading is among the window's texts. The texts are then read once more,
        // so each assertion's message lists everything on screen.
        waitFor { "Nyt i appen" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Nyt i appen" in texts)
        // The paragraph is markdown: its link shows as its text.
        assertTrue(texts.toString(), texts.any { it.startsWith("Nu kan du vælge mørkt tema.") && it.contains("Læs mere") && "](" !in it })
        // Blocks on the first value the flow emits, so this holds only if showing the screen has
        // already stored the flag.
        assertTrue(runBlocking { coreDataStore.collectIsWhatsNewVisited().first() })
        server.close()
    }

    /**
     * Collects texts from every Compose root under view. A RootForTest contributes each node of
     * its unmerged semantics tree, a ViewGroup recurses into its children in order, and any other
     * view adds nothing. The unmerged tree keeps a text inside a clickable row as its own entry.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists node and all its descendants in pre-order, each parent before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
