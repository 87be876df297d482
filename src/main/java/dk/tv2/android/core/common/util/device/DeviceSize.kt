package dk.tv2.android.core.common.util.device

/**
 * value is the string form reported by DeviceSizeProvider; LOW is never returned by it.
 */
enum class DeviceSize(val value: String) {
    LARGE("large"),
    SMALL("small"),
    LOW("low"),

    /** Minimum width of 600dp. */
    TABLET("tablet")
}
