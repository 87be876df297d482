/*
 * Shows a before image and an after image stacked in one box, with a vertical slider that decides
 * where one gives way to the other. Both bitmaps load once through Coil on the IO dispatcher, and
 * nothing is drawn until both have arrived. The box's measured pixel width sets the slider's start
 * position from a percentage. After that, dragging the knob or tapping the line area moves a
 * shared offsetX. offsetX rebuilds two clip shapes, so the before image shows left of it and the
 * after image right of it.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.bodyXS
import dk.tv2.android.core.designsystem.custom.pxToDp
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BeforeAfterEmbedArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Composable
fun BeforeAfterImageContentView(
    content: BeforeAfterEmbedArticleContent,
    modifier: Modifier = Modifier
) {
    // Both bitmaps start null and are drawn only once both are set (see the check on the image
    // layers below).
    var image1: ImageBitmap? by remember { mutableStateOf(null) }
    var image2: ImageBitmap? by remember { mutableStateOf(null) }
    val context = LocalContext.current
    // Keyed on Unit, so loading runs once while this composable stays in composition. Loads are
    // sequential, so if the first throws, the second is never tried. Both images then stay null
    // and only the empty padded box is shown.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            try {
                image1 = loadImageFromUrl(context, content.beforeURL)
                image2 = loadImageFromUrl(context, content.afterURL)
            } catch (e: Exception) {
                Timber.tag("BeforeAfter").e("Failed to load images: ${e.localizedMessage}")
            }
        }
    }

    // Measured pixel size of the padded box, written by onGloballyPositioned. It stays 0 until the
    // first layout pass.
    var width by remember { mutableIntStateOf(0) }
    var height by remember { mutableIntStateOf(0) }
    // Guards the one-time seeding of offsetX, so a later remeasure does not undo the user's drag.
    var initialized by remember { mutableStateOf(false) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    // Start position is given in percent of the measured width
    val sliderOffset = (width * content.offset) / 100
    // Runs during composition once a width is known; e.g. width 1000 px and content.offset 30 give
    // offsetX 300f.
    if (width > 0 && !initialized) {
        offsetX = sliderOffset.toFloat()
        initialized = true
    }

    // Clamps the knob to [0, width]; e.g. width 1000, offsetX 990, delta +25 gives 1015, which is
    // clamped to 1000.
    val dragState = rememberDraggableState { delta ->
        offsetX += delta
        if (offsetX > width) offsetX = width.toFloat()
        else if (offsetX < 0) offsetX = 0f
    }
    val dragModifier = Modifier.draggable(state = dragState, orientation = Orientation.Horizontal)
    // A tap jumps the divider straight to the tap's x coordinate within the slider canvas, without
    // the drag clamp.
    val tapModifier = Modifier.pointerInput(Unit) {
        detectTapGestures { offest ->
            offsetX = offest.x
        }
    }

    // Keyed on offsetX, so every move builds a new shape and the graphicsLayer re-clips. This
    // shape covers x from 0 to offsetX over the full height.
    val leftShape by remember(offsetX) {
        mutableStateOf(
            GenericShape { size, _ ->
                moveTo(0f, 0f)
                lineTo(offsetX, 0f)
                lineTo(offsetX, size.height)
                lineTo(0f, size.height)
                close()
            }
        )
    }

    // Covers x from offsetX to the right edge, so together with leftShape every pixel shows
    // exactly one of the two images.
    val rightShape by remember(offsetX) {
        mutableStateOf(
            GenericShape { size, _ ->
                moveTo(offsetX, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width, size.height)
                lineTo(offsetX, size.height)
                close()
            }
        )
    }

    // Float division of the content's pixel dimensions; e.g. 1600 by 900 gives about 1.78.
    val imageAspectRatio = content.width.toFloat() / content.height

    // onGloballyPositioned comes after padding, so width is the inner width. That matches the
    // coordinate space of the clip shapes and the slider.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clipToBounds()
            .onGloballyPositioned {
                width = it.size.width
                height = it.size.height
            }
    ) {
        // The !! uses below rely on this check.
        if (image1 != null && image2 != null) {
            // Before layer: clipped to the left of the divider. Its credit sits bottom-left, so it
            // is clipped away as the divider nears 0.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        clip = true
                        shape = leftShape
                    }
            ) {
                Box {
                    // aspectRatio uses the source's own ratio, so FillBounds stretches the image
                    // to full width without distortion.
                    Image(
                        bitmap = image1!!,
                        contentDescription = null,
                        modifier = Modifier
                            .aspectRatio(imageAspectRatio)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Text(
                    text = stringResource(
                        id = R.string.before_after_credit_prefix,
                        content.beforeCredit
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyXS
                )
            }
            // Drawn after the before layer, but the two clips do not overlap, so order does not
            // hide anything.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        clip = true
                        shape = rightShape
                    }
            ) {
                Box() {
                    Image(
                        bitmap = image2!!,
                        contentDescription = null,
                        modifier = Modifier
                            .aspectRatio(imageAspectRatio)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // The after credit sits bottom-right and vanishes once offsetX reaches the full
                // width.
                Text(
                    text = stringResource(
                        id = R.string.before_after_credit_prefix,
                        content.afterCredit
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyXS
                )
            }
            // Measured pixels are converted back to dp so the slider overlays exactly the padded
            // area. Only the x of position is read.
            Slider(
                width = pxToDp(width).dp, height = pxToDp(height).dp, position = Offset(offsetX, 0f),
                dragModifier = dragModifier, tapModifier = tapModifier
            )
        }
    }
}

@Preview(
    device = "id:pixel_5",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun BeforeAfterPreview() {
    val content = BeforeAfterEmbedArticleContent(
        EditorialViewItemType.BeforeAfterEmbedArticle,
        "", "Before", "",
        "After", "",
        0, 0, 0, false
    )
    // Both images start null and appear only after a successful load, so this preview may show
    // just the empty container.
    BeforeAfterImageContentView(content, Modifier)
}

/**
 * Overlays a full-height divider line and a circular drag knob. The line's canvas receives taps
 * and the knob receives drags.
 */
@Composable
private fun Slider(
    width: Dp,
    height: Dp,
    position: Offset,
    dragModifier: Modifier = Modifier,
    tapModifier: Modifier = Modifier
) {
    // primary colours the divider line, bg the knob fill and fg the knob icon.
    val primary = MaterialTheme.tv2ColorScheme.baseNavigationBackground
    val bg = MaterialTheme.tv2ColorScheme.buttonPrimaryBackground
    val fg = MaterialTheme.tv2ColorScheme.buttonPrimaryText
    val knobRadius = 40.dp
    // 40.dp / 10 gives a 4.dp stroke.
    val lineWidth = knobRadius / 10
    val density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }
    val xOffset = position.x

    // Keeps the line inside the canvas, even though tap input can set an x beyond it.
    val lineX = xOffset.coerceIn(0f, widthPx)
    // The knob is centred by contentAlignment, so shifting it by x minus half the width puts its
    // centre on x; e.g. width 1000 px, x 300 gives -200, so the centre lands at 500 - 200 = 300.
    val sliderX = xOffset - widthPx / 2

    Box(
        modifier = Modifier
            .size(width, height)
            .padding(0.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .then(tapModifier)
        ) {
            drawLine(
                color = primary,
                start = Offset(lineX, 0f),
                end = Offset(lineX, size.height),
                strokeWidth = lineWidth.toPx()
            )
        }
        // The drag modifier comes after clip and size, so only the 40.dp circle starts drags. The
        // knob stays vertically centred.
        Box(
            modifier = Modifier
                .offset { IntOffset(sliderX.toInt(), 0) }
                .size(knobRadius)
                .clip(CircleShape)
                .background(bg)
                .then(dragModifier)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_before_after_drag),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = fg
            )
        }
    }
}

@Preview(
    device = "id:pixel_5",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun SliderPreview() {
    // Position x 250 is half of the 500 px width, so the knob and line render at the centre.
    TV2NewsTheme {
        Slider(
            pxToDp(500).dp,
            pxToDp(600).dp,
            Offset(250f, 300f)
        )
    }
}

/**
 * Builds a new ImageLoader for each call. allowHardware(false) asks Coil for a software bitmap
 * that can be converted to an ImageBitmap. A failed request returns a non-success result, so the
 * cast throws, and the caller's catch logs it.
 */
private suspend fun loadImageFromUrl(context: Context, imageUrl: String?): ImageBitmap {
    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .allowHardware(false)
        .build()

    val result = loader.execute(request) as SuccessResult
    return result.image.toBitmap().asImageBitmap()
}
