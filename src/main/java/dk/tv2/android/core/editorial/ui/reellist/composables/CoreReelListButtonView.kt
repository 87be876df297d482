/*
 * Draws a tinted icon inside a filled circular button, with an optional caption below it in the
 * same colour, stacked in a centred column.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

@Composable
fun CoreReelListIconButton(
    drawableResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    circleSize: Dp = 32.dp,
    iconSize: Dp = 18.dp,
    circleColor: Color = TV2Colors.MIDNIGHT_OPACITY_700,
    iconColor: Color = TV2Colors.WHITE,
    contentDescription: String? = null,
    subtitle: String? = null,
) {
    // When isShown is false nothing is emitted at all, so the button takes no space in the layout
    // rather than just being invisible.
    if (isShown) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip comes before background so the fill is painted as a circle; with the defaults
            // the 18 dp icon sits in a 32 dp circle.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(circleColor)
                    .size(circleSize),
            ) {
                Icon(
                    painter = painterResource(drawableResId),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize),
                    tint = iconColor,
                )
            }
            // Null, empty and whitespace-only subtitles are all skipped, so a blank string adds no
            // 2 dp gap or empty text line.
            if (!subtitle.isNullOrBlank()) {
                TV2Text(
                    text = subtitle,
                    style = TV2TextStyle.Marker(FontSize.SmallX),
                    modifier = Modifier.padding(top = 2.dp),
                    color = iconColor,
                )
            }
        }
    }
}
