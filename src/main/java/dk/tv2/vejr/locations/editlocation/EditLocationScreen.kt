/*
 * Shows the user's custom locations as a full-screen list that can be reordered by long-press
 * dragging, with a delete action on each row. EditLocationScreen reads the list from the view
 * model's state and passes the view model's move and delete handlers to the content composable.
 * The content composable gives the move handler to the reorderable list state, so a drag reports
 * its from and to positions back to the view model. Each row is keyed by the string half of its
 * pair. Deleting a row hands the LocationItem built from its SearchResult back to the view model.
 */
package dk.tv2.vejr.locations.editlocation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.designsystem.custom.reorderable.ItemPosition
import dk.tv2.android.core.designsystem.custom.reorderable.ReorderableItem
import dk.tv2.android.core.designsystem.custom.reorderable.detectReorderAfterLongPress
import dk.tv2.android.core.designsystem.custom.reorderable.reorderable
import dk.tv2.android.core.designsystem.custom.reorderable.rememberReorderableLazyListState
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.SearchResult
import dk.tv2.vejr.locations.composables.DraggableLocationItemView
import dk.tv2.vejr.util.location.toLocationItem
import kotlinx.collections.immutable.ImmutableList

@Composable
fun EditLocationScreen(
    navigator: DestinationsNavigator,
    model: EditLocationViewModel = hiltViewModel(),
) {
    // Recomposes the screen each time customLocations emits a new list.
    val list by model.customLocations.collectAsState()
    EditLocationScreenContent(list, model::onItemMove, model::onItemDelete)
}


@Composable
private fun EditLocationScreenContent(
    list: ImmutableList<Pair<SearchResult, String>>,
    onItemMove: (ItemPosition, ItemPosition) -> Unit,
    onItemDelete: (LocationItem) -> Unit
) {
    // This one state object drives the LazyColumn scroll state, both reorder modifiers and every
    // ReorderableItem, so all of them must share it for drags to line up.
    val reorderableLazyListState = rememberReorderableLazyListState(onItemMove)

    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.neutral_scale_100))
    ) {
        LazyColumn(
            state = reorderableLazyListState.listState,
            modifier = Modifier
                .fillMaxSize()
                .reorderable(reorderableLazyListState)
                .detectReorderAfterLongPress(reorderableLazyListState)
        ) {
            // The key is the pair's second element, and ReorderableItem gets the same key;
            // duplicate keys would make LazyColumn throw.
            items(list.size, key = { index: Int -> list[index].second }) { index ->
                val draggableUserLocationItem = list[index].first.toLocationItem()
                ReorderableItem(
                    reorderableState = reorderableLazyListState,
                    key = list[index].second
                ) { isDragging ->
                    val elevation = animateDpAsState(
                        targetValue = if (isDragging) 16.dp else 0.dp,
                        label = "Drag elevation"
                    )
                    // Elevation animates from 0 to 16 dp while the row is dragged and back to 0
                    // when it is dropped, so only the lifted row casts a shadow.
                    Column(
                        modifier = Modifier
                            .shadow(elevation.value)
                            .background(Color.LightGray)
                    ) {
                        DraggableLocationItemView(
                            location = draggableUserLocationItem,
                            onDelete = { onItemDelete(draggableUserLocationItem) })
                    }
                }
            }
        }
    }
}
