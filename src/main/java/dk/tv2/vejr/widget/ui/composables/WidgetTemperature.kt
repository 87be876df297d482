/*
 * Shows a temperature string as one bold 36 sp text in the design system's primary text color,
 * exactly as passed, so any sign or degree mark must already be in the string.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import dk.tv2.android.core.designsystem.getTV2ColorScheme

@Composable
fun WidgetTemperature(temp: String, modifier: GlanceModifier = GlanceModifier) {
    // The caller's modifier goes straight to the text, so the parent sets its size and position.
    Text(
        text = temp,
        modifier = modifier,
        style = TextStyle(
            color = ColorProvider(getTV2ColorScheme(MaterialTheme).baseTextPrimary),
            fontSize = 36.sp,
            fontWeight = FontWeight.Bold,
        )
    )
}
