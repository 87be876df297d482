package dk.tv2.vejr.widget

import android.location.Location

/**
 * The place a day-weather widget shows: its geoname id, and the device location when the widget
 * follows it (null for a chosen place).
 */
class WidgetLocation(
    @JvmField val mGeoNameId: String,
    @JvmField val mCurrentLocation: Location? = null,
)
