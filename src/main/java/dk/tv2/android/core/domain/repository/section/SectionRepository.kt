/*
 * Wraps two section APIs in suspend calls that catch any exception, log it with Timber and return
 * null instead of throwing. fetchFrontPageContent builds on getSectionTabs with no id. It maps
 * each returned tab to a content item and passes the list to the caller's callback.
 * getSectionViewItems uses LoginUseCase to decide whether a develop entry is added to the view
 * list.
 */
package dk.tv2.android.core.domain.repository.section

import dk.tv2.android.core.domain.data.network.api.SectionApi
import dk.tv2.android.core.domain.data.network.response.section.SectionListView
import dk.tv2.android.core.domain.data.network.response.section.SectionView
import dk.tv2.android.core.domain.data.network.response.viewitem.SectionViewItem
import dk.tv2.android.core.domain.entity.section.getContentItemFromSectionTab
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.sport.domain.entity.section.Sections
import dk.tv2.android.core.sport.domain.network.UllrSectionApi
import timber.log.Timber
import javax.inject.Inject

class SectionRepository @Inject constructor(
    private val sectionApi: SectionApi,
    private val ullrSectionApi: UllrSectionApi,
    private val loginUseCase: LoginUseCase,
) {
    suspend fun fetchFrontPageContent(updateFrontPageContent: (items: List<SectionPageContentItem>) -> Unit) {
        val items = mutableListOf<SectionPageContentItem>()
        try {
            // getSectionTabs catches its own failures, so a null view or null items list skips the
            // loop; the outer catch covers failures in the mapping or the callback.
            getSectionTabs()?.items?.forEach { sectionTab ->
                val item = sectionTab.getContentItemFromSectionTab()
                items.add(item)
            }
            // When there are no tabs the callback is never invoked, so the caller is not handed an
            // empty list.
            if (items.isNotEmpty()) {
                updateFrontPageContent(items)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun getSectionViewItems(): SectionListView? = try {
        sectionApi.getSectionViews().let { listView ->
            // Developer mode adds the develop view in front of the regular views
            if (loginUseCase.safeGetIsDeveloperMode()) {
                // With views [A, B] and developer mode on, the returned list is [develop, A, B].
                listView.copy(listOf(SectionViewItem.develop) + listView.views)
            } else {
                listView
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * The id defaults to null and is passed to the API unchanged; fetchFrontPageContent relies on
     * this default.
     */
    suspend fun getSectionTabs(id: String? = null): SectionView? = try {
        sectionApi.getSectionViewById(id)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    suspend fun getSections(): Sections? = try {
        ullrSectionApi.getSections()
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
