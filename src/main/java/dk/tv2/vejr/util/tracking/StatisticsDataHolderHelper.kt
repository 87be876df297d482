/*
 * Builds the tracking event holder for an article, choosing the reported source and position by
 * where the user came from. Each branch passes the same arguments to Util.createDataholder: the
 * content id from the vocabulary map (empty when absent), the title, the breaking, live and video
 * flags, and an empty string. Only the source and position arguments differ between branches.
 */
package dk.tv2.vejr.util.tracking

import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.statisticutil.StatisticsHelper
import dk.tv2.statisticutil.Util

class StatisticsDataHolderHelper {

    /**
     * Example: comingFrom "Livsstil" with position "3" reports "Sektionsforside" with position
     * "3". An unmatched value such as "Nyheder" also reports "Sektionsforside", but with "Nyheder"
     * as the position, so the given position is dropped.
     */
    fun getEventHolder(
        content: EditorialMetaContent,
        comingFrom: String,
        position: String?,
        isArticlePositionClicked: Boolean
    ): StatisticsHelper.EventDataHolder = when (comingFrom) {
        // For front-page traffic, the incoming label itself is reported as the source.
        STATISTICS_FRONTPAGE -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", comingFrom, position, isArticlePositionClicked
        )
        // Article and "Link" sources are both reported under the article label.
        STATISTICS_ARTICLE -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", STATISTICS_ARTICLE, position, isArticlePositionClicked
        )
        "Link" -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", STATISTICS_ARTICLE, position, isArticlePositionClicked
        )
        "" -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", "" , position, isArticlePositionClicked
        )
        "Livsstil" -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", STATISTICS_SECTION_FRONTPAGE, position, isArticlePositionClicked
        )
        else -> Util.createDataholder(
            content.vocabulary?.get(ArticleStatistics.STATISTICS_IDENTIFIER) ?: "",
            content.title,
            content.isBreaking, content.isLive, content.hasVideo, "", STATISTICS_SECTION_FRONTPAGE, comingFrom, isArticlePositionClicked
        )
    }

    companion object {
        private const val STATISTICS_ARTICLE = "Artikel"
        private const val STATISTICS_FRONTPAGE = "Forside"
        private const val STATISTICS_SECTION_FRONTPAGE = "Sektionsforside"
        private const val TYPE_LIVE_BLOG = "liveblog"
    }
}
