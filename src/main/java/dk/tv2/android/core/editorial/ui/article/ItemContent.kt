/*
 * Draws one article list entry chosen by index. It looks up the item, wraps it in a top-start Box
 * that gets the state's background colour only when the item asks for it, and hands the item and
 * state to StructuredContentArticleView.
 */
package dk.tv2.android.core.editorial.ui.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.editorial.domain.entity.article.ArticleScreenState

class ItemContent(
    private val items: List<Any>,
    private val state: ArticleScreenState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items and that element must be a ViewItem, otherwise the
        // lookup or the cast throws.
        val structuredItem = items.get(index) as ViewItem

        // The article background colour is only drawn behind items that ask for it
        Box(
            modifier = Modifier.conditional(
                condition = structuredItem.shouldApplyBackgroundColor(),
                modifier = { background(color = state.backgroundColor) }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            StructuredContentArticleView(item = structuredItem, state = state)
        }
    }

}
