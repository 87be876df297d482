/*
 * Builds the login use case and its dependencies directly from the production modules and
 * constructors, with every HTTP client pointed at the one consents server held in the companion.
 * Property order matters because Kotlin runs initializers from top to bottom, so the consents URL
 * map is set before the login library object is created. The companion's waitFor lets tests
 * advance the main looper until an asynchronous result appears.
 */
package dk.tv2.android.core.login

import android.app.Application
import android.os.Looper
import java.time.Duration
import dk.tv2.android.core.ad.domain.data.datastore.AdDataStore
import dk.tv2.android.core.ad.domain.data.network.api.AdApiEditorial
import dk.tv2.android.core.ad.domain.data.network.api.AudienceSupplierApi
import dk.tv2.android.core.ad.domain.repository.AdRepository
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import dk.tv2.android.core.login.di.LoginModule
import dk.tv2.android.core.login.domain.data.datastore.DeveloperModeDataStore
import dk.tv2.android.core.login.domain.data.network.DeveloperModeApi
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository
import dk.tv2.android.login.BaseUrlProvider
import dk.tv2.android.login.Environment
import dk.tv2.android.login.standin.ConsentsStandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The weather app's login objects, joined as its Dagger modules join them. */
class LoginGraph(val application: Application) {
    val environment = AppEnvironment(AppIdentifier.WEATHER, 1, { true }, false, ServerEndpoint.Production, "test-user")
    val config = LoginModule.provideAuth0Config(environment, application.resources)
    val preferences = PreferencesDataStore(application)

    init {
        // Placed ahead of tv2Login, so the production consents URL already points at the server
        // when the login object is created.
        BaseUrlProvider.consentsUrls = mapOf(Environment.PRODUCTION to consents.baseUrl)
    }

    val tv2Login = LoginModule.provideTv2Login(application, config)
    /**
     * The ad and developer-mode APIs share this client, so their calls also go to the consents
     * server's base URL.
     */
    private val retrofit = Retrofit.Builder().baseUrl(consents.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    val adDataStore = AdDataStore(preferences)
    val loginUseCase = LoginUseCase(
        tv2Login,
        AdRepository(AdLoaderFactory(application), retrofit.create(AdApiEditorial::class.java), adDataStore, retrofit.create(AudienceSupplierApi::class.java)),
        DeveloperModeRepository(DeveloperModeApi(retrofit), DeveloperModeDataStore(preferences)),
        config,
        CoroutineScope(SupervisorJob() + Dispatchers.IO),
    )

    companion object {
        /** One consents stand-in server for the whole run (the library builds its Retrofit once). */
        val consents by lazy { ConsentsStandInServer() }

        /** Runs the main looper until [done] holds; at most two minutes (room enough for a loaded machine). */
        fun waitFor(done: () -> Boolean) {
            // The deadline is 120,000 ms. On timeout the loop simply ends, leaving the caller's
            // assertion to report the failure.
            val end = System.currentTimeMillis() + 120_000
            while (!done() && System.currentTimeMillis() < end) {
                // A bounded number of tasks each round: the login page's endless animations keep
                // asking for frames, so the looper is never idle.
                val looper = shadowOf(Looper.getMainLooper())
                // A task runs only when the next scheduled time is not zero. The 20 ms sleep that
                // follows gives background threads time to post their results.
                repeat(100) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
                Thread.sleep(20)
            }
        }
    }
}
