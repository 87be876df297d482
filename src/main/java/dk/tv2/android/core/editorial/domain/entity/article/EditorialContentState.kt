/*
 * Models loading an editorial list as one of three states: in progress, a loaded list, or a
 * failure that keeps its throwable.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList

sealed class EditorialContentState {
    data object Loading : EditorialContentState()
    data class Success(val data: EditorialList) : EditorialContentState()
    data class Error(val throwable: Throwable) : EditorialContentState()

    companion object {
        /**
         * Gives the list only for Success; Loading and Error both yield null.
         */
        val EditorialContentState.successData: EditorialList?
            get() = (this as? Success)?.data
    }
}
