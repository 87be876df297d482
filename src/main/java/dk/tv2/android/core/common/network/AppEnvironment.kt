/*
 * Groups the app's identity, version, device type, server endpoint and user id in one value marked
 * immutable for Compose; consent is held as a function, so it is read when called rather than
 * fixed at creation.
 */
package dk.tv2.android.core.common.network

import androidx.compose.runtime.Immutable

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier

@Immutable
data class AppEnvironment(
    val appIdentifier: AppIdentifier,
    val appVersionCode: Int,
    val isCmpAccepted: () -> Boolean,
    val isTablet: Boolean,
    val serverEndpoint: ServerEndpoint,
    val userUuid: String,
)
