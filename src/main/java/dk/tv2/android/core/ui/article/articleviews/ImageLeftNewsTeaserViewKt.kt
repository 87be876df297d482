/*
 * Renders a news teaser as one clickable card, with an 80dp square image on the left and a text
 * column on the right, and adds a preview that feeds it sample data. The main composable reads
 * everything from a single GenericNewsTeaser. Colors are resolved from color names, the image
 * loads asynchronously from lowImage, and the headline is drawn by either LiveText or a plain Text
 * depending on isLive. Tapping anywhere on the card builds a ShowArticleData from the teaser and
 * passes it to clickListener. A remembered boolean state is created here and handed to
 * TeaserBreakingNewsLabel, which is its only consumer in this file.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.extensions.getTeaserTimestamp
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.animations.LiveText
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.getFont
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

/**
 * Returns a container containing a image to the left of the teaser to be displayed, teasertext etc. to the right of the
 * image, containing a headline.
 */
@Composable
fun ImageLeftNewsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (ShowArticleData) -> Unit,
    addOwnBackgroundColor: Boolean,
    modifier: Modifier = Modifier
) {
    // The state survives recomposition and is shared with TeaserBreakingNewsLabel. This composable
    // only creates it and never reads or changes it.
    val openBottomSheet = remember { mutableStateOf(false) }
    // The color is resolved to an int only for the plain headline. The live branch passes the raw
    // headlineColor name to LiveText instead.
    val headlineFontColor = getColorIntFromName(content.headlineColor)

    // When addOwnBackgroundColor is false, the card draws no background of its own and whatever
    // lies behind it shows through. Only when it is true is backgroundColor resolved.
    val oddCustomColor = if (addOwnBackgroundColor) Color(
        getColorIntFromName(
            content.backgroundColor
        )
    ) else Color.Transparent
    // The background is applied before clickable, so the whole colored card, including the Row's
    // padding, is the touch target.
    Column(
        modifier = modifier
            .background(oddCustomColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // The card has a single click target. Position is fixed at -1, adTargeting is
                // always empty, and a null parentDeck becomes an empty string. The external URL,
                // content type, video and teaser type are passed through unchanged.
                clickListener(
                    ShowArticleData(
                        contentId = content.referenceId,
                        position = -1,
                        parentDeck = content.parentDeck ?: "",
                        adTargeting = emptyList(),
                        externalUrl = content.externalURL,
                        externalArticleContentType = content.contentType,
                        externalArticleVideo = content.video,
                        externalArticleTeaserType = content.teaserType
                    )
                )
            }
    )
    {
        // The bottom padding is 16dp, while the other three sides get 12dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)

        ) {
            Column(modifier = Modifier.wrapContentSize()) {

                // While the image loads, a transparent placeholder leaves the 80dp slot blank; if
                // loading fails, a landscape placeholder is shown. Crop fills the square and cuts
                // off any overflow. The headline doubles as the accessibility description.
                Image(
                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(content.lowImage)
                        .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                        .placeholder(FallbackImage.TRANSPARENT)
                        .build()),
                    contentDescription = content.headline,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // Fixed 8dp gap between the image and the text column.
            Spacer(modifier = Modifier.width(8.dp))

            // SpaceBetween only separates the headline group from the tagline or timestamp group
            // when the column is given more height than its content needs.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // The label is drawn above the headline, separated from it by a 4dp spacer.
                    TeaserBreakingNewsLabel(
                        content = content,
                        openBottomSheet = openBottomSheet
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // isLive is nullable, so only an explicit true selects LiveText; null and
                    // false both fall through to the plain Text. A null headline is shown as an
                    // empty string in either branch.
                    if (content.isLive == true) {
                        LiveText(
                            content.headline ?: "",
                            content.fontSize,
                            content.headlineColor
                        )
                    } else {
                        // Size, family and line height all come from the teaser's own fontSize and
                        // fontStyle, so the styling of each teaser is set by its data.
                        Text(
                            text = content.headline ?: "",
                            color = Color(headlineFontColor),
                            fontSize = getHeadlineFontSize(content.fontSize),
                            fontFamily = getFont(content.fontStyle),
                            lineHeight = getHeadlineLineheight(content.fontSize)
                        )
                    }


                }
                // Text returns Unit, so the tagline let yields a non-null result whenever tagLine
                // is set, and the elvis fallback runs only when tagLine is null. For example,
                // tagLine "X" shows X after 4dp. A null tagLine with a time shows the formatted
                // timestamp after 8dp. If both are null, or the timestamp formats to null, nothing
                // is shown.
                Column {
                    // The timestamp is only shown when there is no tagline
                    content.tagLine?.let {
                        // The tagline gets 4dp of spacing, while the timestamp branch uses 8dp.
                        Spacer(modifier = Modifier.height(4.dp))
                        // The line height is pinned to XXSMALL to match the xxSmall font size.
                        Text(
                            text = it,
                            color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
                            fontSize = FontSizes.xxSmall,
                            fontFamily = tv2Regular,
                            lineHeight = getHeadlineLineheight(FontSize.XXSMALL)
                        )
                    } ?: content.time?.getTeaserTimestamp()
                        ?.let {
                            // The spacer sits inside the let, so no gap is added when there is no
                            // timestamp.
                            Spacer(modifier = Modifier.height(8.dp))

                            // Unlike the tagline, no lineHeight is set here, so the text's default
                            // applies.
                            Text(
                                text = it,
                                modifier = Modifier,
                                color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
                                fontSize = FontSizes.xxSmall,
                                fontFamily = tv2Regular
                            )
                        }

                }
            }

        }
    }
}

/**
 * The preview passes addOwnBackgroundColor as false, so the sample background color is never
 * drawn.
 */
@Preview
@Composable
fun ImageLeftNewsTeaserViewPreview() {
    val testFont = FontStyle.BOLD
    // The arguments are positional, so the meaning of each one depends on the order of the
    // GenericNewsTeaser constructor.
    ImageLeftNewsTeaserView(
        content = GenericNewsTeaser(
            ContentType.ARTICLE,
            ViewItemType.ImageLeftNewsTeaser,
            null,
            null,
            null,
            FontSize.MEDIUM,
            testFont,
            "#323232",
            "https://cdn.example/users/editorial/images/e27c8ff2-abd2-4396-a6fe-2ce4c42581ea.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
            null,
            null,
            "Minister bekymret over trivslen på Herlufsholm: - Ekstremt alvorligt",
            "https://cdn.example/users/editorial/images/e27c8ff2-abd2-4396-a6fe-2ce4c42581ea.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
            null,
            null,
            null,
            null,
            "#d21e1e",
            "Herlufsholms hemmeligheder",
            "#000000",
            null,
            null,
            "a2931230b1fd78b449eaf88ac563b83aeb6cb41f",
            false,
            "This is a tagline for testing",
            "#aaaaaa",
            "tv2playlogo",
            1651751445000,
            null,
            null
        ),
        clickListener = {},
        addOwnBackgroundColor = false,
    )
}
