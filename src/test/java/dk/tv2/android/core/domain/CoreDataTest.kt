/*
 * Checks the data layer against a real CoreDB from DatabaseModule and against HTTP APIs aimed at a
 * WeatherStandInServer, which answers mapped paths with fixed JSON. Around each test the static
 * database instance is cleared and a new CoreDB opened, then closed and cleared again, so no test
 * sees another's rows. Network tests start their server through retrofit() or directly, storing it
 * in server so close() shuts it and assertions can read the requests it received.
 */
package dk.tv2.android.core.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity
import dk.tv2.android.core.common.network.UnsupportedViewItem
import dk.tv2.android.core.domain.data.network.RetrofitFactory
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.api.appservice.NewTeasersApi
import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackServiceImpl
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserResponse
import dk.tv2.android.core.domain.entity.teaser.Divider
import dk.tv2.android.core.domain.di.DatabaseModule
import dk.tv2.android.core.domain.di.NetworkModule
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.domain.utils.AdobeHelper
import dk.tv2.android.core.domain.utils.Resource
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialListHeader
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialParagraphContent
import dk.tv2.android.core.editorial.domain.di.EditorialServiceModule
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.editorial.domain.repository.region.RegionRepository
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository
import dk.tv2.android.core.push.domain.data.network.api.PushTagApi
import dk.tv2.android.core.push.domain.entity.PushState
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.vejr.standin.StandInWeatherData
import dk.tv2.vejr.standin.WeatherStandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.adobe.marketing.mobile.Media
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/**
 * The data layer as the app joins it: CoreDB from DatabaseModule, the repositories on top, and the
 * APIs talking to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDataTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's application.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val databaseModule = DatabaseModule()
    private lateinit var coreDB: CoreDB
    /**
     * Null until a test starts a server; close() skips it then.
     */
    private var server: WeatherStandInServer? = null

    @Before
    fun openDatabase() {
        // Clears the cached instance first, so provideCoreDB builds a database for this test
        // instead of returning one left by an earlier test in the same process.
        forgetCoreDB()
        coreDB = databaseModule.provideCoreDB(context)
    }

    @After
    fun close() {
        // The server is closed before the database, and the instance is cleared last so the next
        // openDatabase cannot pick up the closed database.
        server?.close()
        coreDB.close()
        forgetCoreDB()
    }

    /**
     * Starts a server with no places that answers each key path of documents with its string, and
     * records it for close(). It returns a Retrofit at the server's base URL that converts with
     * gson, which is a plain Gson unless the test passes another.
     */
    private fun retrofit(documents: Map<String, String>, gson: Gson = Gson()): Retrofit {
        val started = WeatherStandInServer(StandInWeatherData(places = emptyList(), documents = documents)).start()
        server = started
        return Retrofit.Builder().baseUrl(started.baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    @Test
    fun `teasers are fetched and each view item is parsed into its family's class`() = runBlocking {
        val views = """{"views":[{"viewType":"ParagraphContentArticle","paragraph":"Storm"},""" +
            """{"viewType":"ListHeader","title":"Mest læst","textColor":"#000000"},{"viewType":"NoSuchView"}]}"""
        val editorial = EditorialServiceModule()
        // Passes the editorial Gson from NetworkModule, whose view-item parsing the assertions
        // below check.
        val retrofit = retrofit(mapOf("/newslist" to views), NetworkModule().provideEditorialGson())
        val subjects = SubjectRepository(editorial.provideSubjectEditorialApi(retrofit), databaseModule.provideSubjectDao(coreDB))
        val teasers = TeaserRepository(editorial.provideViewItemEditorialApi(retrofit), subjects, RegionRepository(databaseModule.provideRegionDao(coreDB)))

        val parsed = teasers.getTeasersFromId("42")!!.views!!

        assertEquals("Storm", (parsed[0] as EditorialParagraphContent).paragraph)
        assertEquals("Mest læst", (parsed[1] as EditorialListHeader).title)
        // The unknown viewType NoSuchView is kept in place as an UnsupportedViewItem, so the list
        // still has three entries.
        assertTrue(parsed[2] is UnsupportedViewItem)
        // single() also asserts that this was the only request the server received, with the id
        // sent as the query of /newslist/.
        assertEquals("GET /newslist/?id=42", server!!.requests.single())
    }

    @Test
    fun `app-service teasers are parsed into the class their referenceType names`() = runBlocking {
        val teasers = """[{"items":[{"items":[""" +
            """{"referenceType":"article","referenceId":"a1","provider":"appservice","cellType":"big","title":"Storm"},""" +
            """{"referenceType":"separator","referenceId":"s1","provider":"appservice","cellType":"big","title":""},""" +
            """{"referenceType":"no-such-type","referenceId":"x1"}]}]}]"""
        val started = WeatherStandInServer(StandInWeatherData(places = emptyList(), documents = mapOf("/teasers" to teasers))).start()
        server = started
        // The factory's own client sends every call to the selected server endpoint; the stand-in is reached by base URL.
        val api = RetrofitFactory.create(baseUrl = started.baseUrl, client = okhttp3.OkHttpClient()).create(NewTeasersApi::class.java)

        // The response nests groups in groups; single() on the two outer levels asserts there is
        // exactly one of each.
        val items = api.getTeasers("front", "s1", "", "weather", "large", false).single().items.single().items

        // Three items went in; the one whose referenceType is no-such-type is left out, so two
        // remain.
        assertEquals(2, items.size)
        assertEquals("Storm", (items[0] as TeaserResponse).title)
        // A separator referenceType becomes a Divider, not a TeaserResponse.
        assertTrue(items[1] is Divider)
    }

    @Test
    fun `app-service teaser types with a capital I are parsed under a Turkish device locale`() = runBlocking {
        val teasers = """[{"items":[{"items":[{"referenceType":"listItem","referenceId":"l1","provider":"appservice","cellType":"big","title":"Storm"}]}]}]"""
        val started = WeatherStandInServer(StandInWeatherData(places = emptyList(), documents = mapOf("/teasers" to teasers))).start()
        server = started
        val api = RetrofitFactory.create(baseUrl = started.baseUrl, client = okhttp3.OkHttpClient()).create(NewTeasersApi::class.java)
        // Kept so the finally block restores the JVM default and later tests do not run under
        // Turkish rules.
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val items = api.getTeasers("front", "s1", "", "weather", "large", false).single().items.single().items
            assertEquals("Storm", (items.single() as TeaserResponse).title)
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun `a video without sources or duration is read with none and the unknown duration`() = runBlocking {
        val started = WeatherStandInServer(StandInWeatherData(places = emptyList(),
            documents = mapOf("/playback/v1/accounts/a1/videos/v1" to """{"id":"v1","name":"Vejret i dag"}"""))).start()
        server = started
        // Points the playback service at the server through this property; it is cleared in
        // finally so it cannot leak into other tests.
        System.setProperty("brightcove.service.url", started.baseUrl)
        try {
            val video = (BrightcovePlaybackServiceImpl().getVideo("key", "a1", "v1") as Resource.Success).result
            assertEquals(emptyList<Any>(), video.sources)
            // The document has no duration field, and the parsed video carries -1 for it.
            assertEquals(-1f, video.duration)
        } finally {
            System.clearProperty("brightcove.service.url")
        }
    }

    @Test
    fun `feature flags are fetched, stored and read back`() = runBlocking {
        val api = FeatureFlagApi(retrofit(mapOf("/featureflags" to """[{"name":"liveteaser"},{"name":"watertemp_reporting"}]""")))
        val repository = FeatureFlagRepository(api, databaseModule.provideFeatureFlagDao(coreDB))

        // One call both fetches the flags and stores them; the checks below read them back through
        // the repository.
        repository.fetchFeatureFlags("weather")

        assertTrue(repository.isLiveTeaserEnabled())
        assertTrue(repository.isWaterTempReportingEnabled())
        // Muted autoplay is not among the fetched names, so it reads as off.
        assertFalse(repository.isMutedAutoplayEnabled())
        assertEquals("GET /featureflags?app=weather", server!!.requests.single())
    }

    @Test
    fun `push tags are fetched, stored as selected and their state read back`() = runBlocking {
        val tags = """{"tags":[{"tag":"weather-warnings","name":"Varsler","description":"","sectionId":"s1","isPrimary":true}]}"""
        val repository = PushTagRepository(PushTagApi(retrofit(mapOf("/tags" to tags))), coreDB.pushTags())

        repository.fetchPushTags("weather")

        assertEquals(listOf("weather-warnings"), repository.getAllPushTags().map { it.tag })
        // The fetched tag is marked primary and stored as selected, so its section s1 reads
        // Subscribed.
        assertEquals(PushState.Subscribed, repository.getPushStateForSection("s1"))
        // Passing the tag in the second list deselects it and turns s1 to Unsubscribed; a section
        // with no stored tag reads StateNotFound.
        repository.setSelectedPushTagsFromIdentifier(emptyList(), listOf("weather-warnings"))
        assertEquals(PushState.Unsubscribed, repository.getPushStateForSection("s1"))
        assertEquals(PushState.StateNotFound, repository.getPushStateForSection("other"))
    }

    @Test
    fun `a bookmark persists and counts as unread`() = runBlocking {
        val articles = databaseModule.provideArticleDao(coreDB)
        val item = ArticleBookmarkItem(id = "article-1", isBookmarked = true, bookmarkTimestamp = 10, title = "Storm")

        articles.insert(item.toEntity())
        // The update replaces the row with the same id, so the title and read flag come from the
        // copy while isBookmarked stays true.
        articles.update(item.copy(isRead = true, title = "Storm over Fyn").toEntity())

        val stored = articles.getByIdFlow("article-1").first()!!
        assertTrue(stored.isBookmarked)
        assertEquals("Storm over Fyn", stored.title)
        // The only stored article is now read, so the unread count is 0.
        assertEquals(0, articles.getUnreadArticleCountFlow().first())
    }

    @Test
    fun `configurations are stored per app`() = runBlocking {
        val configurations = databaseModule.provideConfigurationDao(coreDB)

        configurations.insertAllConfigurations(listOf(ConfigurationEntity("privacy_policy_url", "https://example.invalid/p", "weather", "android")))

        assertEquals("https://example.invalid/p", configurations.getConfigurations("weather").single().value)
        assertTrue(configurations.getConfigurations("news").isEmpty())
    }

    @Test
    fun `an ad the player reports is tracked inside an ad break`() {
        val adobe = AdobeHelper(context)
        adobe.startTracking(Video(accountId = "standin", policyKey = "standin-key", videoId = "clip-1"), PlayerConfiguration(), 30.0)
        // Drops the calls made by startTracking, so only the ad's calls are compared.
        Media.trackerCalls.clear()

        adobe.trackAdStart(name = "Annonce", adId = "clip-1")
        adobe.trackAdEnd()

        // substringBefore keeps each call's name up to its first space; a single ad start and end
        // are wrapped in a break start and a break complete.
        assertEquals(listOf("AdBreakStart", "AdStart", "AdComplete", "AdBreakComplete"), Media.trackerCalls.map { it.substringBefore(' ') })
    }

    companion object {
        /** CoreDB keeps one instance per process; each test opens its own database. */
        fun forgetCoreDB() {
            // Reflection sets the static databaseInstance field to null, using a null receiver
            // because the field is static, so the next provideCoreDB builds a new database.
            CoreDB::class.java.getDeclaredField("databaseInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}
