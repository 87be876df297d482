/*
 * Stateless row: it only renders the LocationItem and reports a delete tap through onDelete, so
 * removing the item is left to the caller.
 */
package dk.tv2.vejr.locations.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationItem

/**
 * A row of the edit-locations list: a drag handle, the place's name and area, and a delete
 * button.
 */
@Composable
fun DraggableLocationItemView(
    location: LocationItem,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended, not replaced, so full width and 16dp side padding are
    // always applied on top of it.
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null description keeps screen readers from announcing the handle icon.
        Icon(Icons.Filled.Menu, contentDescription = null)
        // Weight 1 gives the text column all the width left after the two icons, which pushes the
        // delete button to the row's end.
        Column(modifier = Modifier.weight(1f).padding(16.dp)) {
            Text(location.locationArea)
            // The second line appears only when locationCountry is not null.
            location.locationCountry?.let { Text(it) }
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.edit_location_delete))
        }
    }
}
