/*
 * Holds one section tab's title, deeplink, content hint, position index and optional analytics.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class SectionTab(
    val title: String,
    val deeplink: String,
    val contentHint: String,
    val index: Int,
    val analyticsParameters: AnalyticsParameters?,
)
