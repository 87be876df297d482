/*
 * Holds one weather video clip and its optional thumbnail, duration and video.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.player.entity.CoreVideo

data class WeatherClip(
    val guid: String,
    val time: String,
    val title: String,
    val thumbnail: String?,
    val duration: String?,
    val video: CoreVideo?,
) {
    companion object {
        /**
         * Placeholder clip with blank strings and no video.
         */
        val EMPTY =
            WeatherClip("", "", "", null, null, null)
    }
}
