/*
 * Builds the top block of a feature article in Compose. A full-width hero shows a looping video
 * when a video URL is present and an async-loaded image otherwise. A black gradient and then the
 * label, headline and display date are drawn over the media, ordered by z-index. Below the hero
 * comes an optional author block, and author clicks go to the caller's onClick. The label is a
 * classic Android view hosted through AndroidView, with its colors parsed from strings before the
 * view is built, and a preview feeds sample content through the app theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.domain.entity.article.EditorialFeatureTopContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.body2XS
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.theme.heading2XL
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel
import dk.tv2.android.core.ui.video.ui.videoplayer.LoopingPlayer

/**
 * onClick is used only by the author block; the hero itself handles no clicks.
 */
@Composable
internal fun FeatureTopView(
    content: EditorialFeatureTopContent,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // zIndex sets the drawing order here, so the order in which the children are declared does
        // not matter. The media is at the default 0, the gradient at 1 and the text column at 2.
        // The gradient uses matchParentSize, so it takes the size that the media gives the Box and
        // adds none of its own.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Dark gradient layered between the media and the texts
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                                0f to Color.Transparent,
                                0.75f to Color.Black.copy(alpha = 0.5f),
                                1f to Color.Black,
                            )
                        )
                    )
            )
            // A null, empty or whitespace-only video URL falls back to the image.
            if (content.videoUrl.isNullOrBlank()) {
                FeatureTopViewImage(content.highResolutionUrl.toString())
            } else {
                FeatureTopViewVideo(content.videoUrl.toString())
            }

            // The column is aligned to the bottom, where the gradient reaches solid black, so the
            // white text sits on the darkest part.
            Column(modifier = Modifier
                .zIndex(2f)
                .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The label is drawn in every case, unlike the headline and date below, which are
                // skipped when blank.
                FeatureTopViewLabel(
                    label = content.label,
                    labelColor = content.labelColor,
                    labelTextColor = content.labelTextColor
                )
                Spacer(modifier = Modifier.height(12.dp))
                if (content.headline.isNotBlank()) {
                    FeatureTopViewTitle(text = content.headline)
                }
                if (!content.displayDate.isNullOrBlank()) {
                    FeatureTopViewDate(text = content.displayDate.toString())
                }
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        // When authors is null, no author block is shown, but both spacers remain, leaving 16 + 8
        // = 24dp under the hero.
        content.authors?.let { author ->
            AuthorContentView(
                content = author,
                onClick = onClick,
                modifier = Modifier.padding(articleOuterPadding)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun FeatureTopViewVideo(videoUrl: String) {
    // The Box fixes the video's height from its width: 1.78 is about 16:9, so a 360dp width gives
    // 360 / 1.78 ≈ 202dp whatever the player itself measures.
    Box(
        modifier = Modifier
            .zIndex(0f)
            .fillMaxWidth()
            .aspectRatio(1.78f),
        contentAlignment = Alignment.TopStart,
    ) {
        LoopingPlayer(videoUrl = videoUrl)
    }
}

@Composable
private fun FeatureTopViewDate(text: String) {
    // Only vertical padding of 8dp is set, so the date's horizontal position comes from the parent
    // column's centering.
    Text(
        text = text,
        modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        color = colorResource(id = R.color.white),
        fontFamily = tv2Regular,
        style = MaterialTheme.typography.body2XS
    )
}

@Composable
private fun FeatureTopViewTitle(text: String) {
    // The explicit 32.sp lineHeight overrides the line height that heading2XL carries, so
    // multi-line headlines keep that spacing.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 8.dp),
        color = MaterialTheme.coreCustomColorScheme.neutralWhite,
        fontFamily = tv2Bold,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp,
        style = MaterialTheme.typography.heading2XL
    )
}

@Composable
private fun FeatureTopViewLabel(label: String, labelColor: String, labelTextColor: String) {
    // Both colors are parsed during composition, outside the factory, and the lambda captures the
    // resulting ints.
    val labelTextColorInt = getColorIntFromName(labelTextColor)
    val labelColorInt = getColorIntFromName(labelColor)
    // AndroidView runs the factory when it creates the view. All label text and styling is set
    // inside it, and no update block is given.
    AndroidView(
        factory = { context ->
            BreakingNewsLabel(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // View.setPadding takes raw pixels, not dp: 16 on the left and right, 8 on the top
                // and bottom.
                setPadding(16, 8, 16, 8)
                textSize = FontSizes.xxSmall.value
                text = label
                // A single line keeps the label from wrapping in the narrow space over the media.
                maxLines = 1

                setBackgroundColor(labelColorInt)
                setTextColor(labelTextColorInt)
                // Resources.getFont is an API 26 call.
                typeface = context.resources.getFont(R.font.tv2_medium)
            }
        }
    )
}

@Composable
private fun FeatureTopViewImage(imageUrl: String) {
    // The Context for the Coil ImageRequest comes from the composition.
    val context = LocalContext.current
    // The request shows a transparent placeholder while the image loads and a landscape fallback
    // image if loading fails. FillWidth on both the painter and the Image scales the picture to
    // the full width while keeping its aspect ratio, so the hero's height follows the image.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentScale = ContentScale.FillWidth,
        ),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Preview("FeatureTopView", showBackground = true)
@Composable
fun FeatureTopViewPreview() {
    // videoUrl is null here, so the preview takes the image branch. The two authors exercise the
    // author block with their joining strings.
    val featureTopArticleData = EditorialFeatureTopContent(
        viewItemType = ViewItemType.FeatureTopArticle,
        authors = EditorialAuthorContent(
            ViewItemType.AuthorArticle,
            listOf(
                Author(
                    "https://profiles.example/profil/anna-holm",
                    "Anna Holm",
                    "af "
                ),
                Author(
                    "https://profiles.example/profil/peter-lund",
                    "Peter Lund",
                    " & "
                )
            )
        ),
        dateCreated = 1567683701000L,
        displayDate = "5. sep. 2019, 13:41, Opd. 23. jun. 2022, 09:38",
        headline = "Portræt: 'Højrefløjsdronningen' blev opdraget til ikke at stikke næsen for langt frem",
        label = "Politik",
        labelColor = "#d21e1e",
        datePublished = 1655969892000L,
        videoUrl = null,
        highResolutionUrl = "https://images.example/users/" +
                "editorial/images/53d204b8-2d1f-4628-af79-0fd0dd932f79.jpg" +
                "?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        lowResolutionUrl = "https://images.example/users/" +
                "editorial/images/53d204b8-2d1f-4628-af79-0fd0dd932f79.jpg" +
                "?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D2048&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        labelTextColor = "#000000"
    )
    // The theme wrapper is needed so that coreCustomColorScheme and the custom typography styles
    // used above resolve.
    CorelibrariesTheme {
        Surface {
            FeatureTopView(
                content = featureTopArticleData,
                onClick = {},
            )
        }
    }
}
