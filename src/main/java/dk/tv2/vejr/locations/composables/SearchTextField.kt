/*
 * The field is controlled: it shows whatever searchText the caller holds and reports edits upward,
 * so typing appears only after the caller turns the reported string back into searchText.
 */
package dk.tv2.vejr.locations.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import dk.tv2.vejr.R

/**
 * One-line search field with a search icon, a close icon that clears the input, and the search hint
 * while empty (the three lambdas of [ComposableSingletons.SearchTextField]).
 */
@Composable
fun SearchTextField(
    searchText: TextFieldValue,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClearSearchTextInput: () -> Unit,
) {
    // Only the text of each edit is passed on, and the cursor and selection of the new
    // TextFieldValue are dropped, so the caller decides where the cursor goes.
    // RoundedCornerShape(8) is a percentage of the shorter side: a field 56dp tall gets corners of
    // about 4.5dp. Both indicator colours are transparent, so no underline shows whether the field
    // has focus or not.
    TextField(
        value = searchText,
        onValueChange = { onQueryChange(it.text) },
        modifier = modifier,
        singleLine = true,
        shape = RoundedCornerShape(8),
        leadingIcon = ComposableSingletons.SearchTextField.lambda1,
        trailingIcon = {
            IconButton(onClick = onClearSearchTextInput, content = ComposableSingletons.SearchTextField.lambda2)
        },
        placeholder = ComposableSingletons.SearchTextField.lambda3,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.continue_reading_search_bar_container),
            unfocusedContainerColor = colorResource(R.color.continue_reading_search_bar_container),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
