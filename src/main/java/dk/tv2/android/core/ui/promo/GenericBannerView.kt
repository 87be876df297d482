/*
 * Renders a promotional banner card from a ViewItemBanner: a 100dp image area with a remote
 * background and a logo on top, followed by a row holding a small icon button and the headline.
 * The whole card and the icon button both pass the same banner to onBannerClick, so the caller
 * decides what a tap does. Both remote images load asynchronously through Coil painters created at
 * the start of composition. A preview function renders the card with sample data.
 */
package dk.tv2.android.core.ui.promo

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

@Composable
fun GenericBannerView(
    content: ViewItemBanner,
    onBannerClick: (ViewItemBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The painter is remembered across recompositions for the same URL, and the image appears once
    // its load completes.
    val backgroundPainter = rememberAsyncImagePainter(content.backgroundImageURL)
    val logoPainter = rememberAsyncImagePainter(content.logoURL)
    // The two padding calls add up, giving 12dp on the top and sides and 24dp at the bottom.
    // Because clickable comes after the padding, only the inner content area responds to taps,
    // while the background still fills the padded border.
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.neutral100)
            .padding(12.dp)
            .padding(bottom = 12.dp)
            .clickable {
                onBannerClick(content)
            },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Children are drawn in declaration order, so the logo is painted over the background, and
        // both are centred.
        Box(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {

            // Crop scales the background to cover the whole 100dp box, trimming edges when the
            // aspect ratios differ.
            Image(
                painter = backgroundPainter,
                contentDescription = "Background image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Fit keeps the logo's proportions within 80dp of height, which leaves about 10dp
            // above and below inside the 100dp box.
            Image(
                painter = logoPainter,
                contentDescription = "Logo",
                modifier = Modifier.height(80.dp),
                contentScale = ContentScale.Fit
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The button handles its own click, separately from the card's clickable, and calls
            // the same callback.
            IconButton(
                onClick = {
                    onBannerClick(content)
                },
                modifier = Modifier
                    .size(24.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_motor_button_blue),
                    contentDescription = "Knap"
                )
            }

            Text(
                text = content.headline,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
            )

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GenericBannerViewPreview() {
    // The click callback does nothing here, so the preview only shows the layout.
    GenericBannerView(
        content = ViewItemBanner(
            viewItemType = ViewItemType.GenericBanner,
            backgroundColor = "tkEhNhTT",
            backgroundURL = "dk.tv2.sportscenter://section?id=1608",
            logoURL = "https://apps.bannerapi.example/sport/vuelta_2023/banners/vuelta_logo_7.png",
            backgroundImageURL = "https://apps.bannercdn.example/sport/vuelta_2023/banners/vuelta_2023_bg.png",
            headline = "Vuelta a España",
            text = "Få det seneste nyt fra Vuelta a España."
        ),
        onBannerClick = { }
    )
}
