/*
 * Draws a clickable news teaser as a column: a square cropped image, an optional label, a headline
 * and a tagline, all read from one GenericNewsTeaser. A click on the column packs the teaser's
 * fields into a ShowArticleData and passes it to clickListener. The label is a classic Android
 * view hosted through AndroidView. Its update block and the remembered started flag work together
 * so that text and colours are re-applied only until the breaking animation starts, and that
 * animation starts at most once. onRelease cancels any running animation when the hosted view is
 * released.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.animations.LiveText
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.getFont
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

@Composable
fun ImageSquareNewsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (ShowArticleData) -> Unit,
    addOwnBackgroundColor: Boolean,
    modifier: Modifier = Modifier,
) {
    // Ensures the breaking animation is only started once
    val started = remember { mutableStateOf(false) }
    // Resolved on every composition but used only by the non-live headline; LiveText receives the
    // raw colour name instead.
    val headlineColorNumber = getColorIntFromName(content.headlineColor)
    // With false the column is transparent, so whatever lies behind it shows through and
    // content.backgroundColor is ignored.
    val colorBackground = if (addOwnBackgroundColor) {
        Color(getColorIntFromName(content.backgroundColor))
    } else {
        Color.Transparent
    }

    // Background comes before padding, so the colour also fills the 12dp padding. Clickable comes
    // after padding, so only the inner content area reacts to taps, not the padded border.
    Column(
        Modifier
            .background(colorBackground)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)
            .clickable {
                // A null parentDeck becomes an empty string, so that argument is never null. The
                // remaining values are copied from the teaser as they are.
                clickListener.invoke(
                    ShowArticleData(
                        content.referenceId,
                        -1,
                        content.parentDeck ?: "",
                        emptyList(),
                        content.externalURL,
                        content.contentType,
                        content.video,
                        teaserType = content.teaserType,
                    )
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The request is rebuilt on each composition inside the column's scope. The painter shows
        // a transparent placeholder while loading and the square placeholder if the load fails.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(content.image)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build()
        )

        // aspectRatio(1f) applied after fillMaxWidth makes the height equal the width, so a 300dp
        // wide column gets a 300dp tall image. Crop fills that square and trims whatever
        // overflows.
        Image(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth()
                .aspectRatio(1f),
            painter = painter,
            contentDescription = content.headline,
            contentScale = ContentScale.Crop
        )

        // The label appears only when labelText is non-null; an empty string still produces an
        // empty label view.
        content.labelText?.let { labelText ->
            val labelTextColor = getColorIntFromName(content.labelTextColor)
            val backgroundLabelColor = getColorIntFromName(content.labelColor)

            // The factory runs only once per view, so the typeface is fixed from the first
            // composition; label text and colours are applied again in the update block until the
            // breaking animation, which then switches them itself, has started.
            AndroidView(factory = { context ->
                val breakingNewsLabel = BreakingNewsLabel(context).apply {
                    // The width and height wrap the label's text, so the label's width follows its
                    // text length rather than the column width.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // View.setPadding takes pixels, not dp, so the visible padding varies with
                    // screen density.
                    setPadding(
                        16,
                        8,
                        16,
                        8
                    )
                    // Only the bare number of the size unit is passed to the view.
                    setTextSize(FontSizes.xxSmall.value)
                    text = labelText
                    maxLines = 1
                    setBackgroundColor(backgroundLabelColor)
                    setTextColor(labelTextColor)
                    setTypeface(context.resources.getFont(R.font.tv2_medium))
                }
                breakingNewsLabel

            }, update = {
                if (!started.value) {
                    // The update block runs after the factory and again on recomposition. Once
                    // started is true these writes are skipped, so they do not overwrite what the
                    // breaking animation has set.
                    it.text = labelText
                    it.setBackgroundColor(backgroundLabelColor)
                    it.setTextColor(labelTextColor)
                }
                if (content.isBreaking == true && !started.value) {
                    // The flag is set before the animation starts, so any later update pass sees
                    // true and neither restarts the animation nor reapplies the colours.
                    started.value = true
                    it.startBreakingAnimations(labelTextColor,backgroundLabelColor)
                }
            }, onRelease = { it.cancelAnimations() })
        }

        // The 8dp top padding separates the headline from the image or label above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null isLive falls through to the plain Text branch. A null headline is shown as
            // empty text in either branch.
            if (content.isLive == true) {
                LiveText(
                    text = content.headline ?: "",
                    headlineSize = content.fontSize,
                    headlineColor = content.headlineColor
                )
            } else {
                // Font size and line height both come from content.fontSize, so they change
                // together when the teaser's size changes.
                Text(
                    text = content.headline ?: "",
                    color = Color(headlineColorNumber),
                    fontSize = getHeadlineFontSize(content.fontSize),
                    fontFamily = getFont(content.fontStyle),
                    lineHeight = getHeadlineLineheight(content.fontSize)
                )
            }
        }
        // The tagline is always laid out, even when it is null, and it always uses the fixed
        // neutral colour whatever the background colour is.
        Text(
            text = content.tagLine ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(id = R.color.neutral_scale_700),
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Regular,
            lineHeight = 16.sp
        )
    }
}

@Preview
@Composable
fun ImageSquareNewsTeaserViewPreview() {
    // addOwnBackgroundColor is false, so the preview's backgroundColor is never drawn. isBreaking
    // is false, so the label shows its static text and colours without starting the animation.
    ImageSquareNewsTeaserView(
        GenericNewsTeaser(
            ContentType.ARTICLE,
            ViewItemType.ImageLeftNewsTeaser,
            null,
            null,
            null,
            fontSize = FontSize.SMALL,
            fontStyle = FontStyle.BOLD,
            headlineColor = "#323232",
            mobileTeaserImage = "https://images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
            tablet = null,
            detail = null,
            headline = "Danskere forlader Flames - skifter til storhold",
            mobileTabletTeaserImage = "https://images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
            null,
            null,
            null,
            null,
            labelColor = "#0268f7",
            labelText = "E-SPORT",
            labelTextColor = "#000000",
            null,
            onClickLabelName = null,
            onClickId = "7339cbeb0b14b58f3db99f1aa0e1b8fb32d121fc",
            isBreaking = false,
            null,
            backgroundColor = "#666666",
            null,
            1654261836000L,
            null,
            null,
        ),
        clickListener = {},
        addOwnBackgroundColor = false,
    )
}
