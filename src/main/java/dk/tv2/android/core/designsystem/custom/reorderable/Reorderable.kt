package dk.tv2.android.core.designsystem.custom.reorderable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.burnoutcrew.reorderable.ReorderableItem as LibraryReorderableItem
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

@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) = LibraryReorderableItem(reorderableState, key, modifier, content = content)
