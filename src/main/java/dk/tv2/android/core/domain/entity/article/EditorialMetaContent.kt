/*
 * Holds an article's editorial metadata; every field is read-only except liveblogSequenceId, a var
 * that can be changed after construction. Most optional strings default to empty strings and
 * vocabulary to an empty map, but the EMPTY factory passes null for several of them.
 */
package dk.tv2.android.core.domain.entity.article

data class EditorialMetaContent(
    val contentType: ContentType,
    val chartbeat: Chartbeat?,
    val isBreaking: Boolean? = false,
    val publicUrl: String? = "",
    val url: String?,
    val vocabulary: Map<String, String>? = emptyMap(),
    val title: String,
    val hasVideo: Boolean,
    val isLive: Boolean,
    val backgroundColor: String,
    val viewContainsOwnPadding: Boolean? = false,
    var liveblogSequenceId: String? = "",
    val tintColor: String? = "",
    val posterImageUrl: String? = "",
    val label: String? = "",
    val labelColor: String? = "",
    val labelTextColor: String? = ""
) {
    companion object {
        /**
         * Builds a placeholder from only a content type and url, copying url into publicUrl, using
         * a white background and setting viewContainsOwnPadding to true. All other flags are
         * false, and tintColor and liveblogSequenceId keep their empty-string defaults.
         */
        fun EMPTY(contentType: ContentType, url: String) =
            EditorialMetaContent(
                contentType = contentType,
                chartbeat = null,
                isBreaking = false,
                url = url,
                publicUrl = url,
                vocabulary = null,
                backgroundColor = "#ffffff",
                title = "",
                hasVideo = false,
                isLive = false,
                viewContainsOwnPadding = true,
                posterImageUrl = null,
                label = null,
                labelColor = null,
                labelTextColor = null
            )
    }
}
