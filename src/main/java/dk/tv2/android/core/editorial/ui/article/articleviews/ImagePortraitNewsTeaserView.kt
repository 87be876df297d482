/*
 * Renders a tappable portrait news teaser as a vertical stack: a 3:4 image, a news label, a
 * headline and a tag line. ImagePortraitNewsTeaserView lays out the column with its padding,
 * background and click handling, then hands the image to TeaserImage and the headline to
 * TeaserHeadLine. Label and tag line are drawn by the shared NewsLabel and TagLineView, fed
 * straight from the same GenericNewsTeaser.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.getFont
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.TagLineView
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineFontSize

/**
 * Despite its name, imagePadding pads the whole column, so it insets the label and tag line as
 * well as the image, while textPadding reaches only the headline row.
 */
@Composable
fun ImagePortraitNewsTeaserView(
    content: GenericNewsTeaser,
    onClick: () -> Unit,
    textPadding: PaddingValues,
    imagePadding: PaddingValues,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {

    // Built from the teaser but not used further here
    ShowArticleData(
        content.referenceId,
        -1,
        content.parentDeck ?: "",
        emptyList(),
        content.externalURL,
        content.contentType,
        content.video,
        content.teaserType,
    )

    // Modifier order sets the geometry. The first 12dp top padding sits outside the background as
    // an uncoloured gap, and the second 12dp and imagePadding sit inside it. The caller's modifier
    // acts only on the inset area. Because clickable comes last, taps register only inside all of
    // this padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(backgroundColor)
            .padding(top = 12.dp)
            .padding(imagePadding)
            .then(modifier)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //Image Teaser
        TeaserImage(content)
        //Label
        NewsLabel(
            label = content.label,
            isBreaking = content.isBreaking == true,
            isLive = content.isLive == true
        )
        Spacer(Modifier.height(8.dp))
        //Headline
        TeaserHeadLine(content, textPadding)
        Spacer(Modifier.height(16.dp))
        //Tag Line
        TagLineView(
            text = content.tagLine,
            color = content.tagLineColor,
            icon = content.tagLineIcon,
            time = content.time
        )
    }
}

@Composable
private fun TeaserImage(teaser: GenericNewsTeaser) {
    // The 0.75 ratio makes the box taller than wide. A 360dp-wide teaser gets a 480dp-high image
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f),
        contentAlignment = Alignment.TopStart
    ) {
        // The portrait placeholder shows while the image loads, and a transparent drawable
        // replaces it on failure, so a broken image leaves an empty 3:4 gap. Fit scales the image
        // whole into the box, so an image with a different ratio is letterboxed rather than
        // cropped.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(teaser.image)
                .error(FallbackImage.TRANSPARENT)
                .placeholder(FallbackImage.PLACEHOLDER_PORTRAIT)
                .build(),
            contentDescription = teaser.headline,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(0.75f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun TeaserHeadLine(teaser: GenericNewsTeaser, values: PaddingValues) {
    // The headline colour arrives as a name and is mapped to an int. Color(Int) below reads that
    // int as ARGB.
    val color = getColorIntFromName(teaser.headlineColor)

    // The row applies the caller's text padding plus an extra 6dp at the end, which keeps the
    // headline off the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(values)
            .padding(end = 6.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null headline renders as empty text, so the row stays in place. Size and font family
        // both come from the teaser's own fields.
        Text(
            text = teaser.headline ?: "",
            color = Color(color),
            fontSize = getHeadlineFontSize(teaser.fontSize),
            fontFamily = teaser.fontStyle.getFont()
        )
    }
}
