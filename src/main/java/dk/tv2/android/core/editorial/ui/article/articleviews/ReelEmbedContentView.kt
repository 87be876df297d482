/*
 * Compose view for a single reel embed in an article. The whole column, padding included, is the
 * tap target and passes the unchanged item to onReelEmbedClick. The view itself keeps no state.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialReelEmbedContent

/**
 * One reel embedded in an article: its portrait poster and headline. A tap hands the embed to
 * onReelEmbedClick, which opens the reel list (an embed without a video is ignored there).
 */
@Composable
fun ReelEmbedContentView(
    item: EditorialReelEmbedContent,
    onReelEmbedClick: (EditorialReelEmbedContent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so taps on the 12dp side margins and 8dp vertical margins
    // also count.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onReelEmbedClick(item) }
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .then(modifier),
    ) {
        // The URL goes to Coil as given; loading shows nothing and a failed load shows the
        // portrait placeholder. The poster fills the width at 9:16, so a 360dp column minus 24dp
        // padding gives 336dp wide and about 597dp tall.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .error(FallbackImage.PLACEHOLDER_PORTRAIT)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = item.headline,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f),
        )
        Text(
            text = item.headline,
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
