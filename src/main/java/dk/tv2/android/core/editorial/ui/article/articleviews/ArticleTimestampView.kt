/*
 * Renders an article's publication time and, if there is one, its update time as left-aligned
 * lines of small secondary-coloured text. ArticleTimestampView formats the epoch values from
 * EditorialTimestampContent with getTeaserTimestamp and hands the strings to two private
 * composables. Each of those draws nothing when its string is null or blank. The groupedWithAuthor
 * flag changes only the vertical padding.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTimestampContent
import kotlin.text.isNullOrBlank

/**
 * Padding is 12dp on each side, plus 4dp above and below when grouped with the author, or 20dp
 * above and 16dp below otherwise. The caller's modifier is chained after these, so any padding it
 * adds sits inside these insets.
 */
@Composable
fun ArticleTimestampView(item: EditorialTimestampContent, modifier: Modifier = Modifier) = Column(
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp)
        .padding(
            top = if (item.groupedWithAuthor) 4.dp else 20.dp,
            bottom = if (item.groupedWithAuthor) 4.dp else 16.dp
        )
        .then(modifier)
) {
    ArticleTimestampDateView(dateTimeStamp = item.date.getTeaserTimestamp())
    // When updated is null, the safe call skips formatting and passes null, which the updated line
    // treats as nothing to draw.
    ArticleTimestampUpdatedView(dateTimeStamp = item.updated?.getTeaserTimestamp())
}

@Composable
private fun ArticleTimestampDateView(dateTimeStamp: String?) {
    // Returning before any Text is emitted lets the column shrink to just the other line.
    if (dateTimeStamp.isNullOrBlank()) return
    Text(
        text = dateTimeStamp,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Regular,
        color = MaterialTheme.getTV2ColorScheme().baseTextSecondary,
    )
}

@Composable
private fun ArticleTimestampUpdatedView(dateTimeStamp: String?) {
    if (dateTimeStamp.isNullOrBlank()) return
    // The label and the time sit side by side with no spacer, so any gap between them must come
    // from the text itself.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = stringResource(id = R.string.article_timestamp_view_updated),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            color = MaterialTheme.getTV2ColorScheme().baseTextSecondary,
        )

        Text(
            text = dateTimeStamp,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            color = MaterialTheme.getTV2ColorScheme().baseTextSecondary,
        )
    }
}

@UiModeNoSystemPreviews
@Composable
private fun ArticleTimestampViewPreview() = TV2NewsTheme {
    ArticleTimestampView(
        item = EditorialTimestampContent(
            date = 1355455740369L,
            groupedWithAuthor = false,
            updated = 1672920182369L,
        )
    )
}

/**
 * groupedWithAuthor is true here, so this preview shows the tighter 4dp padding.
 */
@UiModeNoSystemPreviews
@Composable
private fun ArticleTimestampViewWithOutAuthorPreview() = TV2NewsTheme {
    ArticleTimestampView(
        item = EditorialTimestampContent(
            date = 1670988540369L,
            groupedWithAuthor = true,
            updated = 1672920182369L,
        )
    )
}

/**
 * Uses the same flags as the first preview, with a different date value.
 */
@UiModeNoSystemPreviews
@Composable
private fun ArticleTimestampViewUpdatedPreview() = TV2NewsTheme {
    ArticleTimestampView(
        item = EditorialTimestampContent(
            date = 1670988540369L,
            groupedWithAuthor = false,
            updated = 1672920182369L,
        )
    )
}
