/*
 * Holds the address search screen's state: the result list, the chosen address and the field text
 * with its cursor.
 */
package dk.tv2.vejr.locations.addresssearch

import androidx.compose.ui.text.input.TextFieldValue

import dk.tv2.vejr.core.response.AddressSearchResult

data class AddressSearchState(
    val addresses: List<AddressSearchResult>,
    val chosenAddress: AddressSearchResult,
    val searchText: TextFieldValue,
) {
    companion object {
        /**
         * Starting state: no results, AddressSearchResult.EMPTY as the choice and an empty field.
         */
        val EMPTY = AddressSearchState(
            addresses = listOf(),
            chosenAddress = AddressSearchResult.EMPTY,
            searchText = TextFieldValue("")
        )
    }
}
