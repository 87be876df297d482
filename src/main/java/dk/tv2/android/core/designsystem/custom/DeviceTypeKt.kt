/*
 * Classifies the current screen into a DeviceType from its dp width and height. Reading
 * LocalConfiguration makes callers recompose when the configuration changes, for example on
 * rotation.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Determine the device type based on current screen width and orientation
 */
@Composable
fun getDeviceType(): DeviceType {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    // A width above 600 dp counts as tablet. A square screen matches no earlier branch, so 800 by
    // 800 dp yields PhonePortrait.
    return when {
        screenWidth > 600.dp && screenWidth > screenHeight -> DeviceType.TabletLandscape
        screenWidth > 600.dp && screenWidth < screenHeight -> DeviceType.TabletPortrait
        screenWidth <= 600.dp && screenWidth > screenHeight -> DeviceType.PhoneLandscape
        else -> DeviceType.PhonePortrait
    }
}
