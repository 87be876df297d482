/*
 * A dated twilight entry with a title and icon, usable wherever WeatherBase is expected.
 */
package dk.tv2.android.core.domain.entity.weather

data class WeatherTwilight(
    override val id: String,
    override val cellType: WeatherRangeCellType,
    val date: String,
    val title: String,
    val icon: String
) : WeatherBase
