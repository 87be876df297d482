/*
 * Serves section data to ISectionController callers by delegating to the injected
 * SectionsRepository, which holds the loaded sections and their selection state. Nothing is cached
 * or transformed here, so results, nulls and exceptions come straight from the repository.
 */
package dk.tv2.android.core.domain.usecase.controller

import dk.tv2.android.core.domain.entity.section.SectionView
import dk.tv2.android.core.domain.entity.section.appservice.Section
import dk.tv2.android.core.domain.interfaces.ISectionController
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository
import javax.inject.Inject

class SectionsController @Inject constructor(
    private val coreSectionsRepository: SectionsRepository
) : ISectionController {

    override fun getSection(id: String): Section? {
        return coreSectionsRepository.getSection(id)
    }

    override fun areSectionsLoaded(): Boolean {
        return coreSectionsRepository.areSectionLoaded()
    }

    override fun getSelectedSections(): List<Section> {
        return coreSectionsRepository.getSelectedSections()
    }

    /**
     * The only suspending method here; a null result from the repository is passed on unchanged.
     */
    override suspend fun getSectionTabs(id: String): SectionView? {
        return coreSectionsRepository.getSectionTabs(id)
    }

    override fun getSelectedSectionIdsString(): String {
        return coreSectionsRepository.getSelectedSectionIdsString()
    }

    override fun setAllSectionsSelected() {
        coreSectionsRepository.setAllSectionsSelected()
    }

    override fun getAllSections(): List<Section> {
        return coreSectionsRepository.getAllSections()
    }

    /**
     * Hands out the repository instance itself, so callers can reach its members without going
     * through this controller.
     */
    override fun getSectionRepository(): SectionsRepository {
        return coreSectionsRepository
    }
}
