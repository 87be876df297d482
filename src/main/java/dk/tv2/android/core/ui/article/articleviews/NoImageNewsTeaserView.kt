/*
 * Shows a news teaser without an image as a tappable Compose column: a breaking-news label, a 6 dp
 * gap, then the headline. The headline goes through LiveText when the teaser is live, or is
 * otherwise drawn as text styled from the teaser's font style, size and headline color. Tapping
 * the column passes a ShowArticleData built from the teaser to the caller's listener. A preview
 * renders a sample live teaser.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.animations.LiveText
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.util.compose.getFont
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

@Composable
fun NoImageNewsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (ShowArticleData) -> Unit,
    addOwnBackgroundColor: Boolean,
    modifier: Modifier = Modifier,
) {
    // The flag is remembered across recompositions, and TeaserBreakingNewsLabel gets the
    // MutableState itself rather than its current value.
    val isBreakingNewsVisible = remember { mutableStateOf(false) }

    val teaserContentHeadlineColorInt = getColorIntFromName(content.headlineColor)

    // With addOwnBackgroundColor false the column is transparent and content.backgroundColor is
    // never parsed.
    val bgColor = if (addOwnBackgroundColor) Color(getColorIntFromName(content.backgroundColor)) else Color.Transparent

    // Modifiers apply outside in, so the background fills the padding too, while clickable sits
    // inside the padding and the 24 dp and 12 dp margins do not react to taps. A null parentDeck
    // is sent as an empty string.
    Column(
        modifier.fillMaxSize()
            .background(bgColor)
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable(onClick = {
                clickListener.invoke(
                    ShowArticleData(content.referenceId, -1, content.parentDeck ?: "", emptyList(), content.externalURL, content.contentType, content.video, teaserType = content.teaserType))
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TeaserBreakingNewsLabel(content, isBreakingNewsVisible)

        Spacer(modifier = Modifier.height(6.dp))

        // isLive is nullable, so null counts as not live and takes the plain text branch.
        if (content.isLive == true) {
            // LiveText gets the raw color name and FontSize instead of the resolved values; a null
            // headline becomes an empty string.
            LiveText(content.headline.orEmpty(), content.fontSize, content.headlineColor)
        } else {
            val teaserHeadlineFont = content.fontStyle.getFont()
            // Font size and line height both come from the same FontSize value, so they change
            // together.
            val teaserHeadlineFontSize = content.fontSize.getHeadlineFontSize()

            Text(
                text = content.headline.orEmpty(),
                color = Color(teaserContentHeadlineColorInt),
                fontSize = teaserHeadlineFontSize,
                fontFamily = teaserHeadlineFont,
                lineHeight = content.fontSize.getHeadlineLineheight()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NoImageNewsTeaserViewPreview() {
    val content = GenericNewsTeaser(
        contentType = ContentType.ARTICLE,
        viewItemType = ViewItemType.NoImageNewsTeaser,
        timeStampColors = "323232",
        fontSize = FontSize.SMALL,
        fontStyle = FontStyle.BOLD,
        backgroundColor = "#ffffff",
        headline = "Etape 2",
        isLive = true,
        headlineColor = "#d21e1e",
        deck = "Sport",
        deckColor = "#000000",
        referenceId = "51b9628e5486a74eaa245ac52fc4c7481541819f",
        teaserText = false,
        colors = "#aaaaaa",
        publishDate = 1654613061000
    )
    // Because addOwnBackgroundColor is false, the white seen in the preview comes from
    // showBackground, not from the sample's backgroundColor.
    NoImageNewsTeaserView(
        content = content,
        clickListener = { },
        addOwnBackgroundColor = false
    )
}
