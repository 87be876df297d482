/*
 * Draws a tappable promo card for a radio stream: a 100dp banner whose background is an image
 * loaded from the teaser's stage image URL, overlaid with two labels, then a spacer and a row with
 * a play icon and caption. The single click handler sits on the outer Column, so a tap anywhere on
 * the card calls the callback. The two preview functions render the row alone and the full card
 * with sample data.
 */
package dk.tv2.android.core.ui.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint
import dk.tv2.android.core.domain.entity.teaser.TourRadioTeaser
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * Of the teaser, only stageImageURL is read; every text shown comes from string resources, not
 * from content.
 */
@Composable
fun RadioPromoView(content: TourRadioTeaser, onRadioButtonClick: () -> Unit) {
    Column(
        Modifier
            .clickable {
                // No child has its own clickable modifier, so taps on the banner, labels or play
                // icon all land here.
                onRadioButtonClick.invoke()
            }
            .background(MaterialTheme.coreCustomColorScheme.baseNavigationBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box stacks its children in declaration order, so the image is drawn first and both
        // labels paint on top of it.
        Box(
            Modifier
                .background(colorResource(id = R.color.tdf_background_etape))
                .height(100.dp)
                .fillMaxWidth(),
        ) {
            // Size.ORIGINAL asks Coil for the full-size bitmap instead of one sized to the view.
            // FillBounds then stretches it to the 100dp box and ignores its aspect ratio. While
            // loading, the transparent placeholder lets the box's colour show through; on failure
            // the square fallback appears instead.
            Image(
                painter =
                rememberAsyncImagePainter(
                    model =
                    ImageRequest.Builder(LocalContext.current).data(content.stageImageURL)
                        .size(Size.ORIGINAL)
                        .error(FallbackImage.PLACEHOLDER_SQUARE)
                        .placeholder(FallbackImage.TRANSPARENT)
                        .build(),
                ),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                alignment = Alignment.Center,
            )

            // With no align modifier, the label sits at the Box's top-start corner, offset 12dp in
            // and 16dp down.
            Text(
                // TDF Bold
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp),
                text = stringResource(id = R.string.tour_radio),
                fontSize = FontSizes.small,
                fontFamily = tv2Bold,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            )

            // Centering the label vertically, with the extra top padding, places it below the
            // first label at the top.
            Text(
                // TDF Medium
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp, top = 6.dp),
                text = stringResource(id = R.string.listen_to_this_stage),
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Medium,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            )
        }

        // Gives 8dp between the banner's bottom edge and the play row.
        Spacer(modifier = Modifier.height(8.dp))

        PlayRow()
    }
}

@Composable
fun PlayRow() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Coil loads a local drawable resource id here, not a URL. The empty description gives the
        // icon no spoken label.
        AsyncImage(
            model = R.drawable.motor_button_play_black,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(32.dp),
            contentDescription = "",
        )
        // The label has no click handler of its own, so taps on it reach the outer Column's
        // click handler.
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.start_radio),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
            color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
        )
    }
}

/**
 * Previews the play row alone, outside the card's background and click handler.
 */
@Composable
@Preview
fun PlayRowPreview() {
    PlayRow()
}

@Composable
@Preview(backgroundColor = 0x00000000, showBackground = true)
private fun RadioPromoViewPreview() {
    // Sample teaser built from positional constructor arguments; the card uses only the stage
    // image URL among them.
    val content =
        TourRadioTeaser(
            "2568587",
            "",
            ReferenceType.TOUR_RADIO_PROMO.name,
            TeaserCellTypeHint.RADIO_PROMO,
            186,
            182,
            1686130426000L,
            "this is an action",
            1686126226000L,
            "https://apps.broadcaster.example/sport/tdf2023/radio/TDF23_ET-01.png",
            "https://stream-cdn.example/__a/radio/__cl/cg:live/__c/regional_channel/__op/unencrypted/__f/index.m3u8",
        )
    // An empty callback keeps taps in the preview from doing anything.
    RadioPromoView(content = content, onRadioButtonClick = {})
}
