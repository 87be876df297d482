/*
 * Fetches section tabs from the repository, turns each into a page content item in tab order, and
 * passes the full list to the caller's callback at most once.
 */
package dk.tv2.android.core.ui.frontpage

import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository
import dk.tv2.android.core.ui.teaserlist.teaserlistview.SectionPageContentItem
import dk.tv2.android.core.ui.util.extension.getContentItemFromSectionTab
import timber.log.Timber
import javax.inject.Inject

class FrontPageContentUseCase @Inject constructor(
    private val sectionsRepository: SectionsRepository
) {
    suspend fun fetchFrontPageContent(updateFrontPageContent: (List<SectionPageContentItem>) -> Unit) {
        val contentItems = mutableListOf<SectionPageContentItem>()

        try {
            val sectionTabs = sectionsRepository.getSectionTabs().items

            sectionTabs.forEach {
                contentItems.add(it.getContentItemFromSectionTab())
            }

            // With no tabs the callback is skipped, so the caller keeps whatever it already shows.
            if (contentItems.isNotEmpty()) {
                updateFrontPageContent(contentItems)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
