/*
 * Title and view id grouped inside AnalyticsData; both default to null when omitted.
 */
package dk.tv2.android.core.analytics.util.data

data class ChartbeatData(val title: String? = null, val viewId: String? = null)
