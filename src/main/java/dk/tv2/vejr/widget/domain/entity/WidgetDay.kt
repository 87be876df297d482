/*
 * One forecast day for the widget, with every value held as text.
 */
package dk.tv2.vejr.widget.domain.entity

data class WidgetDay(
    val timeLabel: String,
    val icon: String,
    val dayTemperature: String,
    val nightTemperature: String
)
