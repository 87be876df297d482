/*
 * A countdown split into days, hours, minutes and seconds; any part may be null.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown

public data class CountdownDuration(
    val days: Int?,
    val hours: Int?,
    val minutes: Int?,
    val seconds: Int?,
)
