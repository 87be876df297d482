/*
 * Countdown view state: display texts, background colour, remaining time and the button click
 * callback.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown

data class ElectionCountdownState(
    val backgroundColor: String,
    val buttonTitle: String,
    val durationLeft: CountdownDuration,
    val headline: String,
    val onCTAButtonClick: () -> Unit,
)
