/*
 * Shows one image fullscreen in a modal dialog on a black background, with zoom, a close icon at
 * the top left and a caption with photo credit at the bottom. FullscreenImage places all of its
 * content inside ModalTransitionDialog, and that content lambda receives a helper object. The
 * close icon calls the helper's triggerAnimatedClose and does not call onDismissRequest itself.
 * onDismissRequest is only handed to the dialog. A preview renders the composable with sample
 * caption and credit text.
 */
package dk.tv2.android.core.ui.article.fullscreenimage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.fullscreenimage.zoomable.ZoomableImage
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun FullscreenImage(
    url: String,
    credit: String,
    contentDescription: String,
    onDismissRequest: () -> Unit
) {
    // The helper is only available inside this lambda. Any new close control has to be added here
    // so that it can call triggerAnimatedClose.
    ModalTransitionDialog(
        onDismissRequest = onDismissRequest
    ) { animatedHelper ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // This is declared first because Box draws its children in order, so the close icon
            // and caption are drawn over the image. The scale is limited to 0.5 to 5, so the image
            // can shrink to half size or grow to five times its size.
            ZoomableImage(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                url = url,
                minScale = 0.5f,
                maxScale = 5f,
                contentDescription = contentDescription
            )

            // The clickable modifier comes after padding and size, so only the 16 by 16 dp icon
            // reacts to taps. The 16 dp padding around it does not. The icon is a drawable
            // resource that is loaded through Coil like a remote image.
            Image(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .height(16.dp)
                    .width(16.dp)
                    .clickable(
                        onClick = animatedHelper::triggerAnimatedClose
                    ),
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.ic_close_white_12dp)
                        .build()
                ),
                contentDescription = "close"
            )

            // The text always has two lines. For example, caption "A" and credit "B" produce "A",
            // a newline, then "Foto: B". The "Foto: " prefix still appears when credit is empty.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
                text = String.format("%s\n%s", contentDescription, "Foto: $credit"),
                color = colorResource(id = R.color.white),
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
                lineHeight = 22.sp
            )
        }
    }
}

@Composable
@Preview
fun ImageFullscreenPreview() {
    val showFullscreenImage = mutableStateOf(true)
    // Dismissing the dialog only sets the local flag to false.
    FullscreenImage(
        url = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
        credit = "Ole Nielsen / Ritzau Scanpix",
        contentDescription = "Indtil de ukrainske flygtninge får opholdstilladelse, bor de blandt andet på landets asylcentre. Arkivfoto.",
        onDismissRequest = {
            showFullscreenImage.value = false
        }
    )
}
