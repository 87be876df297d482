/*
 * Renders an editorial banner item as a tappable card: a 100dp image area with a cropped
 * background and a centred logo on top, then a row holding a small icon button and the headline.
 * Tapping the card or the button hands the whole ViewItemBanner back through onBannerClick, and
 * the view does no navigation of its own. A preview composable builds a sample banner to show the
 * layout.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner

@Composable
internal fun GenericBannerView(
    content: ViewItemBanner,
    onBannerClick: (ViewItemBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two padding calls add up, so the card has 12dp on the top and sides and 24dp at the
    // bottom. Because clickable comes after the padding, the touch area is the inner content only
    // and leaves out that outer margin.
    Column(
        modifier = modifier
            .padding(12.dp)
            .padding(bottom = 12.dp)
            .clickable {
                // The whole item is passed back, so the caller can read any of its fields to
                // decide what to do.
                onBannerClick(content)
            },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Children of a Box are drawn in order, so the logo below paints over the background.
        Box(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Crop scales the image to cover the full 100dp box and trims whatever overflows.
            AsyncImage(
                model = content.backgroundImageURL,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Fit keeps the logo's whole shape within 80dp of height, and the Box centres it.
            AsyncImage(
                model = content.logoURL,
                contentDescription = null,
                modifier = Modifier
                    .height(80.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Calls the same callback with the same item as the card's own click.
            IconButton(
                onClick = {
                    onBannerClick(content)
                },
                modifier = Modifier.size(24.dp),
            ) {
            }
            Text(
                text = content.headline,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontFamily = tv2Medium,
                fontSize = FontSizes.small,
            )
        }
    }
}

@Preview
@Composable
private fun GenericBannerViewPreview() {
    // Sample data for the preview only. description and action are set but the view shows neither.
    val banner = ViewItemBanner(
        viewType = EditorialViewItemType.GenericBanner,
        referenceId = "tkEhNhTT",
        action = "dk.tv2.sportscenter://section?id=1608",
        logoURL = "https://assets.example/sport/vuelta_2023/banners/vuelta_logo_7.png",
        backgroundImageURL = "https://static.example/sport/vuelta_2023/banners/vuelta_2023_bg.png",
        headline = "Vuelta a España",
        description = "Få det seneste nyt fra Vuelta a España.",
    )

    // Passes a no-op callback, so taps do nothing in the preview.
    GenericBannerView(banner, {})
}
