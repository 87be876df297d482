/*
 * Draws one widget row with the wind on the left and, when known, precipitation on the right. Each
 * group is a 16 dp icon, a value in the primary text color and a smaller unit label in neutral500.
 * The wind icon comes from getWindIcon, so the arrow follows windRotation and switches to the
 * alert drawable at higher speeds. The text colors come from getTV2ColorScheme, read from
 * MaterialTheme at each use.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.vejr.R

@Composable
fun WidgetRowDescription(
    windSpeed: Int,
    windRotation: Double,
    precipitation: Double?,
    modifier: GlanceModifier = GlanceModifier
) {
    // The caller's modifier is chained after the fixed 16 dp padding, full width and 15 dp height,
    // so it adds to those settings.
    Row(
        modifier = GlanceModifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(15.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each group gets defaultWeight, so the two groups share the width equally. When
        // precipitation is null, the wind group is the only weighted child and takes the whole
        // width.
        Row(
            modifier = GlanceModifier.defaultWeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                provider = ImageProvider(getWindIcon(windSpeed, windRotation)),
                contentDescription = null,
                modifier = GlanceModifier.size(16.dp)
            )
            Text(
                text = windSpeed.toString(),
                style = TextStyle(
                    color = ColorProvider(getTV2ColorScheme(MaterialTheme).baseTextPrimary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
            Text(
                text = " m/s",
                style = TextStyle(
                    color = ColorProvider(getTV2ColorScheme(MaterialTheme).neutral500),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
        }
        // Only a null value hides the precipitation group, so zero is still shown as "0.0".
        if(precipitation != null) {
        Row(
            modifier = GlanceModifier.defaultWeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same rain_above_zero icon is used whatever the amount.
            Image(
                provider = ImageProvider(R.drawable.rain_above_zero),
                contentDescription = null,
                modifier = GlanceModifier.size(16.dp)
            )
            // Double.toString shows the value unrounded, so 1.5 shows as "1.5" and 2.0 as "2.0".
            Text(
                text = precipitation.toString(),
                style = TextStyle(
                    color = ColorProvider(getTV2ColorScheme(MaterialTheme).baseTextPrimary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
            Text(
                text = " mm",
                style = TextStyle(
                    color = ColorProvider(getTV2ColorScheme(MaterialTheme).neutral500),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
        }
        }
    }
}
