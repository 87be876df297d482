/*
 * Optional article attributes nested in AnalyticsData; unset flags stay null rather than false.
 */
package dk.tv2.android.core.analytics.util.data

data class ArticleData(val id: String? = null,
	val hasVideo: Boolean? = null,
	val isBreaking: Boolean? = null,
	val isLive: Boolean? = null,
	val url: String? = null
	)
