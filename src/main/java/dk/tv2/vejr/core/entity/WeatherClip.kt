/*
 * Describes one weather clip, where the thumbnail, duration and video may be absent.
 */
package dk.tv2.vejr.core.entity

import dk.tv2.android.core.domain.entity.video.Video

data class WeatherClip(
    val guid: String,
    val time: String,
    val title: String,
    val thumbnail: String?,
    val duration: String?,
    val video: Video?,
) {
    companion object {
        /**
         * Shared placeholder with blank strings and every optional field null.
         */
        val EMPTY = WeatherClip("", "", "", null, null, null)
    }
}
