/*
 * Fetches a single device position through the fused location client, bridging its Task callbacks
 * into a suspend function. It asks for a fresh fix first and falls back to the last known
 * position. Permission is checked up front through LocationPermissionProvider.
 */
package dk.tv2.vejr.util.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The device's current location from the fused location provider; null without the location
 * permission or when the device gives none.
 */
class LocationProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationPermissionProvider: LocationPermissionProvider,
) {
    /**
     * The lint warning is silenced because hasLocationPermission is checked on the next line.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocation(): Location? {
        if (!locationPermissionProvider.hasLocationPermission()) return null
        return try {
            val client = LocationServices.getFusedLocationProviderClient(context)
            // Uses a null cancellation token. A null result moves on to the last known location,
            // which may also be null.
            client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null).result()
                ?: client.lastLocation.result()
        } catch (e: Exception) {
            // Any exception, e.g. a permission revoked meanwhile, is logged and turned into null.
            Timber.e(e)
            null
        }
    }
}

/** The task's result, or null when it fails or is cancelled. */
private suspend fun <T> Task<T>.result(): T? = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}
