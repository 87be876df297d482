/*
 * Answers two questions for the location flow: whether either location permission is granted, and
 * whether the request should still be shown. The second combines the live permission check with a
 * flag kept in LocationDataStore, which onLocationPermissionAsked sets. Callers must call it once
 * the request has been shown, or the question is offered again.
 */
package dk.tv2.vejr.util.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.vejr.util.datastore.LocationDataStore
import javax.inject.Inject

/**
 * Whether the app may read the device location, and whether the user should still be asked: the
 * question is put once, and not again after the user has answered it.
 */
class LocationPermissionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationDataStore: LocationDataStore,
) {
    /**
     * Coarse alone is enough, since any one granted permission returns true.
     */
    fun hasLocationPermission(): Boolean =
        LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Permission is checked first, so the store is read only when neither permission is granted.
     */
    suspend fun shouldAskForLocationPermission(): Boolean =
        !hasLocationPermission() && !locationDataStore.getHasAskedLocationPermission()

    /**
     * Writes the flag only; the permission itself is not requested here.
     */
    suspend fun onLocationPermissionAsked() {
        locationDataStore.setHasAskedLocationPermission(true)
    }

    companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
