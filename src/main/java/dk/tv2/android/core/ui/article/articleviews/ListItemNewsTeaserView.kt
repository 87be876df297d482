/*
 * Draws one news teaser as a clickable row: a grey vertical bar, then a column with an optional
 * label, the headline and an optional tag line. Tapping the row packs the teaser's reference,
 * deck, URL, type and video into a ShowArticleData and passes it to the caller's listener. The
 * label is a classic Android view embedded through AndroidView. A remembered flag shared between
 * its update block and recomposition ensures its breaking animation is started once and that text
 * and colours stop being reapplied after that.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.article.FontStyle
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.ShowArticleData
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

/**
 * The caller owns navigation through clickListener. When addOwnBackgroundColor is false, the
 * teaser's own backgroundColor is ignored and the row stays transparent.
 */
@Composable
fun ListItemNewsTeaserView(
    content: GenericNewsTeaser,
    clickListener: (ShowArticleData) -> Unit,
    addOwnBackgroundColor: Boolean,
    modifier: Modifier = Modifier
) {
    // This is held with remember so it survives recomposition. Once it is true, later update
    // passes leave the label's text and colours to the running animation.
    val hasStartedBreakingNewsAnimation = remember { mutableStateOf(false) }
    val headlineColor = getColorIntFromName(content.headlineColor)
    // The colour name is converted only when it is needed. In the transparent case,
    // content.backgroundColor is never read.
    val backgroundColor = if (addOwnBackgroundColor) {
        Color(getColorIntFromName(color = content.backgroundColor))
    } else {
        Color.Transparent
    }

    // height(IntrinsicSize.Min) gives the row a definite height equal to its content. The
    // divider's fillMaxHeight then stretches to match the column, whether it holds one line of
    // headline or a label, headline and tag line.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(PaddingValues(16.dp, 4.dp, 24.dp, 12.dp))
            .clickable {
                // A missing parentDeck becomes an empty string. The second argument is fixed at -1
                // and the list is always empty, so only the teaser's own fields vary from tap to
                // tap.
                clickListener(
                    ShowArticleData(
                        content.referenceId,
                        -1,
                        content.parentDeck ?: "",
                        emptyList(),
                        content.externalURL,
                        content.contentType,
                        teaserType = content.teaserType,
                        video = content.video
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is a 4 dp wide divider used as a vertical accent bar. Its height comes from the
        // row's intrinsic height, not from any size of its own.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(4.dp),
            color = colorResource(id = R.color.neutral_scale_300)
        )
        Spacer(modifier = Modifier.width(8.dp).wrapContentHeight())
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label block exists only when labelText is non-null. A teaser without it shows
            // just the headline and, optionally, the tag line.
            content.labelText?.let { labelText ->
                val labelTextColor = getColorIntFromName(color = content.labelTextColor)
                val labelColor = getColorIntFromName(color = content.labelColor)
                // The factory runs once per view, so label text and colours are applied again in
                // update until the breaking animation, which then switches them itself, has
                // started.
                AndroidView(factory = { context ->
                    val labelView = BreakingNewsLabel(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // View.setPadding takes raw pixels. These values therefore do not scale
                        // with screen density, unlike the dp padding on the row.
                        setPadding(16, 8, 16, 8)
                        // The TextView textSize setter interprets its float as sp. Taking .value
                        // of the same TextUnit used by the tag line keeps both texts at the same
                        // size.
                        textSize = FontSizes.xxSmall.value
                        text = labelText
                        maxLines = 1
                        setBackgroundColor(labelColor)
                        setTextColor(labelTextColor)
                        typeface = context.resources.getFont(R.font.tv2_medium)
                    }
                    labelView
                },
                update = { labelView ->
                    if (!hasStartedBreakingNewsAnimation.value) {
                        // These values repeat the factory's settings, so a recomposition with new
                        // teaser data still reaches the existing view.
                        labelView.text = labelText
                        labelView.setBackgroundColor(labelColor)
                        labelView.setTextColor(labelTextColor)
                    }
                    // The breaking animation is started only once per composition
                    if (content.isBreaking == true && !hasStartedBreakingNewsAnimation.value) {
                        // The flag is set before the animation starts. Because the update block
                        // reads this state, the write triggers another update pass, and in that
                        // pass both checks are false, so nothing is overwritten.
                        hasStartedBreakingNewsAnimation.value = true
                        // An isBreaking of null or false never gets here, because the check
                        // compares with true.
                        labelView.startBreakingAnimations(labelTextColor, labelColor)
                    }
                }, onRelease = { it.cancelAnimations() })
            }
            // A null headline renders as an empty Text rather than being omitted. Font size and
            // line height both derive from content.fontSize, so they stay proportional.
            Text(
                text = content.headline ?: "",
                color = Color(headlineColor),
                fontSize = getHeadlineFontSize(content.fontSize),
                fontFamily = tv2Bold,
                lineHeight = getHeadlineLineheight(content.fontSize)
            )
            // The 4 dp spacer sits inside the let block, so a missing tag line leaves no gap under
            // the headline.
            content.tagLine?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = it,
                    color = colorResource(id = R.color.neutral_scale_700),
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Regular
                )
            }
        }
    }
}

/**
 * This renders a sample e-sport teaser with a no-op click listener. Because addOwnBackgroundColor
 * is false, its backgroundColor is unused and the row is transparent. Because isBreaking is null,
 * the label shows without the animation.
 */
@Composable
fun ListItemNewsTeaserViewPreview() {
    ListItemNewsTeaserView(
        GenericNewsTeaser(
            contentType = ContentType.ARTICLE,
            viewItemType = ViewItemType.ImageLeftNewsTeaser,
            headlineColor = "ffffff",
            fontSize = FontSize.SMALL,
            fontStyle = FontStyle.BOLD,
            labelTextColor = "#000000",
            signatureColor = "#323232",
            headlineImage = "https://cms-images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=PUBLIC_KEY&accessToken=ACCESS_TOKEN",
            teaserType = null,
            isBreaking = null,
            headline = "Danskere forlader Flames - skifter til storhold",
            imageUrl = "https://cms-images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=PUBLIC_KEY&accessToken=ACCESS_TOKEN",
            breakingLifespan = null,
            breakingTimestamp = null,
            labelText = "E-SPORT",
            labelColor = "#0268f7",
            backgroundColor = "666666",
            referenceId = "7339cbeb0b14b58f3db99f1aa0e1b8fb32d121fc",
            hasBottomMargin = false,
            tagLine = "Det sedste ord: 'Lise Nørgaard'",
            signature = null,
            isFirstBreaking = null,
            breakingTearLineText = null,
            publishTime = 1654261836000,
            video = null,
            externalURL = null
        ),
        {},
        addOwnBackgroundColor = false
    )
}
