/*
 * Renders one teaser from the list as an image-left news teaser with a transparent background and
 * no outer padding. Its click runs a TeaserClickAction, which closes first and then opens the
 * article.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.ui.article.articleviews.ImageLeftNewsTeaserView

@Composable
internal fun LazyItemScope.ArticleAuthorTeaserItem(
    index: Int,
    items: List<GenericNewsTeaser>,
    onClose: () -> Unit,
    onTeaserClick: (showArticleData: ShowArticleData) -> Unit,
) {
    // Throws IndexOutOfBoundsException if index is outside items.
    val content = items[index]
    // Keyed on all three inputs, so the same action is reused across recompositions until a
    // callback or the teaser changes.
    val onClick = remember(onClose, onTeaserClick, content) {
        TeaserClickAction(
            onClose = onClose,
            onTeaserClick = onTeaserClick,
            content = content,
        )
    }

    ImageLeftNewsTeaserView(
        content = content,
        onClick = onClick,
        backgroundColor = Color.Transparent,
        outerPadding = PaddingValues(0.dp),
    )
}
