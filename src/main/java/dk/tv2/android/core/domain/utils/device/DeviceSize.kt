/*
 * Named screen size classes, each carrying the lowercase string callers use.
 */
package dk.tv2.android.core.domain.utils.device

enum class DeviceSize(val value: String) {
    LARGE("large"),
    SMALL("small"),
    LOW("low"),
    TABLET("tablet")
}
