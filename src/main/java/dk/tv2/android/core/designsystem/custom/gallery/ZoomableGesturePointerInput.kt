/*
 * Supplies the pointer-input handler for a zoomable image, routing the gestures reported by
 * detectTransformGestures into a ZoomState. Each transform is first checked with
 * canConsumeGesture, and only the accepted ones are applied. Applying a transform, ending a
 * gesture and double-tap scaling all run as coroutines launched on gestureScope.
 */
package dk.tv2.android.core.designsystem.custom.gallery

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import dk.tv2.android.core.designsystem.custom.zoomable.ZoomState
import dk.tv2.android.core.designsystem.custom.zoomable.detectTransformGestures

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZoomableGesturePointerInput(
  private val onSingleTap: () -> Unit,
  private val zoomState: ZoomState,
  private val gestureScope: CoroutineScope,
  private val isDoubleTap: Boolean,
  private val onDoubleTap: () -> Unit,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    detectTransformGestures(
      { centroid, pan, zoom, timeMillis ->
        val accepted = zoomState.canConsumeGesture(pan, zoom)
        if (accepted) {
          gestureScope.launch {
            zoomState.applyGesture(pan, zoom, centroid, timeMillis)
          }
        }
        // The check result is returned right away, before the launched applyGesture has run.
        accepted
      },
      { zoomState.startGesture() },
      { gestureScope.launch { zoomState.endGesture() } },
      onSingleTap,
      { centroid ->
        gestureScope.launch {
          // Resets the scale when isDoubleTap is set, otherwise zooms in to 3.5x
          zoomState.changeScale(
            when (isDoubleTap) {
              true -> 1f
              false -> 3.5f
            },
            centroid,
          )
          // onDoubleTap runs only after changeScale has finished, inside the same coroutine.
          onDoubleTap()
        }
      },
      false,
    )
  }
}
