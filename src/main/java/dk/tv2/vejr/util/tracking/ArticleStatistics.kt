/*
 * Sends an article-screen tracking hit. The category and navigation source are first mapped
 * through Util into a source label and a position-click flag. StatisticsDataHolderHelper then
 * turns the label, the flag and the article's id, title and flags into an event holder.
 * StatisticsHelper tracks that holder under the article screen, using the stored context.
 */
package dk.tv2.vejr.util.tracking

import android.content.Context

import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.statisticutil.Statistics
import dk.tv2.statisticutil.StatisticsHelper
import dk.tv2.statisticutil.Util

class ArticleStatistics(private val context: Context, private  val statisticsHelper: StatisticsHelper, private val statisticsDataHolderHelper: StatisticsDataHolderHelper) {

    /*
     * Track hit, entering the Article screen
     */
    suspend fun articleDisplayedStatistics(
        content: EditorialMetaContent,
        openedFromPush: Boolean,
        navigationSource: String,
        parentDeck: String,
        cat: String
    ) {
        val paramsMap = HashMap<String?, String?>()
        paramsMap[STATISTICS_TITLE] = content.title ?: ""
        paramsMap[STATISTICS_IDENTIFIER] = content.vocabulary?.get("content_id") ?: ""
        paramsMap[STATISTICS_CATEGORY] = content.vocabulary?.get("label") ?: ""
        paramsMap[STATISTICS_NAVIGATION_SOURCE] = if (openedFromPush) URL_SCHEME else navigationSource
        when {
            content.isBreaking == true -> paramsMap[STATISTICS_FLAG] = STATISTICS_BREAKING
            else -> paramsMap[STATISTICS_FLAG] = STATISTICS_INTERNAL
        }

        // Category and raw navigation source combine into the label that picks the branch in
        // getEventHolder.
        val trackingNavigationSource = Util.getNavigationSource(cat, navigationSource)

        // The click flag comes from the raw navigation source, not from the mapped label.
        val articlePositionClicked = Util.isArticlePositionClicked(navigationSource)
        // parentDeck is passed as the position; getEventHolder keeps it in every branch except its
        // fallback, which reports the label itself as the position.
        val eventHolder = statisticsDataHolderHelper.getEventHolder(content, trackingNavigationSource, parentDeck, articlePositionClicked)

        statisticsHelper.track(context, Statistics.statisticscenter.ARTICLESCREEN, eventHolder)
    }

    companion object {
        private const val URL_SCHEME = "url_scheme"

        /**
         * Public because StatisticsDataHolderHelper reads the article id from the vocabulary map
         * under this key.
         */
        const val STATISTICS_IDENTIFIER = "content_id"
        private const val STATISTICS_LABEL = "label"
        private const val STATISTICS_TITLE = "title"
        private const val STATISTICS_CATEGORY = "category"
        private const val STATISTICS_FLAG = "flag"
        private const val STATISTICS_NAVIGATION_SOURCE = "navigation_source"
        private const val STATISTICS_BREAKING = "breaking"
        private const val STATISTICS_INTERNAL = "internal"
    }
}
