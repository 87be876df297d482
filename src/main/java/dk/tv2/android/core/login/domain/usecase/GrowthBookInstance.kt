/*
 * Holds one process-wide GrowthBook SDK. initialize chooses a client key from the server endpoint,
 * tags the user with id, app and platform attributes, builds the SDK, stores it in current, and
 * starts a background collector that logs each feature refresh. getExperimentVariations reads
 * current, so it returns an empty map until initialize has run. After that it reports enabled,
 * experiment-backed features whose value is a number, keyed by feature name.
 */
package dk.tv2.android.core.login.domain.usecase

import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.model.GBNumber
import com.sdk.growthbook.model.toGbString
import com.sdk.growthbook.network.GBNetworkDispatcherKtor
import com.sdk.growthbook.network.NetworkDispatcher
import com.sdk.growthbook.utils.Resource
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.string.prettyPrint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

object GrowthBookInstance {

    /**
     * Null until initialize runs. Each further call replaces it and launches another refresh
     * collector.
     */
    var current: GrowthBookSDK? = null

    fun initialize(
        environment: AppEnvironment,
        enableLogging: Boolean = false
    ) {
        // The when is exhaustive over ServerEndpoint, so each endpoint gets its own key.
        val clientKey = when (environment.serverEndpoint) {
            ServerEndpoint.Production -> "YOUR_GROWTHBOOK_PRODUCTION_CLIENT_KEY"
            ServerEndpoint.Develop -> "YOUR_GROWTHBOOK_DEVELOP_CLIENT_KEY"
            ServerEndpoint.Stage -> "YOUR_GROWTHBOOK_STAGE_CLIENT_KEY"
        }
        val networkDispatcher: NetworkDispatcher =
            GBNetworkDispatcherKtor(enableLogs = enableLogging)

        // The platform value is "androidtablet" on tablets and "android" otherwise, which lets
        // targeting rules tell the two apart.
        val inAppAttributes =
            mapOf(
                Pair("id", environment.userUuid.toGbString()),
                Pair("app", environment.appIdentifier.id.toGbString()),
                Pair("platform", (if (environment.isTablet) "androidtablet" else "android").toGbString())
            )

        val sdkBuilder = GBSDKBuilder(
            apiKey = clientKey,
            apiHost = "https://cdn.growthbook.io",
            encryptionKey = null,
            attributes = inAppAttributes,
            networkDispatcher = networkDispatcher,
            trackingCallback = { _, _ ->
            },
            enableLogging = enableLogging
        )
        val builtSdk = sdkBuilder.initialize()
        // Set before the refresh collector starts, so readers can use the SDK right away, even
        // before any refresh has arrived.
        current = builtSdk


        CoroutineScope(Dispatchers.IO).launch {
            // Runs on Dispatchers.IO in a scope tied to no lifecycle. collectLatest abandons
            // handling of an older emission when a newer one arrives.
            builtSdk.autoRefreshFeatures().collectLatest {
                when (it) {
                    is Resource.Error -> {
                        Timber.tag("GrowthBook").e(it.exception)
                    }
                    is Resource.Success -> {
                        // Null data is logged as an empty map.
                        Timber.tag("GrowthBook").i("GrowthBook features refreshed ${(it.data ?: emptyMap()).prettyPrint()}")
                    }
                }
            }
        }
    }

    fun getExperimentVariations(): Map<String, Int> {
        return current?.let { sdk ->
            // Reads the SDK's current features, so those fetched or refreshed after initialize count.
            val experimentKeys = sdk.getFeatures().keys.map { key -> key to sdk.feature(key) }
                .filter { it.second.on && it.second.experimentResult != null }
            val experiments = experimentKeys.mapNotNull { pair ->
                val key = pair.first
                val result = pair.second
                // Only numeric variations survive, so a feature whose value is a string or boolean
                // is dropped even when its experiment ran.
                val value = result.gbValue as? GBNumber
                val intVal = value?.value?.toInt()
                if (intVal != null)
                    key to intVal
                else
                    null
            }.toMap()
            experiments
        } ?: emptyMap()
    }
}
