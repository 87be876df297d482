/*
 * Renders a live-blog answer block from a LiveBlogAnswerContent: an outer full-width column holds
 * a tinted inner column with a fixed title, the questioner's name and the question, followed by a
 * heading below the tinted area. The private helpers are ColumnScope extensions, so they can only
 * be called inside a column, and each takes its text color and font from the design system. Only
 * the outer column receives the caller's modifier; every helper is called with its default.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2RegularItalic
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogAnswerContent

@Composable
fun LiveBlogAnswerView(
    item: LiveBlogAnswerContent,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is appended after fillMaxWidth, so it adds to the full-width layout
    // rather than coming before it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // getComposeColor returns a nullable Color; when it gives null, the background falls back
        // to transparent and the block is left unshaded.
        val composeColor: Color? = getComposeColor(item.backgroundColor)
        // Background is applied before padding, so the tint also covers the 16 dp side, 16 dp top
        // and 24 dp bottom insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = composeColor ?: Color.Transparent)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            LiveBlogAnswerQuestionTitle()
            LiveBlogAnswerQuestionQuestionerNameText(text = item.name)
            LiveBlogAnswerQuestionText(text = item.question)
        }
        // Placed outside the tinted column, so it carries its own 16 dp horizontal padding to line
        // up with the text above.
        LiveBlogAnswerStartText()
    }
}

@Composable
private fun ColumnScope.LiveBlogAnswerQuestionTitle(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(id = R.string.live_blog_answer_view_questions_title),
        modifier = Modifier
            .padding(bottom = 20.dp)
            .then(modifier),
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
        fontSize = FontSizes.large,
        fontFamily = tv2Medium
    )
}

@Composable
private fun ColumnScope.LiveBlogAnswerQuestionQuestionerNameText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // A null, empty or whitespace-only name shows the fallback string resource instead; a colon is
    // appended either way, so "X" renders as "X:".
    Text(
        text = "${if (text.isNullOrBlank()) stringResource(id = R.string.live_blog_answer_view_questioner_no_name) else text}:",
        modifier = Modifier
            .padding(bottom = 5.dp)
            .then(modifier),
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
        fontSize = FontSizes.small,
        fontFamily = tv2Medium
    )
}

@Composable
private fun ColumnScope.LiveBlogAnswerQuestionText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // A null or blank question emits no Text at all, leaving only the title and name inside the
    // tinted area.
    text?.takeIf { it.isNotBlank() }?.let {
        Text(
            text = it,
            modifier = Modifier
                .then(modifier),
            color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
            fontSize = FontSizes.small,
            fontFamily = tv2RegularItalic
        )
    }
}

@Composable
private fun ColumnScope.LiveBlogAnswerStartText(
    modifier: Modifier = Modifier,
) {
    // Adds 24 dp above and 5 dp below, separating the heading from the tinted block.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 5.dp)
            .padding(top = 24.dp)
            .then(modifier),
        text = stringResource(id = R.string.live_blog_answer_start_title),
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
        fontSize = FontSizes.large,
        fontFamily = tv2Medium
    )
}

@UiModeNoSystemPreviews
@Composable
private fun LiveBlogAnswerViewPreview() {
    // Uses a question with embedded line breaks and a named color token as sample content.
    LiveBlogAnswerView(
        item = LiveBlogAnswerContent(
            name = "Lise",
            backgroundColor = "Neutral/300",
            question = "Tragisk ulykke, godt at ingen andre kom til skade.\nHvad med mandens hus og familie.? \nEr de Ok?\nVh Lise"
        )
    )
}
