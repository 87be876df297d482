/*
 * Hosts the whole app UI in one activity and routes its intents. onCreate sets the composed
 * content and passes the start intent to handleIntent. It then starts a coroutine that requests
 * the location permissions only when the provider says to ask. onNewIntent stores the new intent
 * before handling it, so later reads of intent see it, and handleIntent separates widget
 * configuration from deep links.
 */
package dk.tv2.vejr.main

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.location.LocationPermissionProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The app's single activity: shows [WeatherApp] in the app's theme, opens the deep link it was
 * started with, asks once for the location permission, and opens the widget search when started
 * to configure a home-screen widget.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled during super.onCreate, so these are set before setContent reads them.
     */
    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var locationPermissionProvider: LocationPermissionProvider

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var weatherRepository: WeatherRepository

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Registered as a property initialiser, before the activity is created, as result launchers
     * must be; the callback is empty, so nothing here reacts to the user's answer.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WeatherTheme {
                WeatherApp(
                    loginUseCase = loginUseCase,
                    mainViewModel = mainViewModel,
                    // Deep links are dropped while logged out, so the start intent's link is
                    // opened again once the user has logged in.
                    onLoginSuccessful = { mainViewModel.onHandleDeeplink(intent?.data) },
                )
            }
        }
        handleIntent(intent)
        lifecycleScope.launch {
            if (locationPermissionProvider.shouldAskForLocationPermission()) {
                // The ask is recorded before the dialog opens, whatever the user then answers.
                locationPermissionProvider.onLocationPermissionAsked()
                locationPermissionRequest.launch(LocationPermissionProvider.LOCATION_PERMISSIONS)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent the intent property keeps the start intent, and the login callback
        // would reopen an older link.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
            // A configure intent without an id reads as INVALID_APPWIDGET_ID, so no result is set
            // and no search opens.
            val appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // A widget added without a configured location is not kept by the launcher.
                setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
                mainViewModel.onWidgetSearchOpened(appWidgetId)
            }
            // Every configure intent stops here, valid id or not, so its data is never handled as
            // a deep link.
            return
        }
        mainViewModel.onHandleDeeplink(intent.data)
    }
}
