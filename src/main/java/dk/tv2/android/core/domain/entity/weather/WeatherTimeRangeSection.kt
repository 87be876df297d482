/*
 * Groups weather elements under an identifier; the title and the elements may both be null.
 */
package dk.tv2.android.core.domain.entity.weather

data class WeatherTimeRangeSection(
    val identifier: String,
    val sectionTitle: String?,
    val elements: List<WeatherBase>?
)
