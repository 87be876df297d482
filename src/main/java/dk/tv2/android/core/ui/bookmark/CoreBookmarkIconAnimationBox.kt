/*
 * Flies a bookmark icon from a top-bar position to a bottom-bar position, hosted inside a
 * ComposeView. The public composable collects state from activity-scoped view models and passes a
 * show flag and two offsets, converted to Dp, into a private composable. That composable draws the
 * icon above its siblings and holds one Animatable per axis. A separate launcher starts both axes
 * when the flag turns true and neither axis is running. When the y axis ends, it reports
 * completion to the view model and snaps both axes back to the top-bar offset.
 */
package dk.tv2.android.core.ui.bookmark

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.toDpOffset
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridgeViewModel
import kotlinx.coroutines.launch

/**
 * Lets a View-based layout host the box; setContent replaces any content the view already had.
 */
fun ComposeView.setupBookmarkAnimationBox(appIdentifier: AppIdentifier) {
    setContent {
        CoreBookmarkAnimationBox(appIdentifier)
    }
}

// The view models are scoped to the hosting activity so the state is shared with the rest of the screen.
@Composable
fun CoreBookmarkAnimationBox(
    appIdentifier: AppIdentifier,
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    viewModel: CoreBookmarkBridgeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {
    val state = viewModel.state.collectAsState()
    TV2AppTheme(appIdentifier, uiModeViewModel.uiMode.collectAsState().value) {
        // Keyed on viewModel, so the same lambda instance is passed on every recomposition while
        // the view model stays the same.
        val onAnimationFinished: () -> Unit = remember(viewModel) { viewModel::onAnimationFinished }
        CoreBookmarkIconAnimationBox(
            isShown = state.value.isAnimationShown,
            onAnimationFinished = onAnimationFinished,
            topBarIconDpOffset = state.value.topBarIconOffset.toDpOffset(),
            bookmarkIconDpOffset = state.value.bottomBarIconOffset.toDpOffset(),
        )
    }
}

@Composable
private fun CoreBookmarkIconAnimationBox(
    isShown: Boolean,
    onAnimationFinished: () -> Unit,
    topBarIconDpOffset: DpOffset,
    bookmarkIconDpOffset: DpOffset,
    modifier: Modifier = Modifier,
) {
    // Remembered without keys, so the initial value comes from the first composition's top-bar
    // offset. Later offset changes reach these only through the keyframes and the snapTo at the
    // end of a run.
    var offsetX = remember { Animatable(topBarIconDpOffset.x, Dp.VectorConverter) }
    var offsetY = remember { Animatable(topBarIconDpOffset.y, Dp.VectorConverter) }

    // When hidden, nothing is drawn, but the Animatables and LaunchAnimation stay composed, so
    // their state survives between runs.
    if (isShown) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .then(modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // absoluteOffset ignores layout direction, so x is measured from the left edge in both
            // left-to-right and right-to-left layouts.
            Icon(
                painter = painterResource(id = R.drawable.bookmark),
                contentDescription = "Icon",
                modifier = Modifier
                    .size(16.dp)
                    .absoluteOffset(offsetX.value, offsetY.value),
                tint = MaterialTheme.TV2ColorScheme.neutralMidnight,
            )
        }
    }
    LaunchAnimation(
        isShown = isShown,
        offsetX = offsetX,
        offsetY = offsetY,
        bookmarkIconDpOffset = bookmarkIconDpOffset,
        topBarIconDpOffset = topBarIconDpOffset,
        onAnimationFinished = onAnimationFinished,
    )
}

@Composable
private fun LaunchAnimation(
    isShown: Boolean,
    offsetX: Animatable<Dp, AnimationVector1D>,
    offsetY: Animatable<Dp, AnimationVector1D>,
    bookmarkIconDpOffset: DpOffset,
    topBarIconDpOffset: DpOffset,
    onAnimationFinished: () -> Unit,
    duration: Int = 1000,
) {
    val animationScope = rememberCoroutineScope()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Keyed only on isShown, so offsets are captured when the flag flips. The isRunning checks
    // stop a second run from starting while one is still moving.
    LaunchedEffect(isShown) {
        if (isShown && !offsetX.isRunning && !offsetY.isRunning) {
            // Runs in the remembered composition scope rather than the effect's own scope, so a
            // run keeps going even if isShown flips back and the effect is cancelled.
            animationScope.launch {
                // Horizontal movement arcs through the middle of the screen.
                launch {
                    offsetX.animateTo(
                        targetValue = bookmarkIconDpOffset.x,
                        animationSpec =
                            keyframes {
                                // Both axes use the same duration, so they finish together; the
                                // default is 1000 ms.
                                durationMillis = duration
                                topBarIconDpOffset.x at 0 with EaseInOut
                                // On a 400 dp wide screen, x passes through 200 dp at 500 ms,
                                // whatever the start and end x are, which bends the path into an
                                // arc.
                                screenWidth / 2 at duration / 2 with EaseInOut
                                bookmarkIconDpOffset.x at duration
                            },
                    )
                }
                launch {
                    offsetY.animateTo(
                        targetValue = bookmarkIconDpOffset.y,
                        animationSpec =
                            keyframes {
                                durationMillis = duration
                                topBarIconDpOffset.y at 0 with EaseInOut
                                bookmarkIconDpOffset.y at duration
                            },
                    )
                    // Only the y coroutine reports completion; the x coroutine is not awaited but
                    // ends at the same time.
                    onAnimationFinished()
                    // Reset the icon to its starting position for the next run.
                    offsetX.snapTo(topBarIconDpOffset.x)
                    // Both axes snap back only after the callback has run.
                    offsetY.snapTo(topBarIconDpOffset.y)
                }
            }
        }
    }
}
