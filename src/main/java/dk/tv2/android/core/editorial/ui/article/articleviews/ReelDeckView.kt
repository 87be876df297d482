/*
 * Compose view for a horizontal deck of reels inside an article. ReelDeckView resolves one context
 * string for the whole deck, then draws the title and a LazyRow. Each ReelDeckItem gets a click
 * lambda that calls onReelClick with its reel and that resolved context. ReelDeckItem only draws
 * one fixed-width poster and its text.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ReelDeckContent
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * A deck of reels: the deck's title above a horizontal row of portrait posters. A tap hands the
 * reel and the reel context on, the deck's own context first, else the page's reelContext.
 */
@Composable
fun ReelDeckView(
    content: ReelDeckContent,
    reelContext: String?,
    onReelClick: (CoreVideo, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is resolved once for all reels: a deck context of "a" wins over a page
    // reelContext of "b", and with both null it is an empty string.
    val context = content.context ?: reelContext.orEmpty()
    // The background is applied before the vertical padding, so the deck colour also fills the
    // 12dp above and below. A null from getComposeColor falls back to the theme background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getComposeColor(content.backgroundColor) ?: MaterialTheme.TV2ColorScheme.background)
            .padding(vertical = 12.dp)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = content.title,
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        // contentPadding, unlike padding, lets posters scroll through the 12dp edge gap instead of
        // being clipped at it.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each reel's uuid is its item key, so uuids must be unique within one deck; Compose
            // lazy lists reject duplicate keys.
            items(content.reels, key = { it.uuid }) { reel ->
                ReelDeckItem(reel = reel, onClick = { onReelClick(reel, context) })
            }
        }
    }
}

@Composable
private fun ReelDeckItem(reel: CoreVideo, onClick: () -> Unit) {
    // A fixed 128dp width with the 9:16 image below gives a poster about 227.6dp tall (128 × 16 ÷
    // 9).
    Column(
        modifier = Modifier
            .width(128.dp)
            .clickable(onClick = onClick),
    ) {
        // The poster is preferred, and the reel's image is used only when poster is null.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(reel.poster ?: reel.image)
                .error(FallbackImage.PLACEHOLDER_PORTRAIT)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = reel.headline ?: reel.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f),
        )
        // Headline first, then title, then an empty string. Long text stops after two lines with
        // an ellipsis.
        Text(
            text = reel.headline ?: reel.title.orEmpty(),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
