/*
 * Renders optional text as a single-line bold chip at the start of a full-width box. Missing
 * colours fall back to a black background with white text.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

@Composable
fun TeaserHomeScreenLabel(
    text: String?,
    containerColor: Color?,
    contentColor: Color?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // Null text renders nothing at all, not even the empty box.
    if (text == null) return

    // The box takes the full width and the caller's modifier, while the Text keeps its own size.
    // Its background therefore covers only the text and its 9 by 3 dp padding.
    Box(
        modifier = GlanceModifier.fillMaxWidth().then(modifier),
    ) {
        // maxLines = 1 keeps the label to one line, however long the text is.
        Text(
            modifier =
                GlanceModifier
                    .padding(
                        horizontal = 9.dp,
                        vertical = 3.dp,
                    ).background(containerColor ?: Color.Black),
            style =
                TextStyle(
                    color = ColorProvider(contentColor ?: Color.White),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                ),
            text = text,
            maxLines = 1,
        )
    }
}
