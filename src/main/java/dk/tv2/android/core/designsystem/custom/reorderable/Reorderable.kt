/*
 * Re-exports the reorderable API under design-system names and adds ReorderableItem. A list passes
 * one ReorderableLazyListState, from rememberReorderableLazyListState, to Modifier.reorderable on
 * the lazy list and to each ReorderableItem. detectReorderAfterLongPress on an item or handle
 * starts the drag, and onMove receives the from and to ItemPosition of each move.
 */
package dk.tv2.android.core.designsystem.custom.reorderable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import org.burnoutcrew.reorderable.detectReorderAfterLongPress as libraryDetectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState as libraryRememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable as libraryReorderable

// Drag-to-reorder for lazy lists, from the served reorderable library (package
// org.burnoutcrew.reorderable), under the design system's package.

typealias ItemPosition = org.burnoutcrew.reorderable.ItemPosition

typealias ReorderableLazyListState = org.burnoutcrew.reorderable.ReorderableLazyListState

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
): ReorderableLazyListState = libraryRememberReorderableLazyListState(onMove = onMove)

fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = libraryReorderable(state)

fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyListState): Modifier =
    libraryDetectReorderAfterLongPress(state)

/**
 * One row of a reorderable list: the dragged row follows the finger above the others, a cancelled
 * drag animates back, and the other rows animate to their new places. (The library's own item
 * animates with an API that this Compose version no longer has, so it is drawn here from the
 * library's public state.)
 */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // key must be the same key given to the lazy list item, since it is compared with the
    // library's dragging key.
    val isDragging = key == reorderableState.draggingItemKey
    val cancelled = reorderableState.dragCancelledAnimation
    val itemModifier = when {
        // zIndex 1 draws the row above its neighbours; reading the offsets inside graphicsLayer
        // updates only the layer as the finger moves, without recomposing content.
        isDragging -> Modifier.zIndex(1f).graphicsLayer {
            if (reorderableState.isVerticalScroll) translationY = reorderableState.draggingItemTop
            else translationX = reorderableState.draggingItemLeft
        }
        // After a cancelled drag, the row stays on top while the library animates its offset back.
        key == cancelled.position?.key -> Modifier.zIndex(1f).graphicsLayer {
            if (reorderableState.isVerticalScroll) translationY = cancelled.offset.y
            else translationX = cancelled.offset.x
        }
        else -> Modifier.animateItem()
    }
    Box(modifier = modifier.then(itemModifier)) {
        content(isDragging)
    }
}
