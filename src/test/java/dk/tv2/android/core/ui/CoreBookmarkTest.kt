/*
 * Builds the bookmark screen's view model by hand from the real database, article repository, data
 * store and login use case, as the app's injection would join them. Three bookmarked articles are
 * written straight into the article DAO: two saved now and one saved 40 days ago. The view model
 * exposes bookmarks as a pair, with recent ones first and older ones second. A search query then
 * narrows both halves. The database is opened inside the test and closed in `close`, which also
 * clears the CoreDB that CoreDataTest keeps.
 */
package dk.tv2.android.core.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.common.util.device.DeviceSizeProvider
import dk.tv2.android.core.domain.CoreDataTest
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.domain.di.DatabaseModule
import dk.tv2.android.core.editorial.domain.data.network.api.ArticleEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.api.LiveBlogEditorialApi
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.login.LoginGraph
import dk.tv2.android.core.ui.bookmark.CoreBookmarkViewModel_Factory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The bookmark screen's view model over the app's own database, as Hilt would join it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreBookmarkTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned inside the test body rather than at construction, so that CoreDataTest's copy can
     * be cleared before the database is opened.
     */
    private lateinit var coreDB: CoreDB

    @After
    fun close() {
        // Closes the database first, then clears CoreDataTest's reference, the same order used in
        // the other tests here.
        coreDB.close()
        CoreDataTest.forgetCoreDB()
    }

    @Test
    fun `bookmarks split into recent and old, and the search filters both`() = runBlocking {
        CoreDataTest.forgetCoreDB()
        coreDB = DatabaseModule().provideCoreDB(application)
        val articleDao = DatabaseModule().provideArticleDao(coreDB)
        // No converter and a localhost base URL. The assertions rest only on rows inserted through
        // the DAO.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val repository = ArticleRepository(
            retrofit.create(ArticleEditorialApi::class.java), articleDao,
            retrofit.create(LiveBlogEditorialApi::class.java), DeviceSizeProvider(),
        )
        val now = System.currentTimeMillis()
        // Both recent rows use the same timestamp, so only their age matters, not their order.
        articleDao.insert(ArticleBookmarkItem(id = "1", isBookmarked = true, bookmarkTimestamp = now, title = "Storm over Fyn").toEntity())
        articleDao.insert(ArticleBookmarkItem(id = "2", isBookmarked = true, bookmarkTimestamp = now, title = "Sol i Jylland").toEntity())
        // 40 × 24 × 3600 × 1000 = 3,456,000,000 ms, which is above Int's maximum. The `40L` keeps
        // the product a Long so it doesn't wrap.
        articleDao.insert(ArticleBookmarkItem(id = "3", isBookmarked = true, bookmarkTimestamp = now - 40L * 24 * 3600 * 1000, title = "Storm i 1999").toEntity())

        val viewModel = CoreBookmarkViewModel_Factory.newInstance(
            repository, CoreDataStore(PreferencesDataStore(application)), LoginGraph(application).loginUseCase,
        )
        // `first` holds the recent bookmarks. Waiting for two of them ensures the database read
        // has reached the view model before `second` is checked.
        LoginGraph.waitFor { viewModel.bookmarks.value?.first?.size == 2 }
        assertEquals(listOf("Storm i 1999"), viewModel.bookmarks.value!!.second.map { it.title })

        viewModel.onChangeQuery("storm")
        // Moves the main looper's clock on by two seconds so that delayed work from the query
        // change runs before the value is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Lower-case "storm" still matches "Storm over Fyn", and "Sol i Jylland" drops out of the
        // recent half.
        assertEquals(listOf("Storm over Fyn"), viewModel.bookmarks.value!!.first.map { it.title })
        // The old bookmark also contains "Storm", so it survives the filter in the older half.
        assertEquals(listOf("Storm i 1999"), viewModel.bookmarks.value!!.second.map { it.title })
    }
}
