/*
 * Shows a full-screen, zoomable image gallery. The top-level composable holds overlay-visibility,
 * zoom-mode and background-colour state and passes it down to a crossfading zoomable image, a
 * close button and a fading bottom overlay with caption, credit, a thumbnail strip and an "n/size"
 * counter. The caller owns the selected index: swipes and thumbnail taps only report through
 * callbacks, and the view changes image when a new index is passed in. When an image loads, its
 * dominant palette colour is sent back up and drawn as a darkened gradient behind it. One
 * ZoomState is shared: the tap handler resets it and the image's graphics layer reads its scale
 * and offset.
 */
package dk.tv2.android.core.designsystem.custom.gallery

import android.annotation.SuppressLint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.runtime.rememberCoroutineScope
import androidx.palette.graphics.Palette

import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.toBitmap

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.compose.darken
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.compose.onSwipe
import dk.tv2.android.core.designsystem.custom.fullscreen.FullscreenComposeView
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.custom.zoomable.ZoomState
import dk.tv2.android.core.designsystem.custom.zoomable.rememberZoomState
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@SuppressLint("ModifierParameter")
@Composable
fun FullScreenImageGalleryView(
    isShown: Boolean,
    images: ImmutableList<GalleryImage>,
    selectedImageIndex: Int,
    onGalleryImageSelected: (index: Int) -> Unit,
    onGallerySwipeLeft: () -> Unit,
    onGallerySwipeRight: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any remember call means showOverlay, isDoubleTap and the background colour
    // leave composition while hidden, so they restart at their defaults each time the gallery is
    // shown again.
    if (!isShown || images.isEmpty()) return

    var showOverlay by remember { mutableStateOf(true) }
    // Acts as the zoom-mode flag and is flipped by every double tap. While it is true, swiping
    // between images is off and the next double tap also resets the zoom.
    var isDoubleTap by remember { mutableStateOf(false) }

    // Held as a MutableState written from the palette callback. It starts black and is not keyed
    // to the image, so the previous image's colour stays until the new image's palette arrives.
    val backgroundColor = remember {
        mutableStateOf(Color.Black)
    }

    // Scale is bounded between 0.9 and 4. This single state is shared by every image rather than
    // created per image.
    val zoomState = rememberZoomState(minScale = 0.9f, maxScale = 4f)
    // Keyed on selectedImageIndex so the derived value is rebuilt on each index change. The index
    // must lie within images, because images[selectedImageIndex] throws otherwise.
    val selectedImage by remember(selectedImageIndex) {
        derivedStateOf { images[selectedImageIndex] }
    }
    val configuration = LocalConfiguration.current

    FullscreenComposeView(
        applyTransparentStatusBar = false,
        onDismissRequest = onDismissRequest,
    ) {
        // Swipe detection is switched off while zoom mode is on, so panning a zoomed image does
        // not also move to another image.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black).then(modifier).onSwipe(
            enableSwipe = !isDoubleTap,
            onSwipeLeft = onGallerySwipeLeft,
            onSwipeRight = onGallerySwipeRight,
        )) {
            // zIndex 1 lifts the button above the zoomable image, which fills the box and is
            // declared after it and would otherwise cover it. safeDrawingPadding keeps it clear of
            // the status bar and cutouts.
            CloseButton(
                modifier =
                    Modifier
                        .zIndex(1f)
                        .align(Alignment.TopStart)
                        .safeDrawingPadding()
                        .padding(12.dp),
                onClick = onDismissRequest,
            )

            ZoomableImageView(
                image = selectedImage,
                zoomState = zoomState,
                backgroundColor = backgroundColor.value,
                isZoomActive = isDoubleTap,
                onBackgroundColorChange = remember { { color: Color -> backgroundColor.value = color } },
                onSingleTap = { showOverlay = !showOverlay },
                onDoubleTap = { isDoubleTap = !isDoubleTap }
            )

            FullScreenBottomOverlay(
                isShown = showOverlay,
                images = images,
                selectedImage = selectedImage,
                selectedImageIndex = selectedImageIndex,
                onImageClick = onGalleryImageSelected,
                modifier =
                    Modifier
                        .navigationBarsPadding()
                        .displayCutoutPadding()
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp)
                        .align(Alignment.BottomStart),
            )
        }
    }

    // Keyed on orientation, so a rotation resets scale and offset rather than carrying them into
    // the new layout.
    LaunchedEffect(configuration.orientation) {
        zoomState.reset()
    }
}

@Composable
private fun FullScreenBottomOverlay(
    isShown: Boolean,
    images: ImmutableList<GalleryImage>,
    selectedImage: GalleryImage,
    selectedImageIndex: Int,
    onImageClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered outside AnimatedVisibility, whose content leaves composition when hidden, so the
    // strip's scroll position survives the overlay fading out and back in.
    val lazyListState = rememberLazyListState()
    AnimatedVisibility(
        visible = isShown,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Each child hides itself when its data is blank or there are fewer than two images, so
        // for a single image with no caption or credit this column is empty.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            FullScreenBottomOverlayCaptionText(selectedImage.caption)
            FullScreenBottomOverlayCreditText(selectedImage.credit, modifier = Modifier.padding(top = 8.dp))
            FullScreenBottomOverlayImageLazyRow(
                images,
                lazyListState = lazyListState,
                selectedImageIndex,
                onImageClick,
                modifier = Modifier.padding(top = 12.dp),
            )
            FullScreenBottomOverlayItemCountText(
                selectedImageIndex,
                images.size,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

@Composable
private fun FullScreenBottomOverlayCaptionText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // Null, empty or whitespace-only captions render nothing.
    if (text.isNullOrBlank()) return

    TV2Text(
        text = text,
        style = TV2TextStyle.Body(fontSize = FontSize.Small),
        modifier = modifier,
        color = Color.White,
    )
}

@Composable
private fun FullScreenBottomOverlayCreditText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    if (text.isNullOrBlank()) return

    TV2Text(
        text = text,
        style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutral600,
    )
}

@Composable
private fun FullScreenBottomOverlayImageLazyRow(
    images: ImmutableList<GalleryImage>,
    lazyListState: LazyListState,
    selectedImageIndex: Int,
    onImageClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With zero or one image there is nothing to choose between, so no strip is drawn; the counter
    // follows the same rule.
    if (images.size < 2) return

    // The caller's modifier is applied after this padding, so its 12dp top padding adds to the
    // 24dp here, giving 36dp above the strip.
    LazyRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .then(modifier),
        state = lazyListState,
    ) {
        // Items are keyed by uuid, so uuids must be unique within the list, because LazyRow
        // rejects duplicate keys.
        items(
            count = images.size,
            key = { images[it].uuid },
        ) { imageIndex ->
            val image = images[imageIndex]
            Box(
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .wrapContentSize()
                        .conditional(condition = imageIndex == selectedImageIndex) {
                            border(1.dp, Color.White, RectangleShape)
                        },
            ) {
                // Each thumbnail is 48dp high and a fifth of the row's width, so roughly five fit
                // at once, less the 8dp end padding. Tapping one reports its index, not its uuid.
                AsyncImage(
                    model =
                        ImageRequest.Builder(LocalContext.current)
                            .data(image.url)
                            .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                            .placeholder(FallbackImage.TRANSPARENT)
                            .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier =
                        Modifier
                            .height(48.dp)
                            .fillParentMaxWidth(0.2f)
                            .noRippleClickable { onImageClick(imageIndex) },
                )
            }
        }
        // Trailing item after the last image
        item {
            // This adds one item past the images, so the row holds images.size + 1 items.
            Box(
                modifier =
                    Modifier
                        .size(1.dp)
                        .background(Color.Transparent),
            )
        }
    }

    // Runs on every index change, including swipes and thumbnail taps, and scrolls so the selected
    // thumbnail sits at the leading edge where the list allows it. For example, index 7 of 20
    // brings item 7 to the start, while near the end the scroll stops at the list's end.
    LaunchedEffect(key1 = selectedImageIndex) {
        lazyListState.animateScrollToItem(selectedImageIndex)
    }
}

@Composable
private fun FullScreenBottomOverlayItemCountText(
    index: Int,
    size: Int,
    modifier: Modifier = Modifier,
) {
    if (size < 2) return
    // The index is zero-based, so index 0 of 5 images shows "1/5".
    val itemCountText = "${index.inc()}/$size"

    TV2Text(
        text = itemCountText,
        style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutral600,
    )
}

@SuppressLint("UnnecessaryComposedModifier")
@Composable
private fun ZoomableImageView(
    image: GalleryImage,
    zoomState: ZoomState,
    backgroundColor: Color,
    isZoomActive: Boolean,
    onBackgroundColorChange: (Color) -> Unit,
    onSingleTap: () -> Unit,
    onDoubleTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // During the crossfade the outgoing and incoming images are both composed, and both use the
    // same zoomState and background colour.
    Crossfade(
        targetState = image,
        label = "Crossfade - FullScreenImageGalleryView",
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                backgroundColor.darken(factor = 0.6f),
                                backgroundColor.darken(factor = 0.8f),
                            ),
                        ),
                    )
                    .applyZoomableModifier(
                        zoomState = zoomState,
                        isDoubleTap = isZoomActive,
                        onSingleTap = onSingleTap,
                        onDoubleTap = onDoubleTap,
                    )
                    .then(modifier),
            contentAlignment = Alignment.Center,
        ) {
            FullScreenImageViewImage(
                url = it.url,
                caption = it.caption,
                contentScale = it.contentScale,
                aspectRatio = it.aspectRatio,
                onBackgroundColorChange = onBackgroundColorChange,
                modifier =
                    Modifier.composed {
                        // The measured image size goes into contentSize, while
                        // applyZoomableModifier stores the container size as layoutSize, so
                        // ZoomState has both sizes.
                        onSizeChanged { size ->
                            zoomState.contentSize = size.toSize()
                        }
                            .graphicsLayer {
                                // Scale and offset are read inside the graphicsLayer block, so
                                // zoom changes update only the drawing layer without recomposing
                                // the image.
                                scaleX = zoomState.scale
                                scaleY = zoomState.scale
                                translationX = zoomState.offsetX
                                translationY = zoomState.offsetY
                            }
                    },
                size = it.size,
            )
        }
    }
}

/**
 * Uses composed so each use site gets its own remembered coroutine scope for launching reset.
 */
private fun Modifier.applyZoomableModifier(
    zoomState: ZoomState,
    isDoubleTap: Boolean,
    onSingleTap: () -> Unit,
    onDoubleTap: () -> Unit,
): Modifier =
    composed {
        val coroutineScope = rememberCoroutineScope()

        this.fillMaxSize()
            .onSizeChanged { size ->
                zoomState.layoutSize = size.toSize()
            }
            .pointerInput(zoomState, isDoubleTap) {
                detectTapGestures(
                    onTap = { onSingleTap() },
                    onDoubleTap = {
                        if (isDoubleTap) {
                            coroutineScope.launch { zoomState.reset() }
                        }
                        onDoubleTap()
                    },
                )
            }
    }

@Composable
private fun BoxScope.FullScreenImageViewImage(
    url: String?,
    caption: String?,
    contentScale: ContentScale,
    aspectRatio: Float?,
    onBackgroundColorChange: (Color) -> Unit,
    modifier: Modifier = Modifier,
    size: DpSize? = null,
) {
    // Height is the screen width divided by the aspect ratio; for example, 360dp wide at ratio 1.5
    // gives 240dp. Without a ratio it falls back to 240dp. It is used only when size is null.
    val imageHeight = aspectRatio?.let { (LocalConfiguration.current.screenWidthDp * (1f / it)).dp } ?: 240.dp
    SubcomposeAsyncImage(
        model =
            ImageRequest.Builder(LocalContext.current)
                .allowHardware(false)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult,
                        ) {
                            val bitmap = result.image.toBitmap()
                            // Palette generation runs asynchronously. If no dominant swatch is
                            // found, the callback is skipped and the background keeps its current
                            // colour.
                            Palette.Builder(bitmap).generate { palette ->
                                palette?.dominantSwatch?.let { swatch ->
                                    onBackgroundColorChange(Color(swatch.rgb))
                                }
                            }
                        }
                    },
                )
                .data(url)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
        contentDescription = caption,
        contentScale = contentScale,
        modifier =
            Modifier
                .then(
                    if (size != null) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.fillMaxWidth().height(imageHeight)
                    },
                )
                .then(modifier),
        loading = {
            Box(
                modifier =
                    Modifier
                        .then(
                            if (size != null) {
                                Modifier.fillMaxWidth()
                            } else {
                                Modifier.fillMaxWidth().height(imageHeight)
                            },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                CustomSpinner(24)
            }
        },
    )
}

@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(modifier = modifier) {
        // A 32dp circular button with a 30%-alpha black fill, so the white icon stays visible over
        // light images.
        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .background(color = Color.Black.copy(alpha = 0.3f))
                    .size(32.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
