/*
 * Current weather for one location, plus hourly and daily rows for the widget.
 */
package dk.tv2.vejr.widget.domain.entity

data class WidgetForecast(
    var urn: String = "",
    val locationName: String,
    val temperature: String,
    val icon: String,
    val windSpeed: Int,
    val windRotation: Double,
    val precipitationAmount: Double?,
    val uvIndex: String?,
    val uviIcon: String?,
    val timestamp: Long,
    val hours: List<WidgetHour>,
    val days: List<WidgetDay>
)
