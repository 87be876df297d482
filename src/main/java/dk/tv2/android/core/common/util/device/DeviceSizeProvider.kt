/*
 * Classifies the screen by its width in dp: the pixel width is divided by density, rounded, and
 * bucketed into a size label, with the no-argument overload reading the system display metrics.
 */
package dk.tv2.android.core.common.util.device

import android.content.res.Resources
import android.util.DisplayMetrics
import javax.inject.Inject
import kotlin.math.roundToInt

class DeviceSizeProvider @Inject constructor() {

    fun getDeviceSize(): String {
        return getDeviceSize(Resources.getSystem().displayMetrics)
    }

    fun getDeviceSize(displayMetrics: DisplayMetrics): String {
        return getDeviceSize(width = (displayMetrics.widthPixels / displayMetrics.density).roundToInt())
    }

    fun getDeviceHeight(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
    }

    /**
     * The bands are in dp, so 1080 px at density 3.0 rounds to 360, which falls in 320–599 and
     * gives "large".
     */
    fun getDeviceSize(width: Int): String {
        return when {
            width < 320 -> DeviceSize.SMALL.value
            width < 600 -> DeviceSize.LARGE.value
            else -> DeviceSize.TABLET.value
        }
    }
}
