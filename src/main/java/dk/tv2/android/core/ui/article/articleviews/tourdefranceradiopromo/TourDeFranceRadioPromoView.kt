/*
 * Renders a promo card for a Tour de France stage radio broadcast from the values a
 * TourDeFranceRadioPromoViewModel exposes, and a preview that builds sample content. The card
 * stacks a grey bar, a yellow fill sized by viewModel.distanceLeftInPercentage, the stage image
 * and two labels in one 100dp box. A row below shows stop, start or countdown text depending on
 * viewModel.currentRadioState. Tapping anywhere inside the card's padding sends the tap to
 * viewModel.onPromoClicked.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * The width defaults to the current screen width in dp, so a caller placing the card in a narrower
 * container must pass its own width.
 */
@Composable
public fun TourDeFranceRadioPromoView(
    viewModel: TourDeFranceRadioPromoViewModel,
    width: Dp = LocalConfiguration.current.screenWidthDp.dp,
) {
    // Padding is applied after width, so the content gets the width minus 24dp, for example 360dp
    // becomes 336dp. Clickable comes after padding, so taps on the 12dp margin are not handled.
    Column(
        modifier = Modifier
            .width(width)
            .padding(12.dp)
            .clickable { viewModel.onPromoClicked() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children of this box are drawn in declaration order, each on top of the previous one:
        // grey track, yellow fill, image, then labels.
        Box(
            modifier = Modifier
                .height(100.dp)
                .background(colorResource(id = R.color.neutral_scale_100)),
        ) {
            // fillMaxWidth takes a fraction of the available width, so a value of 0.25 colours a
            // quarter of the track yellow. The fraction comes straight from the view model, so its
            // range is whatever the view model supplies.
            Box(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth(viewModel.distanceLeftInPercentage)
                    .background(colorResource(id = R.color.tdf_yellow)),
            )
            // The stage image is drawn over the yellow fill. FillBounds scales it to its bounds
            // without keeping the aspect ratio.
            AsyncImage(
                model = viewModel.stageImageUrl,
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )

            // fillMaxSize makes this label column cover the whole 100dp box, so the text is placed
            // from the box's top-left corner.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.tour_radio),
                    modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                    color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                    fontSize = FontSizes.small,
                    fontFamily = tv2Bold,
                )

                Text(
                    text = stringResource(id = R.string.listen_to_this_stage),
                    modifier = Modifier.padding(start = 12.dp, top = 6.dp),
                    color = colorResource(id = R.color.neutral_scale_700),
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Medium,
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The branch is chosen from the state value read during composition. Any state not
            // listed falls through to the empty branch, which leaves the row empty.
            when (viewModel.currentRadioState.value) {
                // While playing, the row offers a stop action; the tap itself is still handled by
                // the card's clickable.
                TourDeFranceRadioPromoViewModel.Companion.RadioState.PLAYING -> {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.motor_button_stop_black),
                        contentDescription = "black motor button icon",
                        tint = Color.Unspecified,
                    )

                    Text(
                        text = "Stop radio",
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                        fontSize = FontSizes.xSmall,
                        fontFamily = tv2Medium,
                        textAlign = TextAlign.Start,
                    )
                }
                // When not playing, the row shows the play icon and a start label instead.
                TourDeFranceRadioPromoViewModel.Companion.RadioState.NOT_PLAYING -> {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.motor_button_play_black),
                        contentDescription = "black motor button icon",
                        tint = Color.Unspecified,
                    )

                    Text(
                        text = "Start radio",
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                        fontSize = FontSizes.xSmall,
                        fontFamily = tv2Medium,
                        textAlign = TextAlign.Start,
                    )
                }
                // Before and after the broadcast, no icon is shown. The row shows only the view
                // model's startsIn text.
                TourDeFranceRadioPromoViewModel.Companion.RadioState.PRE_BROADCAST,
                TourDeFranceRadioPromoViewModel.Companion.RadioState.POST_BROADCAST,
                -> {
                    Text(
                        text = viewModel.startsIn,
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                        fontSize = FontSizes.xSmall,
                        fontFamily = tv2Medium,
                        textAlign = TextAlign.Start,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Preview entry point for the design tools; it renders nothing itself.
 */
@Preview
@Composable
public fun TourDeFranceRadioPromoViewPreview() {
    // The sample has distance equal to distanceToDo, both 182.
    TourDeFranceRadioPromoContent(
        referenceId = "92b5db89950544c0a2f6d92d83e566dd",
        viewType = ViewItemType.TourDeFranceRadioPromo,
        startDate = 1686555034000L,
        endDate = 1686559234000L,
        stageImageURL = "https://media.example/sport/tdf2023/radio/TDF23_ET-01.png",
        distance = 182,
        distanceToDo = 182,
        action = "dk.tv2.sportscenter://launchradio",
    )

    // The listener takes a content item and does nothing with it.
    val promoClickListener = { content: TourDeFranceRadioPromoContent -> }
}
