/*
 * Four layout classes, each pairing phone or tablet with an orientation.
 */
package dk.tv2.android.core.designsystem.custom

enum class DeviceType {
    PhonePortrait,
    PhoneLandscape,
    TabletLandscape,
    TabletPortrait,
}
