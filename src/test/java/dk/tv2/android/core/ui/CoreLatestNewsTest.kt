/*
 * Serves a subjects document from a local WeatherStandInServer and builds SubjectRepository over
 * it and a fresh CoreDB. It then shows the latest-news screen on an AppCompat activity. Rows and
 * switches are found by walking every Compose semantics node under the window. A switch is clicked
 * by invoking its OnClick action directly, and the database is polled until the change is stored.
 * The server and database are closed at the end, and CoreDataTest's reference is cleared.
 */
package dk.tv2.android.core.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.domain.CoreDataTest
import dk.tv2.android.core.domain.di.DatabaseModule
import dk.tv2.android.core.editorial.domain.data.network.api.SubjectEditorialApi
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsScreen
import dk.tv2.android.core.ui.mypage.latestnews.CoreLatestNewsViewModel_Factory
import dk.tv2.vejr.standin.StandInWeatherData
import dk.tv2.vejr.standin.WeatherStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreLatestNewsTest {

    @Test
    fun `latest news shows the subjects from the service, and switching one off stores it`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The service lists Sport (s2) before Politik (s1), so the on-screen order shows whether
        // the screen sorts by name.
        val subjects = """{"subjects":[{"id":"s2","name":"Sport"},{"id":"s1","name":"Politik"}]}"""
        // `places` is empty because only the "/subjects" document is requested here.
        val server = WeatherStandInServer(StandInWeatherData(places = emptyList(), documents = mapOf("/subjects" to subjects))).start()
        CoreDataTest.forgetCoreDB()
        val coreDB = DatabaseModule().provideCoreDB(context)
        val api = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(SubjectEditorialApi::class.java)
        val viewModel = CoreLatestNewsViewModel_Factory.newInstance(SubjectRepository(api, coreDB.subjects()))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent { TV2NewsTheme { CoreLatestNewsScreen(model = viewModel) } }

        // The subjects arrive asynchronously from the server, so the assertions wait until both
        // names are composed.
        waitFor { texts(activity).containsAll(listOf("Politik", "Sport")) }
        // New subjects start selected and are listed by name.
        assertEquals(listOf("Politik", "Sport"), texts(activity).filter { it == "Politik" || it == "Sport" })

        // The action is invoked directly rather than through a touch, so layout and hit testing
        // play no part.
        switchAfter(activity, "Sport")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The switch writes to the database off the test thread, so the test polls until s2 is
        // stored as not selected.
        waitFor { runBlocking { coreDB.subjects().getAllSubjects() }.any { it.id == "s2" && !it.isSelected } }

        // Only the tapped subject changes; s1 keeps the selected state it started with.
        assertEquals(mapOf("s1" to true, "s2" to false), runBlocking { coreDB.subjects().getAllSubjects() }.associate { it.id to it.isSelected })
        server.close()
        coreDB.close()
        CoreDataTest.forgetCoreDB()
    }

    /**
     * Collects every Text value from all semantics nodes in the window, in tree order.
     */
    private fun texts(activity: AppCompatActivity) =
        nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** The switch of the row whose title is [title]: the first toggleable node after that text. */
    private fun switchAfter(activity: AppCompatActivity, title: String): SemanticsNode? {
        val all = nodes(activity.window.decorView)
        val at = all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        // If no node carries the title, there is no switch to return.
        if (at < 0) return null
        // `drop(at)` keeps the titled node itself. A title node that is also toggleable would
        // therefore be returned.
        return all.drop(at).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    /**
     * A RootForTest view owns a Compose semantics tree. Other views are searched only for Compose
     * roots among their children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before its children, so list order follows the order the nodes were
     * laid out in the tree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
