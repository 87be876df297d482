/*
 * Shows a black 16:9 frame for a live item that is not playing. The frame holds a preview image,
 * loaded asynchronously from a URL, that fills it. A title and a status line are stacked over the
 * image in the bottom-left corner. A preview function renders the overlay with sample text.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.ui.R

@Composable
fun LiveNonPlayOverlay(
        title: String,
        status: String,
        imageUrl: String,
        modifier: Modifier = Modifier
        ) {
    // The caller's modifier comes first, so its size limits bound the 16:9 ratio. For example, a
    // 360dp width gives a height of 202.5dp.
    Column(
            modifier = modifier
            .background(Color.Black)
            .aspectRatio(16 / 9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
        // The Box lets the image and the text column share one area. The column is declared later,
        // so it draws on top of the image.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The painter is remembered across recompositions and loads the image from the request
            // built with the current context. The image appears once loading finishes.
            Image(
                    painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                    .data(imageUrl)
                                    .build()
                    ),
                    contentDescription = "brightcove preview image",
                    modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16 / 9f)
                 )
            // The UI component that will be placed in the bottom left corner of the prePlay video view.
            Column(
                    modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Center alignment only affects wrapped lines inside each Text's own width. A
                // single-line title therefore sits flush with the column's start edge.
                Text(
                        text = title,
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = colorResource(id = R.color.neutral_white)),
                        )
                // The status sits directly under the title and uses a grey colour resource to stay
                // secondary.
                Text(
                        text = status,
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        style = TextStyle(color = colorResource(id = R.color.neutral_scale_600)),
                           )
            }
        }
    }
}

/**
 * Sample title and status strings let the layout be inspected without real data.
 */
@Preview
@Composable
fun LiveOverlayPreview() {
    LiveNonPlayOverlay(
            title = "Svensk pressemøde i NATO",
            status = "sender snart",
            imageUrl = "")
}
