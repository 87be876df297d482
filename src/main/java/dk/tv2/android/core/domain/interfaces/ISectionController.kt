/*
 * Contract for reaching sections, the user's selected sections, the backing repository and
 * per-section tab views. Fetching tabs is the only suspending call, so it is the one that must run
 * from a coroutine.
 */
package dk.tv2.android.core.domain.interfaces

import dk.tv2.android.core.domain.entity.section.SectionView
import dk.tv2.android.core.domain.entity.section.appservice.Section
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository

interface ISectionController {
    fun getAllSections(): List<Section>
    fun getSelectedSections(): List<Section>
    fun getSection(id: String): Section?
    fun areSectionsLoaded(): Boolean
    fun setAllSectionsSelected()
    fun getSectionRepository(): SectionsRepository
    fun getSelectedSectionIdsString(): String

    suspend fun getSectionTabs(id: String): SectionView?
}
