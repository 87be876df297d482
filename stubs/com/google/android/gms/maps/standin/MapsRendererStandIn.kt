// Stand-in for the Google Maps renderer that Google Play services loads at run time (not on this
// host): the camera update factory that MapsInitializer installs once the renderer is loaded, so
// that CameraUpdateFactory makes camera updates. Each update holds what it was made from; with no
// renderer there is no map for it to move.
package com.google.android.gms.maps.standin

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object MapsRendererStandIn {
    /** What a camera update asks for: the factory method's name and its arguments. */
    data class Update(val operation: String, val arguments: List<Any?>)

    private val cameraUpdates = object : ICameraUpdateFactoryDelegate {
        private fun update(operation: String, vararg arguments: Any?): IObjectWrapper =
            ObjectWrapper.wrap(Update(operation, arguments.toList()))

        override fun newCameraPosition(position: CameraPosition) = update("newCameraPosition", position)
        override fun newLatLng(latLng: LatLng) = update("newLatLng", latLng)
        override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = update("newLatLngBounds", bounds, padding)
        override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
            update("newLatLngBounds", bounds, width, height, padding)
        override fun newLatLngZoom(latLng: LatLng, zoom: Float) = update("newLatLngZoom", latLng, zoom)
        override fun scrollBy(x: Float, y: Float) = update("scrollBy", x, y)
        override fun zoomBy(amount: Float) = update("zoomBy", amount)
        override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = update("zoomBy", amount, x, y)
        override fun zoomIn() = update("zoomIn")
        override fun zoomOut() = update("zoomOut")
        override fun zoomTo(zoom: Float) = update("zoomTo", zoom)
        override fun asBinder(): IBinder? = null
    }

    /** Installs the camera update factory, as MapsInitializer does. */
    fun install() = CameraUpdateFactory.zza(cameraUpdates)
}
