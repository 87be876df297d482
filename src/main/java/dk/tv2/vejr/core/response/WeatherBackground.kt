/*
 * Gives each background value from the JSON its own text color: dark gray backgrounds get white
 * text, and the other three get dark gray.
 */
package dk.tv2.vejr.core.response

import com.google.gson.annotations.SerializedName

enum class WeatherBackground: WeatherITextColor {
    /**
     * Gson matches the lowercase strings in these annotations, not the constant names.
     */
    @SerializedName("none")
    None {
        override fun getTextColor(): WeatherTeaserTextColor =
            WeatherTeaserTextColor.DARKGRAY
    },

    @SerializedName("breaking")
    Breaking {
        override fun getTextColor(): WeatherTeaserTextColor =
            WeatherTeaserTextColor.DARKGRAY
    },

    @SerializedName("lightgray")
    LightGray {
        override fun getTextColor(): WeatherTeaserTextColor =
            WeatherTeaserTextColor.DARKGRAY
    },

    @SerializedName("darkgray")
    DarkGray {
        override fun getTextColor(): WeatherTeaserTextColor =
            WeatherTeaserTextColor.WHITE
    }
}
