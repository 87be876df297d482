/*
 * Fetches a section's view items from the API and removes service-message items whose reference
 * ids the user has dismissed, both at the top level and inside teaser groups. fetchRepeatTeasers
 * makes the network call and then runs the private filter, which reads the dismissed ids once per
 * call. An exception from either the fetch or the dismissed lookup is logged and turned into a
 * null result.
 */
package dk.tv2.android.core.domain.usecase.teasers

import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.article.Content
import dk.tv2.android.core.domain.entity.teaser.ServiceMessageContent
import dk.tv2.android.core.domain.entity.teaser.TeaserViewItemGroup
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import javax.inject.Inject
import timber.log.Timber

class TeasersRepository @Inject constructor(
    private val viewItemsApi: ViewItemsApi,
    private val dismissedViewRepository: IDismissedViewsController
) {
    suspend fun fetchRepeatTeasers(id: String, sections: String?, regions: String?): Content? {
        return try {
            val viewItems = viewItemsApi.fetchSectionViewItems(id, sections, regions)
            // When views is null, the safe call skips the filter and the copy keeps views null.
            viewItems.copy(views = viewItems.views?.removeDismissedViews())
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    private suspend fun List<ViewItem>.removeDismissedViews(): List<ViewItem> {
        val dismissedViews = dismissedViewRepository.getDismissedViews()
        // An empty dismissed list returns the same list, skipping both filter passes.
        return if (dismissedViews.isEmpty())
            this
        else
            this
                .filterNot {
                    it is ServiceMessageContent && dismissedViews.contains(it.referenceId)
                }.map { viewItem ->
                    if (viewItem !is TeaserViewItemGroup) viewItem
                    else
                        viewItem.copy(
                            items = viewItem.items.filterNot {
                                it is ServiceMessageContent && dismissedViews.contains(it.referenceId)
                            })
                }
    }

}
