/*
 * Base description of a playable video, whose open fields subclasses override; it is Serializable
 * so its subclasses are too.
 */
package dk.tv2.android.core.domain.entity.video

import java.io.Serializable

open class Video(
        open val accountId: String,
        open val adUrl: String? = null,
        open val livestreamId: String? = null,
        open val policyKey: String,
        open val poster: String? = null,
        open val title: String? = null,
        open val videoId: String
) : Serializable {

        companion object {
                /**
                 * Video is not a data class, so comparing a plain Video with EMPTY checks
                 * identity, not field values.
                 */
                val EMPTY = Video("", null, null, "", null, null, "")
        }

}
