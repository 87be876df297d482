/*
 * Draws a full-screen black panel for live video that has failed, with an icon, a message and a
 * suggested solution stacked in the vertical middle. It holds no state and takes only a modifier,
 * and all of its text, images and colours come from resources.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R

@Composable
fun LiveErrorOverlay(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and padding limits apply before fillMaxSize,
    // and the black background fills whatever space is left.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each full-width Row with Arrangement.Center centres its child horizontally, so the
        // Column's Start alignment has no visible effect.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_camera),
                contentDescription = "brightcove error",
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The 65dp side padding narrows the wrapping width. On a 360dp-wide screen the message
            // wraps within 230dp, and TextAlign.Center centres each wrapped line.
            Text(
                text = stringResource(R.string.brightcove_error_message),
                modifier = Modifier.padding(
                    start = 65.dp,
                    end = 65.dp,
                    top = 5.dp
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(color = colorResource(id = R.color.neutral_white))
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The 100dp side padding makes the solution text narrower than the message, 160dp on a
            // 360dp screen, and it uses a different colour resource.
            Text(
                text = stringResource(R.string.brightcove_error_solution),
                modifier = Modifier.padding(
                    start = 100.dp,
                    end = 100.dp,
                    top = 5.dp
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(color = colorResource(id = R.color.neutral_scale_600))
            )
        }
    }
}

/**
 * Shows the overlay with the default modifier in the IDE preview only.
 */
@Preview()
@Composable
fun LiveErrorOverlayPreview() {
    LiveErrorOverlay()
}
