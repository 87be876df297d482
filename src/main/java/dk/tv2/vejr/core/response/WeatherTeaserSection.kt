/*
 * Teaser section with a background and rows of list items; items is reassignable.
 */
package dk.tv2.vejr.core.response

data class WeatherTeaserSection(
    val background: WeatherBackground,
    val backgroundImageURL: String?,
    var items: List<List<IWeatherListItem>>,
)
