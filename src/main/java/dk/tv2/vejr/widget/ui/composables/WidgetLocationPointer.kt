/*
 * Shows the location name as a single text inset 16dp from the start and top, in the design
 * system's primary text colour at 20sp medium weight.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import dk.tv2.android.core.designsystem.TV2ColorScheme

@Composable
internal fun WidgetLocationPointer(
    locationName: String,
    modifier: GlanceModifier = GlanceModifier,
) {
    // The fixed 16dp start and top padding is applied before the caller's modifier, so any padding
    // the caller adds stacks inside this inset rather than replacing it.
    Text(
        text = locationName,
        modifier = GlanceModifier
            .padding(start = 16.dp, top = 16.dp)
            .wrapContentHeight()
            .then(modifier),
        style = TextStyle(
            color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        ),
    )
}
