/*
 * Tests NotificationSettingsViewModel without UI. The model is wired by hand to the app's
 * preference data store, a push-tag repository over the server's HTTP and the core database's
 * push-tag table, and a WeatherRepository. Each action goes through onAction, and the test polls,
 * idling the main looper, until the selected tags match a whole expected set, so each step depends
 * on the one before. start() points the weather host interceptor at a fresh server, and the core
 * database is forgotten before and after each test so tags do not carry over.
 */
package dk.tv2.vejr

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.CoreDataTest
import dk.tv2.android.core.domain.di.DatabaseModule
import dk.tv2.android.core.common.datastore.DataStoreModule
import dk.tv2.android.core.push.domain.data.network.api.PushTagApi
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.api.util.WeatherHostSelectionInterceptor
import dk.tv2.vejr.core.api.util.WeatherRetrofitFactory
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.mypage.notifications.NotificationSettingsAction
import dk.tv2.vejr.mypage.notifications.NotificationSettingsViewModel
import dk.tv2.vejr.standin.StandInSampleData
import dk.tv2.vejr.standin.WeatherStandInServer
import dk.tv2.vejr.util.datastore.MorningPushDataStore
import dk.tv2.vejr.util.datastore.RadarPushDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather app's notification settings view model over the app's own data
 * stores, push-tag store and weather repository, the repository talking to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsAndLocationsTest {
    /**
     * A getter, so each access fetches the application of the running test.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: WeatherStandInServer

    @Before
    fun start() {
        server = StandInSampleData.start()
        // Every weather request now goes to this server, whatever endpoint an AppEnvironment
        // names.
        WeatherHostSelectionInterceptor.baseUrl = server.baseUrl
        CoreDataTest.forgetCoreDB()
    }

    @After
    fun stop() {
        server.close()
        // Forgotten again after the test, so the next test starts with no stored tags.
        CoreDataTest.forgetCoreDB()
    }

    /**
     * The Production endpoint given here does not decide the host; the base URL set in start()
     * does.
     */
    private fun weatherRepository() = WeatherRepository(
        WeatherRetrofitFactory.create().create(WeatherApi::class.java),
        AppEnvironment(AppIdentifier.WEATHER, 1, { true }, false, ServerEndpoint.Production, "user"),
    )

    /** Runs the main looper (where the view models' coroutines resume) until [done] holds. */
    private fun waitFor(done: suspend () -> Boolean) {
        // Two minutes of wall-clock time; the 20 ms sleep gives network and database threads time
        // to work.
        val end = System.currentTimeMillis() + 120_000
        // runBlocking lets done suspend, for example on a database read.
        while (!runBlocking { done() }) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `radar and morning push are kept in their stores and sent as push tags`() {
        val preferences = DataStoreModule.providePreferencesDataStore(context)
        val morning = MorningPushDataStore(preferences)
        val radar = RadarPushDataStore(preferences)
        // A separate Retrofit for the push-tag API, aimed at the same server.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        val pushTags = PushTagRepository(PushTagApi(retrofit), DatabaseModule().provideCoreDB(context).pushTags())
        val model = NotificationSettingsViewModel(pushTags, morning, radar, weatherRepository())
        // Only selected tags count; unselected rows may stay in the table.
        val selected = suspend { pushTags.getAllPushTags().filter { it.isSelected }.map { it.tag }.toSet() }

        model.onAction(NotificationSettingsAction.OnRadarSwitchClick(true))
        waitFor { selected() == setOf("1km_6172_346") }
        model.onAction(NotificationSettingsAction.OnMorningSwitchClick(true))
        // The morning tag starts at hour 7.
        waitFor { selected() == setOf("1km_6172_346", "morning_push_7") }
        model.onAction(NotificationSettingsAction.OnMorningHourResult(9))
        // Changing the hour replaces morning_push_7 rather than adding a second morning tag.
        waitFor { selected() == setOf("1km_6172_346", "morning_push_9") }

        // The radar place chosen in the location search: its radar area comes from the server.
        val aarhus = StandInSampleData.places[1]
        // Given its urn as geoNameId and the RADAR_PUSH storage type, the place becomes the radar
        // place; its tag changes once the server's conversion answers.
        model.onAction(NotificationSettingsAction.OnLocationResult(
            LocationItem(aarhus.name, geoNameId = aarhus.urn, storageType = LocationStorageType.RADAR_PUSH)))
        waitFor { selected() == setOf("1km_6227_229", "morning_push_9") }

        // The state may lag behind the stored tags, so the name is awaited on its own.
        waitFor { model.state.value.radarLocationName == "Århus" }
        assertTrue(model.state.value.isRadarEnabled && model.state.value.isMorningEnabled)
        assertEquals(9, model.state.value.morningHour)
        // The radar store keeps the new tag as well.
        assertEquals("1km_6227_229", runBlocking { radar.getRadarPushTag() })
        // Shows the new tag came through the server's radar conversion request.
        assertTrue(server.requests.any { it.startsWith("GET /radar/convert") })
    }
}
