/*
 * Models content loading as exactly one of three states: loading, failed with a throwable, or
 * loaded with Content.
 */
package dk.tv2.android.core.ui.teaserlist

import dk.tv2.android.core.domain.entity.article.Content

sealed class ContentState {
    object Loading : ContentState()
    class Error(val throwable: Throwable) : ContentState()
    class Success(val data: Content) : ContentState()
}
