/*
 * Draws the idle state of a live video as a black 16:9 panel, with an optional picture filling it
 * and a small text stack in the bottom-left corner. The inner box layers the picture underneath
 * the text column, because later children of a box are drawn on top. A null or blank title or
 * image URL is simply left out, while the status line is always shown. A preview renders it with a
 * blank image URL, so only the text appears.
 */
package dk.tv2.android.core.player.ui.composables.overlay.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

@Composable
fun VideoLiveIdleOverlayView(
    title: String?,
    status: String,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    // Height is derived from width at 16:9, so a 320 dp wide slot gives a 180 dp tall panel.
    Column(
        modifier = modifier
            .background(Color.Black)
            .aspectRatio(ratio = 16f / 9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A blank URL starts no image request, and the black background shows through instead.
            if (!imageUrl.isNullOrBlank()) {
                // The context is read only in this branch, because the request builder needs it.
                val context = LocalContext.current
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(ratio = 16f / 9f)
                )
            }

            // The text is pinned to the bottom-left of the box and inset 16 dp from both edges. It
            // sits over the picture because it is declared after it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!title.isNullOrBlank()) {
                    TV2Text(
                        text = title,
                        style = TV2TextStyle.Body(fontSize = FontSize.Small),
                        color = TV2Colors.WHITE,
                        textAlign = TextAlign.Center
                    )
                }
                // The status is shown even when there is no title, in a grey tone under the white
                // title.
                TV2Text(
                    text = status,
                    style = TV2TextStyle.Body(fontSize = FontSize.Small),
                    color = TV2Colors.NEUTRAL_600,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


@Preview(
    name = "Video Live Overlay View",
    showBackground = true
)
@Composable
private fun VideoLiveOverlayViewPreview() {
    // The empty image URL exercises the branch that shows no picture.
    VideoLiveIdleOverlayView(
        title = "Svensk pressemøde i NATO",
        status = "sender snart",
        imageUrl = ""
    )
}
