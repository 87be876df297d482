/*
 * A content load is either loading, succeeded, or failed with its cause.
 */
package dk.tv2.android.core.editorial.ui.teaserlist

import androidx.compose.runtime.MutableState
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content

sealed class ContentState {
    object Loading : ContentState()
    /**
     * MutableState lets composables that read the content recompose when it is replaced.
     */
    class Success(val data: MutableState<Content>) : ContentState()
    class Error(val throwable: Throwable) : ContentState()
}
