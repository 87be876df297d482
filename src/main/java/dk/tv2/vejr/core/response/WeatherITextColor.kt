/*
 * Callers ask the background, not the teaser, for the text colour through getTextColor.
 */
package dk.tv2.vejr.core.response

/**
 * Implemented by backgrounds that fix the teaser text colour drawn on them.
 */
interface WeatherITextColor {
    fun getTextColor(): WeatherTeaserTextColor
}
