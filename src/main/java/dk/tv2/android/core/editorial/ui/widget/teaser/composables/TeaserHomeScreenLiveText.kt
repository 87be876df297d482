/*
 * Renders a teaser's optional live marker and text inside a Glance app widget. The public entry
 * point picks a row layout when inline, or a column otherwise, and passes its modifier on to that
 * container. Both layouts draw the pulse image before the text. Each child draws nothing when its
 * input is absent, so with isLive false and text null only an empty container is emitted.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import dk.tv2.android.core.editorial.R

@Composable
fun TeaserHomeScreenLiveText(
    text: String?,
    isLive: Boolean?,
    textStyle: TextStyle,
    isInline: Boolean,
    modifier: GlanceModifier = GlanceModifier,
) {
    if (isInline) {
        GlanceLiveTextRow(
            modifier = GlanceModifier.then(modifier),
            isLive = isLive,
            text = text,
            textStyle = textStyle
        )
    } else {
        GlanceLiveTextColumn(
            modifier = GlanceModifier.then(modifier),
            isLive = isLive,
            text = text,
            textStyle = textStyle
        )
    }
}

@Composable
private fun GlanceLiveTextColumn(
    isLive: Boolean?,
    text: String?,
    textStyle: TextStyle,
    modifier: GlanceModifier = GlanceModifier,
) {
    Column(
        modifier = GlanceModifier.then(modifier),
        horizontalAlignment = Alignment.Horizontal.Start,
    ) {
        // In the column, the icon sits above the text, and the text's 4dp top padding separates
        // the two.
        LiveImage(
            isLive = isLive,
        )
        LiveText(
            text = text,
            style = textStyle,
            modifier = GlanceModifier.padding(top = 4.dp)
        )
    }
}

@Composable
private fun GlanceLiveTextRow(
    isLive: Boolean?,
    text: String?,
    textStyle: TextStyle,
    modifier: GlanceModifier = GlanceModifier,
) {
    Row(
        modifier = GlanceModifier.then(modifier),
        verticalAlignment = Alignment.Vertical.Top,
        horizontalAlignment = Alignment.Horizontal.Start,
    ) {
        // The row is top-aligned, so this 6dp top padding moves the 20dp icon down from the row's
        // top edge, level with the first text line.
        LiveImage(
            isLive = isLive,
            modifier = GlanceModifier.padding(top = 6.dp)
        )
        LiveText(
            text = text,
            style = textStyle,
            modifier = GlanceModifier.padding(start = 4.dp)
        )
    }
}

@Composable
private fun LiveImage(
    isLive: Boolean?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // Null is treated the same as false, so only an explicit true shows the icon.
    if (isLive != true) return
    // The fixed 20dp size is applied first, and the caller's modifier is chained after it.
    Image(
        modifier = GlanceModifier
            .size(size = 20.dp)
            .then(modifier),
        provider = ImageProvider(R.drawable.widget_news_teaser_live_pulse),
        contentDescription = "Live",
    )
}

@Composable
private fun LiveText(
    text: String?,
    style: TextStyle,
    modifier: GlanceModifier = GlanceModifier,
) {
    // Only null is skipped; an empty string still produces a Text element.
    if (text == null) return
    // The text fills the remaining width and wraps, and anything beyond three lines is cut off.
    Text(
        modifier = GlanceModifier
            .fillMaxWidth()
            .then(modifier),
        maxLines = 3,
        text = text,
        style = style,
    )
}
