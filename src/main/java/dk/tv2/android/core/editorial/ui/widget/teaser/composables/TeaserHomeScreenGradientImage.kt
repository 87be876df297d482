/*
 * Draws a bundled black-gradient drawable with no content description. FillBounds stretches it to
 * the exact size the caller's modifier gives, ignoring the drawable's aspect ratio.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale

import dk.tv2.android.core.editorial.R

@Composable
fun TeaserHomeScreenGradientImage(modifier: GlanceModifier = GlanceModifier) {
    Image(
        provider = ImageProvider(R.drawable.widget_news_black_gradient),
        contentDescription = null,
        modifier = GlanceModifier.then(modifier),
        contentScale = ContentScale.FillBounds,
    )
}
