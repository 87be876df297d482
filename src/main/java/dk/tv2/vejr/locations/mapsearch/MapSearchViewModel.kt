/*
 * Lets the user pick an address from the map. getAddress asks FetchAddressIntentService to
 * reverse-geocode a coordinate, and broadcastReceiver turns the local broadcast that comes back
 * into selectedAddress. onViewReady must run before a result can be received, because that is
 * where the receiver is registered, and onCleared unregisters it. onFinished sets
 * isSelectionCompleted, and trackScreen posts the screen's analytics event.
 */
package dk.tv2.vejr.locations.mapsearch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.vejr.util.geocoder.FetchAddressIntentService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class MapSearchViewModel @Inject constructor(
    private val analyticsUtil: AnalyticsUtil,
) : ViewModel() {

    /**
     * Holds the first address from the latest successful lookup. It is null until one arrives, and
     * a failed or empty result leaves it unchanged.
     */
    private val _selectedAddress = MutableStateFlow<Address?>(null)
    val selectedAddress: StateFlow<Address?> = _selectedAddress.asStateFlow()

    private val _isSelectionCompleted = MutableStateFlow(false)
    val isSelectionCompleted: StateFlow<Boolean> = _isSelectionCompleted.asStateFlow()

    /**
     * Only starts the lookup, passing MAX_RESULTS_COUNT (1). The result arrives later through
     * broadcastReceiver.
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double) {
        FetchAddressIntentService.fetchFromLocation(
            context,
            latitude,
            longitude,
            MAX_RESULTS_COUNT
        )

    }

    // Receives geocoding results broadcast by FetchAddressIntentService
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing result code defaults to 1, so such a broadcast is logged as a failure.
            // Code 0 is success, and any other code is ignored.
            when (intent.getIntExtra("dk.tv2.vejr.util.geocoder.FetchAddressIntentService.extra.RESULT_CODE", 1)) {
                0 -> {
                    val addresses =
                        intent.getParcelableArrayListExtra<Address>("dk.tv2.vejr.util.geocoder.FetchAddressIntentService.extra.RESULT_DATA")
                            ?: emptyList()
                    // An empty or absent list keeps the previous selection.
                    if (addresses.isNotEmpty()) {
                        _selectedAddress.value = addresses.first()
                    }
                }
                1 -> Timber.e("FetchAddressIntentService: Geocoder failure.")
            }
        }
    }

    fun trackScreen() {
        analyticsUtil.post(Analytic.chooseLocationScreen)
    }

    private var broadcastManager: LocalBroadcastManager? = null

    fun onViewReady(context: Context) {
        val filter = IntentFilter("dk.tv2.vejr.util.geocoder.FetchAddressIntentService.action.ADDRESS_RESULT")
        val manager = LocalBroadcastManager.getInstance(context)
        // Unregistering first stops repeated onViewReady calls from registering the same receiver
        // twice, which would deliver each result more than once.
        manager.unregisterReceiver(broadcastReceiver)
        manager.registerReceiver(broadcastReceiver, filter)
        // Stored so onCleared unregisters from the same manager. It stays null if onViewReady
        // never ran.
        broadcastManager = manager
    }

    override fun onCleared() {
        broadcastManager?.unregisterReceiver(broadcastReceiver)
        broadcastManager = null
        super.onCleared()
    }

    fun onFinished() {
        // Only ever set to true; nothing here resets it.
        _isSelectionCompleted.value = true
    }

    companion object {
        private const val MAX_RESULTS_COUNT = 1
    }
}
