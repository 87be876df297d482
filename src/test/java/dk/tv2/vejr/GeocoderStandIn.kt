/*
 * Replaces Geocoder under Robolectric when a test names it in its shadows. isPresent reports true,
 * and getFromLocation returns the known addresses nearest first, at most maxResults of them.
 */
package dk.tv2.vejr

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the platform geocoder's service (Google's reverse geocoding, not reachable here):
 * a point is answered with the known addresses nearest to it, as many as asked. The test gives it
 * the addresses it knows; tests that use it name it in @Config's shadows.
 */
@Implements(Geocoder::class)
class GeocoderStandIn {
    companion object {
        val addresses = mutableListOf<Address>()

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            .take(maxResults)
}
