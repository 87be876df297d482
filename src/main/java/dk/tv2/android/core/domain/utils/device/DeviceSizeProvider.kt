/*
 * Sorts the screen into a DeviceSize string by its width in density-independent pixels. The width
 * comes from the system display metrics unless the caller passes metrics or a width. The class
 * also reports screen height in the same units.
 */
package dk.tv2.android.core.domain.utils.device

import android.content.res.Resources
import android.util.DisplayMetrics
import javax.inject.Inject
import kotlin.math.roundToInt

class DeviceSizeProvider @Inject constructor() {

    /**
     * Below 320 gives small, 320 to 599 gives large, and 600 or more gives tablet; for example,
     * 360 gives large.
     */
    fun getDeviceSize(width: Int) = when {
        width < 320 -> DeviceSize.SMALL.value
        width < 600 -> DeviceSize.LARGE.value
        else -> DeviceSize.TABLET.value
    }

    /**
     * Pixels are divided by density and rounded, so 1080 / 3.0 gives 360.
     */
    fun getDeviceSize(displayMetrics: DisplayMetrics) = getDeviceSize((displayMetrics.widthPixels / displayMetrics.density).roundToInt())

    fun getDeviceHeight(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
    }

    fun getDeviceSize(): String {
        val displayMetrics = Resources.getSystem().displayMetrics
        return getDeviceSize(displayMetrics)
    }
}
