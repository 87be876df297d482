/*
 * Sets the contract for weather entries that expose an id and a range cell type.
 */
package dk.tv2.android.core.domain.entity.weather

interface WeatherBase {
    val id: String
    val cellType: WeatherRangeCellType
}
