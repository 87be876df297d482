/*
 * Renders a right-aligned Glance widget column of weather readings: a wind row that is always
 * shown, then a precipitation row and a UV row that appear only when their values are non-null.
 * Each row fills the width, pushes its contents to the end and centres them vertically, pairing a
 * small icon with a value in the primary text colour. The wind and UV rows add a unit suffix in
 * the muted neutral500 colour. The wind and UV icons come from getWindIcon and getUvIcon, which
 * map the raw readings to drawable resources. Nothing is stored, so the output depends only on the
 * arguments.
 */
package dk.tv2.vejr.widget.ui.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.vejr.R

@Composable
fun WidgetColumnDescription(
    windSpeed: Int,
    windRotation: Double,
    uvIcon: String?,
    uvIndex: String?,
    precipitation: Double?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // Alignment.End on the column keeps the rows flush right, and each row repeats End so that
    // rows of different widths line up on the same edge.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The wind icon is chosen from both speed and rotation, so a change to either one can
            // swap the drawable. It is 14.dp, smaller than the 16.dp icons in the other rows.
            Image(
                provider = ImageProvider(getWindIcon(windSpeed, windRotation)),
                contentDescription = null,
                modifier = GlanceModifier.size(14.dp)
            )
            Text(
                text = windSpeed.toString(),
                style = TextStyle(
                    color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            // The leading space in " m/s" separates the unit from the number, because the two Text
            // elements sit directly next to each other.
            Text(
                text = " m/s",
                style = TextStyle(
                    color = ColorProvider(MaterialTheme.TV2ColorScheme.neutral500),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // A null precipitation drops the whole row rather than showing an empty value.
        if (precipitation != null) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    provider = ImageProvider(R.drawable.rain_above_zero),
                    contentDescription = null,
                    modifier = GlanceModifier.size(16.dp)
                )
                // The Double is interpolated with Kotlin's default formatting, so 2.0 renders as
                // "2.0 mm" and 0.35 as "0.35 mm".
                Text(
                    text = "$precipitation mm",
                    style = TextStyle(
                        color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
        // The UV row depends only on uvIndex. A null uvIcon still shows the text, just without an
        // image.
        if (uvIndex != null) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // uvIcon is parsed with toInt, so a non-integer string such as "3.5" throws
                // instead of returning null. The image is skipped only when uvIcon is null or
                // getUvIcon returns null.
                uvIcon?.toInt()?.getUvIcon()?.let { resId ->
                    Image(
                        provider = ImageProvider(resId),
                        contentDescription = null,
                        modifier = GlanceModifier.size(16.dp)
                    )
                }
                Text(
                    text = uvIndex,
                    style = TextStyle(
                        color = ColorProvider(MaterialTheme.TV2ColorScheme.baseTextPrimary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // The leading space in " UV" keeps the suffix apart from the index value.
                Text(
                    text = " UV",
                    style = TextStyle(
                        color = ColorProvider(MaterialTheme.TV2ColorScheme.neutral500),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
