/*
 * Represents editorial content as loading, loaded with an EditorialList, or failed with the
 * Throwable that caused it.
 */
package dk.tv2.android.core.ui.article

import dk.tv2.android.core.domain.entity.article.EditorialList

sealed class EditorialContentState {
    object Loading : EditorialContentState()
    class Success(val data: EditorialList) : EditorialContentState()
    class Error(val throwable: Throwable) : EditorialContentState()
}
