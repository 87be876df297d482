/*
 * Renders one news teaser as a row with a square cropped image on the left and a headline over a
 * timestamp line on the right. Tapping the row builds a ShowArticleData for the tapped item and
 * hands it to the caller's listener. The tapped item's position and the list of sibling article
 * ids are both read from the same flattened teaser sections, walked in section order and then item
 * order.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.ArticleReference
import dk.tv2.vejr.core.response.WeatherTeaserSection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun HorizontalNewsItem(
    item: ArticleReference,
    weatherTeaserSections: ImmutableList<WeatherTeaserSection>,
    modifier: Modifier = Modifier,
    clickListener: (ShowArticleData) -> Unit,
) {

    // The whole row is the tap target, and noRippleClickable gives it no ripple feedback.
    Row(
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .fillMaxWidth()
            .padding(top = 12.dp, start = 12.dp, end = 12.dp, bottom = 0.dp)
            .noRippleClickable {
                // The article data is built at tap time, so it always reflects the sections passed
                // in on the latest recomposition.
                clickListener.invoke(
                    ShowArticleData(
                        identifier = item.id,
                        position = weatherTeaserSections.teaserPosition(item.id),
                        parentDeck = "Vejr",
                        additionalIdentifiers = weatherTeaserSections.flatMap {
                            // Only article references are passed on as article ids
                            it.items.flatMap { it.filter { listItem -> listItem.referenceType == "article" } }
                                .map { it.referenceId }
                        },
                        null,
                        contentType = ContentType.ARTICLE
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
            // The image is cropped to fill a fixed 85dp square, so teasers keep the same height
            // whatever the source image's aspect ratio.
            AsyncImage(
                model = item.imageURL,
                contentDescription = null,
                modifier = Modifier
                    .size(85.dp),
                contentScale = ContentScale.Crop
            )
        Column(
            modifier = Modifier.padding(
                top = 0.dp,
                start = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {

            // A null headline shows as empty text, and long headlines are cut off after three
            // lines.
            Text(
                text = item.headline ?: "",
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
                color = colorResource(id = R.color.neutral_midnight),
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                maxLines = 3
            )
            // The raw timestamp is formatted by getTeaserTimestamp before it is shown.
            BindTagLine(tagLine = item.timestamp.getTeaserTimestamp())
        }
    }
}
/**
 * A null tag line is drawn as an empty Text, not skipped, so the column layout keeps the same
 * shape.
 */
@Composable
private fun BindTagLine(tagLine: String?) {
    Text(
        text = tagLine ?: "",
        color = colorResource(id = R.color.neutral_scale_500),
        fontSize = FontSizes.xxSmall,
        fontFamily = tv2Regular
    )
}

/**
 * Flattens every section's nested item lists into one list of reference ids and returns the id's
 * index. For example, sections [[a, b], [c]] give "c" the index 2, and an id that is not present
 * gives -1.
 */
private fun List<WeatherTeaserSection>.teaserPosition(referenceId: String): Int {
    val position = this.filterIsInstance<WeatherTeaserSection>()
        .flatMap {
            it.items.flatMap {
                it.map { s ->
                    return@map s.referenceId
                }
            }
        }
        .indexOf(referenceId)
    return position
}


@Preview
@Composable
fun HorizontalNewsItemPreview() {

    // Builds five identical references and shows only the first. With empty sections a tap would
    // report position -1 and no extra ids.
    HorizontalNewsItem(
        item = (1..5).map {
            getArticleReference()
        }.toPersistentList().first(),
        weatherTeaserSections = persistentListOf(), clickListener = { _: ShowArticleData -> })
}

/**
 * Fixed sample data for the preview only.
 */
private fun getArticleReference(): ArticleReference {
    return ArticleReference(
        id = "3",
        headline = "Headline",
        timestamp = 0L,
        labelText = "Label",
        labelTextColor = "Label",
        labelBackgroundColor = "label",
        isLive = false,
        imageURL = "TODO()")
}
