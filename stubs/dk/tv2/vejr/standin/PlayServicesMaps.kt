// Stand-in for the part of Google Play services that implements the Maps SDK's camera updates
// (MapsInitializer loads it from the Play services app, which this host has not). Installed, it
// makes CameraUpdateFactory's calls (newCameraPosition, newLatLngBounds, zoomIn, ...) hand back a
// camera update holding what was asked: the call's name and its arguments.
package dk.tv2.vejr.standin

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

object PlayServicesMaps {
    /** What one camera update asks of the map, e.g. ("newCameraPosition", [position]). */
    data class CameraMove(val kind: String, val arguments: List<Any?>)

    private val cameraUpdates = Proxy.newProxyInstance(
        ICameraUpdateFactoryDelegate::class.java.classLoader,
        arrayOf(ICameraUpdateFactoryDelegate::class.java),
    ) { proxy, method, args ->
        when (method.name) {
            "asBinder" -> null
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "PlayServicesMaps.cameraUpdates"
            else -> ObjectWrapper.wrap(CameraMove(method.name, args.orEmpty().toList()))
        }
    } as ICameraUpdateFactoryDelegate

    fun install() = CameraUpdateFactory.zza(cameraUpdates)
}
