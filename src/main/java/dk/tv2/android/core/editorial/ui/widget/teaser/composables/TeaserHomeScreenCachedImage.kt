/*
 * Shows a widget teaser image from a locally cached file rather than from the URL itself. Each
 * call hands the URL and this widget's id to a background worker, then looks in the widget's
 * Preferences state under a key built from the URL. When a file URI is stored there, it is drawn
 * cropped to fill the modifier's bounds.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.currentState
import androidx.glance.layout.ContentScale

import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidget
import dk.tv2.android.core.editorial.ui.widget.teaser.image.TeaserHomeScreenWidgetImageWorker
import dk.tv2.android.core.editorial.ui.widget.teaser.image.getTeaserHomeScreenWidgetImageProvider

@Composable
fun TeaserHomeScreenCachedImage(
    url: String?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // A null URL neither starts the worker nor draws anything.
    if (url == null) return
    // The request is started before the state lookup, so a missing cache entry still starts the
    // worker.
    ImageRequestEffect(url)

    // Nothing is shown until the worker has stored the cached image URI in the widget state.
    val key = TeaserHomeScreenWidget.getUriKey(url)
    val fileUri = currentState<Preferences>()[key] ?: return

    Image(
        provider = getTeaserHomeScreenWidgetImageProvider(fileUri),
        contentDescription = null,
        modifier = GlanceModifier.then(modifier),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun ImageRequestEffect(url: String) {
    val context = LocalContext.current
    val glanceId = LocalGlanceId.current
    // Keyed on the URL, so recomposing with the same URL does not enqueue again, while a new URL
    // launches a fresh request.
    LaunchedEffect(url) {
        TeaserHomeScreenWidgetImageWorker.enqueue(context, url, glanceId)
    }
}
