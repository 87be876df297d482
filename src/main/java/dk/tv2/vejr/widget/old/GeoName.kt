/*
 * Describes a place by id, coordinates, administrative names, country and timezone, with every
 * field defaulting to zero or null. Wrapper pairs such a place with an Error, each possibly null.
 */
package dk.tv2.vejr.widget.old

@Deprecated(message = "Replace with entity from the appservice /weatherwidget/ endpoint.")
data class GeoName(
    val geoNameId: Int = 0,
    val lat: Double = 0.toDouble(),
    val lon: Double = 0.toDouble(),
    val type: String? = null,
    val name: String? = null,
    val adminCode1: String? = null,
    val adminName1: String? = null,
    val adminCode2: String? = null,
    val adminName2: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val timezone: GeoName.Timezone? = null
) {

    /**
     * timeZoneId is always Europe/Copenhagen, and the offsets start at 0.0 with private setters.
     */
    class Timezone {
        val timeZoneId: String = "Europe/Copenhagen"
        var gmtOffset: Double = 0.toDouble()
            private set
        var dstOffset: Double = 0.toDouble()
            private set
        var currentOffset: Double = 0.toDouble()
            private set
    }

    class Wrapper {
        var data: GeoName? = null
            private set
        var error: Error? = null
            private set
    }
}
