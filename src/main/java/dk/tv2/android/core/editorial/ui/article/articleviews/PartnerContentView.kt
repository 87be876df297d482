/*
 * Compose view that credits a partner under partner content. Coil loads the logo asynchronously
 * and recolours it to the theme's primary text colour, so the logo's own colours never show. The
 * text under the logo carries the only click handler, and with the default onLinkClick a tap does
 * nothing.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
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
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPartnerContent

/**
 * "In cooperation with" line for partner content: the partner's logo, tinted with one theme
 * colour, above the partner's name. Tapping the line hands the partner's URL to onLinkClick.
 */
@Composable
fun PartnerContentView(
    content: EditorialPartnerContent,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 10dp gap above the logo; the column has no other top padding.
        Spacer(modifier = Modifier.height(10.dp))
        // While the logo loads, the transparent fallback keeps the slot empty, and a failed load
        // shows the landscape placeholder, which the tint also recolours. FillHeight scales the
        // logo to the fixed 32dp height and lets its width follow its aspect ratio, so wide and
        // narrow logos share one height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.imageURL)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = "${content.title} logo",
            modifier = Modifier.height(32.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.TV2ColorScheme.baseTextPrimary),
        )
        // Padding comes before clickable, so the 8dp around the text is not part of the tap area.
        Text(
            text = "I samarbejde med ${content.title}",
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontFamily = tv2Regular,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(8.dp)
                .clickable { onLinkClick(content.url) },
        )
    }
}
