/*
 * Draws the image that getMainIcon resolves for the icon string, fitted within the bounds set by
 * the caller's modifier; nothing is emitted when getMainIcon returns null.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale

@Composable
internal fun WidgetIcon(
    icon: String,
    isTablet: Boolean,
    modifier: GlanceModifier = GlanceModifier,
) {
    icon.getMainIcon()?.let {
        Image(
            provider = ImageProvider(it),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    }
}
