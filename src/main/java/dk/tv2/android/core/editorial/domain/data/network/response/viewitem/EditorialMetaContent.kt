/*
 * Describes the metadata for one editorial page: its content type, tracking, URLs, styling and
 * label colours. It also gives a fixed fallback instance and two derived views, one for analytics
 * and one for sharing.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.analytics.util.data.ArticleData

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
    val liveblogSequenceId: String? = "",
    val tintColor: String? = "",
    val posterImageUrl: String? = "",
    val label: String? = "",
    val labelColor: String? = "",
    val labelTextColor: String? = "",
    val reelContext: String? = null,
) {
    companion object {
        /**
         * The fallback has a white background and its own padding. It sets vocabulary,
         * posterImageUrl and the label fields to null rather than the constructor's empty
         * defaults, so readers must handle null.
         */
        val EMPTY = EditorialMetaContent(
            contentType = ContentType.ARTICLE,
            chartbeat = null,
            isBreaking = false,
            publicUrl = "",
            url = "",
            vocabulary = null,
            title = "",
            hasVideo = false,
            isLive = false,
            backgroundColor = "#ffffff",
            viewContainsOwnPadding = true,
            liveblogSequenceId = "",
            tintColor = "",
            posterImageUrl = null,
            label = null,
            labelColor = null,
            labelTextColor = null,
            reelContext = null,
        )

        /**
         * These extension properties are declared in the companion, so outside this class a caller
         * must import them from EditorialMetaContent.Companion or run in its scope. This one
         * copies four fields straight into ArticleData.
         */
        val EditorialMetaContent.articleData: ArticleData
            get() {
                return ArticleData(
                    url = url,
                    hasVideo = hasVideo,
                    isBreaking = isBreaking,
                    isLive = isLive,
                )
            }

        /**
         * Gives the title and link for sharing. A null publicUrl becomes "", so the pair never
         * holds null.
         */
        val EditorialMetaContent.shareData: Pair<String, String>
            get() = title to (publicUrl ?: "")
    }
}
