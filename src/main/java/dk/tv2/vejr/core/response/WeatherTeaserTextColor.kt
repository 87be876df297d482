/*
 * Two text colours available for weather teaser text.
 */
package dk.tv2.vejr.core.response

enum class WeatherTeaserTextColor {
    WHITE,
    DARKGRAY
}
