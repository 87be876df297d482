/*
 * Lists the deck modes, which Gson maps from lowercase JSON names.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class ReelsDeckMode {
    @SerializedName("default")
    DEFAULT,
    @SerializedName("topic")
    TOPIC,
    @SerializedName("none")
    NONE;

    companion object {
        /**
         * Matches the constant name ignoring case, so "Topic" gives TOPIC; null or unknown names
         * return null.
         */
        fun fromName(name: String?) : ReelsDeckMode? {
            return entries.find { it.name.lowercase() == name?.lowercase() }
        }
    }
}
