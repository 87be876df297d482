/*
 * Two circular play/pause toggle buttons for podcast playback, with theme previews for each. The
 * caller owns the playing state: each button only reads isPlaying to pick its icon and
 * description, and forwards taps to onClick. The icon switches only when the caller recomposes
 * with a new isPlaying value. The large variant takes its colors from the theme's custom scheme.
 * The small one uses a fixed color resource with a white icon.
 */
package dk.tv2.android.core.ui.podcasts.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews as ThemePreviews
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

/**
 * Draws a 72dp circle whose border is the same color as its fill, so the outline blends into the
 * filled disc.
 */
@Composable
fun LargePlayButton(
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    // Zero content padding lets the icon fill the whole button. Its own 20dp padding then sets the
    // glyph area: 72 − 2×20 = 32dp square.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(72.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.coreCustomColorScheme.neutralMidnight
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.coreCustomColorScheme.neutralMidnight
        ),
        contentPadding = PaddingValues(all = 0.dp)
    ) {
        // Both branches differ only in drawable and description, so any size or tint change has to
        // be made in both.
        if (isPlaying) {
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                painter = painterResource(id = R.drawable.ic_podcast_pause),
                contentDescription = "Pause",
                tint = MaterialTheme.coreCustomColorScheme.neutral100
            )
        } else {
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                painter = painterResource(id = R.drawable.ic_podcast_play),
                contentDescription = "Play",
                tint = MaterialTheme.coreCustomColorScheme.neutral100
            )
        }
    }
}

/**
 * Draws a 40dp circle in a fixed color resource instead of the theme scheme, so its fill and
 * border look the same in every theme mode.
 */
@Composable
fun SmallPlayButton(
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colorResource(id = R.color.primary_tv2_red)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.primary_tv2_red)
        ),
        contentPadding = PaddingValues(all = 0.dp)
    ) {
        // The icon has no size or padding modifier, so it keeps the default icon size centered in
        // the circle rather than filling it.
        Icon(
            painter = if (isPlaying) {
                painterResource(id = R.drawable.ic_podcast_pause)
            } else {
                painterResource(id = R.drawable.ic_podcast_play)
            },
            contentDescription = if (isPlaying) "Pause" else "Play",
            tint = Color.White
        )
    }
}

/**
 * Both previews show only the not-playing state with a no-op click, wrapped in the theme so the
 * scheme colors resolve.
 */
@ThemePreviews
@Composable
private fun LargePlayButtonPreview() {
    CorelibrariesTheme {
        LargePlayButton(isPlaying = false) {
        }
    }
}

@ThemePreviews
@Composable
private fun SmallPlayButtonPreview() {
    CorelibrariesTheme {
        SmallPlayButton(isPlaying = false) {
        }
    }
}
