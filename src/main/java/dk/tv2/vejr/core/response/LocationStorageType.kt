/*
 * A saved place tagged with one value stays out of the other two lists.
 */
package dk.tv2.vejr.core.response

/**
 * Tags which list a saved location belongs to, so one place may be stored separately per use.
 */
enum class LocationStorageType {
    WEATHER_FORECAST,
    RADAR_PUSH,
    MORNING_NOTIFICATION
}
