/*
 * Draws the top block of an article as one column: a news label, the headline and a date line.
 * TopArticleView reads its data from an EditorialTop. Its isLiveText flag is passed to the
 * headline and also controls whether the label shows as live. A private preview renders it inside
 * the app theme with sample data.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.datetime.formatForArticleTop
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.animations.LiveText
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTop

@Composable
fun TopArticleView(content: EditorialTop, isLiveText: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the fixed width and padding, so it adds to them
    // rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 6.dp, bottom = 8.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isBreaking and isLive may be null, and comparing with true treats null as false. The
        // live marker needs both the content flag and the caller's flag. For example, isLive =
        // true with isLiveText = false shows no live marker.
        NewsLabel(
            label = content.label,
            modifier = Modifier.padding(top = 4.dp),
            isBreaking = content.isBreaking == true,
            isLive = content.isLive == true && isLiveText,
        )
        // The line height comes from the xLarge size times 1.1, not from the xxLarge font size the
        // headline is drawn in.
        LiveText(
            headline = content.headline,
            fontSize = FontSizes.xxLarge,
            lineHeight = FontSizes.xLarge * 1.1,
            headlineColor = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .padding(top = 12.dp),
            isLive = isLiveText,
        )
        // The date line is left out entirely when both times are null. Otherwise the updated time
        // takes precedence over the created time. An article with both shows only when it was
        // updated.
        if (content.created != null || content.updated != null) {
            val date = content.updated?.formatForArticleTop()
                ?: content.created?.formatForArticleTop()
                ?: ""
            TV2Text(
                text = date,
                style = TV2TextStyle.parse(
                    "TV2-Regular",
                    "xxSmall",
                ),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.TV2ColorScheme.neutral400,
            )
        }
    }
}

/**
 * The preview sample has only a created time and is neither live nor breaking, so it shows a plain
 * label, a static headline and the created date.
 */
@UiModeNoSystemPreviews
@Composable
private fun TopArticlePreview() {
    TV2NewsTheme {
        TopArticleView(
            content = EditorialTop(
                label = ArticleLabel(name = "Senest", backgroundColor = "", textColor = ""),
                headline = "Lokalforbud løftes over det meste af Danmark",
                headlineStyle = null,
                headlineSize = null,
                created = 1614941460000L,
                updated = null,
                isLive = false,
                isBreaking = false,
            ),
            isLiveText = false
        )
    }
}
