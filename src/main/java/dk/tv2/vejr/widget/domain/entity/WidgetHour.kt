/*
 * One hourly widget row. Unlike WidgetForecast, its precipitation value is never null.
 */
package dk.tv2.vejr.widget.domain.entity

data class WidgetHour(
    val timeLabel: String,
    val icon: String,
    val temperature: String,
    val precipitationAmount: Double
)
