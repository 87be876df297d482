/*
 * Joins the developer-mode view model from real pieces: a fresh CoreDB's server-endpoint table,
 * the login graph's preferences and environment, and a Retrofit client for the developer-mode API.
 * The view model loads the endpoint list, then exposes a click handler in its state. The test
 * calls that handler as the screen's switch would. It then checks that the new endpoint shows in
 * the state, is read back from the repository and is reported as the chosen server name, with a
 * restart requested. The database is closed and CoreDataTest's reference cleared at the end.
 */
package dk.tv2.android.core.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.domain.CoreDataTest
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.domain.di.DatabaseModule
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository
import dk.tv2.android.core.login.LoginGraph
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.login.domain.data.datastore.DeveloperModeDataStore
import dk.tv2.android.core.login.domain.data.network.DeveloperModeApi
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.core.ui.mypage.developermode.DeveloperModeViewModel_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDeveloperModeTest {

    @Test
    fun `developer mode lists the servers, and choosing one stores it and asks for a restart`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val graph = LoginGraph(context)
        // Cleared before opening so this test's database is the one the repository reads.
        CoreDataTest.forgetCoreDB()
        val coreDB = DatabaseModule().provideCoreDB(context)
        // The selected endpoint is kept by the repository across the database table, CoreDataStore
        // and the environment. Reading it back below shows whether the choice was stored.
        val endpoints = ServerEndpointRepository(coreDB.serverEndpoint(), CoreDataStore(graph.preferences), graph.environment)
        // Gson is added because DeveloperModeApi decodes JSON responses through this client.
        val retrofit = Retrofit.Builder().baseUrl(LoginGraph.consents.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        val viewModel = DeveloperModeViewModel_Factory.newInstance(
            endpoints,
            DeveloperModeRepository(DeveloperModeApi(retrofit), DeveloperModeDataStore(graph.preferences)),
        )
        // The endpoint list and the selection are only meaningful once loading has ended.
        waitFor { !viewModel.state.value.isLoading }
        // The list order is part of what the screen shows.
        assertEquals(listOf(ServerEndpoint.Production, ServerEndpoint.Develop, ServerEndpoint.Stage), viewModel.state.value.endpoints)
        assertEquals(ServerEndpoint.Production, viewModel.state.value.selectedEndpoint)

        // What the screen's "Aktiver Stage" switch calls.
        viewModel.state.value.onEndpointClick(ServerEndpoint.Stage)
        // The restart flag is set when the choice has been handled.
        waitFor { viewModel.state.value.shouldRestartApp }

        assertEquals(ServerEndpoint.Stage, viewModel.state.value.selectedEndpoint)
        // `getServerEndpoint` suspends, so it is read with runBlocking. This checks the stored
        // value, not just the view model's state.
        assertEquals(ServerEndpoint.Stage, runBlocking { endpoints.getServerEndpoint() })
        assertEquals("stage", viewModel.serverChosen)
        coreDB.close()
        CoreDataTest.forgetCoreDB()
    }
}
