/*
 * Keeps an article's live blog list current. onLiveBlogUpdate fetches revisions since the list's
 * stored sequence id, stores the returned id and folds each ADD or UPDATE event into the result,
 * flagging whether any post was added. updateEditorialListWithNextLiveBlogItems swaps the list's
 * LiveblogNext item for the fetched next page. Changes always produce copies rather than mutating
 * the list.
 */
package dk.tv2.android.core.editorial.ui.article.util.liveblog

import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogPostContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogRevisionEvent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveblogRevisionEventType
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import javax.inject.Inject

class CoreLiveBlogHandler @Inject constructor(
    private val articleRepository: ArticleRepository
) {
    suspend fun onLiveBlogUpdate(
        editorialList: EditorialList?,
        articleId: String,
        pinnedViewId: String?
    ): CoreLiveBlogHandlerUpdateResult {
        // A null list skips the repository call and is handed back with no new items flagged.
        editorialList ?: return CoreLiveBlogHandlerUpdateResult(editorialList = editorialList, isLiveBlogWithNewItems = false)
        val liveBlogDataContext = editorialList.dataContext
        val liveBlogSequenceId = liveBlogDataContext?.liveblogSequenceId
        // Only a live blog with a non-blank sequence id is polled; otherwise the list is returned
        // as is.
        if (liveBlogDataContext == null || !liveBlogDataContext.isLive || liveBlogSequenceId.isNullOrBlank()) {
            return CoreLiveBlogHandlerUpdateResult(editorialList = editorialList, isLiveBlogWithNewItems = false)
        }
        val liveBlogRevision = articleRepository.getLiveBlogRevision(id = articleId, eventSequenceId = liveBlogSequenceId)
        liveBlogRevision ?: return CoreLiveBlogHandlerUpdateResult(editorialList = editorialList, isLiveBlogWithNewItems = false)
        // An unchanged sequence id means there are no revisions since the last poll, so no events
        // are applied.
        if (liveBlogDataContext.liveblogSequenceId == liveBlogRevision.liveblogSequenceId) {
            return CoreLiveBlogHandlerUpdateResult(editorialList = editorialList, isLiveBlogWithNewItems = false)
        }

        // The new sequence id is stored before events are applied, so the next poll continues from
        // it even if no event changes the list.
        var result = CoreLiveBlogHandlerUpdateResult(
            editorialList = editorialList.copy(dataContext = liveBlogDataContext.copy(liveblogSequenceId = liveBlogRevision.liveblogSequenceId)),
            isLiveBlogWithNewItems = false
        )
        // Each ADD inserts above the newest unpinned post, so applying events in reverse leaves
        // the first event on top: events [A, B] give [A, B, older posts].
        liveBlogRevision.events.asReversed().forEach { revisionEvent ->
            result = result.updateResultWithLiveBlogRevisionEvent(
                revisionEvent = revisionEvent,
                pinnedViewId = pinnedViewId
            )
        }
        return result
    }

    suspend fun updateEditorialListWithNextLiveBlogItems(
        editorialList: EditorialList?,
        item: LiveBlogNextContent,
        articleId: String
    ): CoreLiveBlogHandlerUpdateResult {
        // A missing list or a failed next-page fetch yields a default-constructed result instead
        // of the input list.
        editorialList ?: return CoreLiveBlogHandlerUpdateResult()
        val nextEditorialListResponse = articleRepository.getLiveBlogNext(
            id = articleId,
            fromId = item.nextId,
            page = item.page
        )
        nextEditorialListResponse ?: return CoreLiveBlogHandlerUpdateResult()
        return editorialList.updateWithNextLiveBlogItemEditorialList(nextEditorialListResponse).run {
            CoreLiveBlogHandlerUpdateResult(editorialList = this)
        }
    }

    /**
     * Folds one revision event into the accumulated result; a result without a list, or an event
     * that yields no list, is returned unchanged.
     */
    private fun CoreLiveBlogHandlerUpdateResult.updateResultWithLiveBlogRevisionEvent(
        revisionEvent: LiveBlogRevisionEvent,
        pinnedViewId: String?
    ): CoreLiveBlogHandlerUpdateResult {
        val originalEditorialList = editorialList
        originalEditorialList ?: return this
        val revisionEventType = LiveblogRevisionEventType.fromValue(revisionEvent.type)
        val sanitizedEditorialList = when (revisionEventType) {
            LiveblogRevisionEventType.ADD -> {
                originalEditorialList.addViewItemToEditorialListLiveBlogTop(revisionEvent.post as ViewItem, pinnedViewId)
            }
            LiveblogRevisionEventType.UPDATE -> {
                originalEditorialList.updateLiveBlogItem(revisionEvent.post)
            }
            else -> null
        }
        if (sanitizedEditorialList == null) {
            return this
        }
        // The flag stays true once any ADD event has been applied; UPDATE events never set it.
        val isLiveBlogWithNewItems = revisionEventType == LiveblogRevisionEventType.ADD || isLiveBlogWithNewItems
        return CoreLiveBlogHandlerUpdateResult(
            editorialList = sanitizedEditorialList,
            isLiveBlogWithNewItems = isLiveBlogWithNewItems
        )
    }

    private fun EditorialList.addViewItemToEditorialListLiveBlogTop(
        viewItem: ViewItem,
        pinnedViewItemId: String?,
    ): EditorialList {
        items ?: return this
        if (items.isEmpty()) return this
        // New posts go before the first live blog post that is not the pinned one, which keeps the
        // pinned post above them; if there is no such post, nothing is inserted.
        val viewItemInsertionIndex = items.indexOfFirst { it is LiveBlogPostContent && it.postId != pinnedViewItemId }
        if (viewItemInsertionIndex == -1 || viewItemInsertionIndex > items.lastIndex) return this
        val editorialListWithAddedViewItem = items.toMutableList().apply {
            add(viewItemInsertionIndex, viewItem)
        }
        return copy(items = editorialListWithAddedViewItem)
    }

    /**
     * Every post whose postId matches is replaced by the new content; other items keep their
     * place, and a null item list stays null.
     */
    private fun EditorialList.updateLiveBlogItem(newLiveBlogPostContent: LiveBlogPostContent): EditorialList {
        val updatedLiveBlogContent = items?.map { viewItem ->
            if (viewItem is LiveBlogPostContent && viewItem.postId == newLiveBlogPostContent.postId) {
                newLiveBlogPostContent
            } else viewItem
        }
        return copy(items = updatedLiveBlogContent)
    }

    private fun EditorialList.updateWithNextLiveBlogItemEditorialList(editorialList: EditorialList): EditorialList {
        items ?: return this
        if (items.isEmpty()) return this
        val nextEditorialListViewItems = editorialList.items ?: return this
        if (nextEditorialListViewItems.isEmpty()) return this
        // The first LiveblogNext item marks where the next page belongs: [P1, P2, Next] with a
        // next page of [P3, P4] becomes [P1, P2, P3, P4].
        val liveBlogNextViewItemIndex =
            items.indexOfFirst { it is EditorialViewItem && it.viewType == EditorialViewItemType.LiveblogNext }
        if (liveBlogNextViewItemIndex == -1 || liveBlogNextViewItemIndex > items.lastIndex) return this
        val updatedItems = items.toMutableList().apply {
            removeAt(liveBlogNextViewItemIndex)
            addAll(liveBlogNextViewItemIndex, nextEditorialListViewItems)
        }
        return copy(items = updatedItems)
    }
}
