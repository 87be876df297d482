/*
 * Lists the widget kinds and offers a lenient string lookup that falls back to largeHero.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class WidgetType {
    small,
    medium,
    large,
    weather,
    largeHero;

    companion object {
        /**
         * Input is lowercased first, so "LARGE" gives large, while null or unrecognised text such
         * as "tiny" gives largeHero.
         */
        fun fromString(value: String?) = when (value?.lowercase()) {
            "small" -> small
            "medium" -> medium
            "large" -> large
            "weather" -> weather
            else -> largeHero
        }
    }
}
