/*
 * Immutable bundle of optional analytics fields, nesting ArticleData and ChartbeatData; every
 * property defaults to null, so callers set only what they need.
 */
package dk.tv2.android.core.analytics.util.data

data class AnalyticsData(val articleData: ArticleData? = null,
	val chartbeatData: ChartbeatData? = null,
	val exitLinkUrl: String? = null,
	val name: String? = null,
	val source: String? = null,
	val sport: String? = null,
	val videoId: String? = null,
	val loginData: Map<String, String>? = null)
