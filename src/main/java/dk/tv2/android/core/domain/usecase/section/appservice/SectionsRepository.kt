/*
 * Combines remote section listings with a locally stored section table. Screen and tab data come
 * straight from SectionApi, and the screen list is extended in place with entries that depend on
 * the app. Stored sections are read and written through SectionDao. Writes are launched on the
 * injected coroutine scope and return at once, while the plain reads block the calling thread with
 * runBlocking. Apart from getRepeatSections, which only logs, the non-suspending database calls
 * post failures to errorMessage instead of throwing, and the blocking ones then return an empty or
 * default value.
 */
package dk.tv2.android.core.domain.usecase.section.appservice

import androidx.lifecycle.LiveData
import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.database.section.SectionDao
import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.section.SectionView
import dk.tv2.android.core.domain.entity.section.appservice.Section
import dk.tv2.android.core.domain.entity.section.appservice.SectionListItem
import dk.tv2.android.core.domain.entity.section.appservice.SectionListView
import dk.tv2.android.core.domain.usecase.AppIdentifier
import dk.tv2.android.core.domain.utils.error.ErrorMessage
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class SectionsRepository @Inject constructor(
    private val sectionApi: SectionApi,
    private val sectionsProvider: SectionDao,
    private val coroutineScope: CoroutineScope,
) {
    companion object {
        /**
         * These shared instances are inserted into every list passed to addLocalSections, so the
         * same object can appear in several returned lists.
         */
        private val sportLiveItem = SectionListItem(ViewItemType.SportTvGuide, "-1", "Sendeplan for alt sport")
        private val developerItem = SectionListItem(ViewItemType.DeveloperSearch, "1", "Developer")
    }

    /**
     * postValue is used on it throughout, so errors can be reported from background coroutines as
     * well as from the caller's thread.
     */
    private val _errorMessage: SingleLiveData<ErrorMessage> = SingleLiveData<ErrorMessage>()
    val errorMessage: LiveData<ErrorMessage> = _errorMessage

    /**
     * Runs in the background and returns nothing to the caller. If the table is empty, it inserts
     * the cached list with every entry marked selected and stops. Otherwise, once the cached list
     * is non-empty, it reconciles the stored rows against it.
     */
    fun getRepeatSections() {
        coroutineScope.launch {
            try {
                val previousAllSections = sectionsProvider.getAllSections()
                val cachedSections = emptyList<Section>()
                if (previousAllSections.isEmpty()) {
                    cachedSections.forEach { it.isSelected = true }
                    sectionsProvider.insertAllSections(cachedSections)
                    return@launch
                }
                if (cachedSections.isEmpty()) return@launch
                val allsections = sectionsProvider.getAllSections()

                val cacheIds = cachedSections.map { it.sectionId }

                // Removes every stored section whose id does not appear among the cached ids.
                allsections.filter { !cacheIds.contains(it.sectionId) }.forEach {
                    sectionsProvider.deleteSection(it)
                }
                val allsections2 = sectionsProvider.getAllSections()
                val newSectionsIds = allsections2.map { it.sectionId }
                val cachedNewSections = cachedSections.filter { newSectionsIds.contains(it.sectionId) }
                // Re-reads the table after the deletions so that only surviving rows are updated.
                // Each row takes its cached title, or an empty string when no cached entry
                // matches.
                allsections2.forEach { section ->
                    val cachedSection = cachedNewSections.find { it.sectionId == section.sectionId }
                    section.title = cachedSection?.title ?: ""
                    sectionsProvider.updateSection(section)
                }
            } catch (ex: Exception) {
                // Failures here are only logged and are not posted to errorMessage.
                Timber.e(ex.localizedMessage)
            }
        }
    }

    suspend fun getSectionScreen(): SectionListView {
        // The list returned by the API is modified in place before it is handed back.
        return sectionApi.getRepeatSectionListItems().also { addLocalSections(it) }
    }
    suspend fun getSectionTabs(id: String? = null): SectionView {
        return sectionApi.getSectionTabs(id)
    }

    /**
     * Order matters: with views [A, B] in the sport app and developer mode on, the result is
     * [sportLiveItem, A, B, developerItem].
     */
    private fun addLocalSections(sections: SectionListView) {
        if (CoreDomain.appIdentifier == AppIdentifier.SPORT) {
            sections.views.add(0, sportLiveItem)
        }
        // isDeveloperMode returns a function, which is invoked here to read the current flag.
        if (CoreDomain.isDeveloperMode().invoke()) {
            sections.views.add(developerItem)
        }
    }

    //region Local database

    fun getSection(sectionId: String): Section {
        // Blocks the calling thread until the DAO read finishes. Any failure is posted to
        // errorMessage, and an empty Section() is returned instead.
        return try {
            runBlocking {
                // A missing id is turned into an exception, so the caller receives a default
                // Section rather than null.
                sectionsProvider.getAllSections().find { it.sectionId == sectionId }
                    ?: throw NullPointerException("No section with id")
            }
        } catch (e: InterruptedException) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            Section()
        } catch (e: Exception) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            Section()
        }
    }

    /**
     * Blocks the calling thread. On failure it reports the error and returns an empty list, so
     * callers cannot tell a failure from an empty table.
     */
    fun getAllSections(): List<Section> {
        return try {
            runBlocking {
                sectionsProvider.getAllSections()
            }
        } catch (e: InterruptedException) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            return emptyList()
        } catch (e: Exception) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            return emptyList()
        }
    }

    fun getSelectedSections(): List<Section> {
        return try {
            runBlocking {
                sectionsProvider.getSelectedSections()
            }
        } catch (e: InterruptedException) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            return emptyList()
        } catch (e: Exception) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            return emptyList()
        }
    }

    fun getSelectedSectionIdsString(): String {
        // For sections with ids "a" and "b" this gives "a,b". With no selection, or a failed read,
        // it gives "".
        return getSelectedSections().joinToString(separator = ",") { it.sectionId ?: "" }
    }

    fun observeSectionsList(): Flow<Map<Boolean, List<Section>>> {
        // Rows with an empty id are dropped. The map then holds at most two keys, true and false,
        // and a key is absent when no section falls in that group.
        return sectionsProvider.observeOnAllSections()
            .map { sections -> sections.filter { it.sectionId.isNotEmpty() }.groupBy { it.isSelected } }
    }

    /**
     * Return a cold (non observable) list of all sections
     */
    suspend fun getSectionsList(): List<Section> {
        return sectionsProvider.getAllSections()
    }

    /**
     * Return a cold (non observable) list of all sections
     */
    suspend fun getWidgetSectionsList(): List<Section> {
        return sectionsProvider.getAllSections()
    }

    /**
     * Return a cold (non observable) list of all sections
     */
    suspend fun getLatestNewsSectionsList(): List<Section> {
        return sectionsProvider.getAllSections()
    }

    /**
     * Returns before the insert completes, so a read made straight afterwards may not see the new
     * rows.
     */
    fun setSelectedSections(sections: List<Section>) {
        coroutineScope.launch {
            try {
                sectionsProvider.insertAllSections(sections)
            } catch (e: Exception) {
                _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            }
        }
    }

    fun updateSection(section: Section) {
        coroutineScope.launch {
            try {
                sectionsProvider.updateSection(section)
            } catch (e: Exception) {
                _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            }
        }
    }

    /**
     * Checks if sections already loaded from database.
     */
    fun areSectionLoaded(): Boolean {
        return try {
            // Reports false on any failure, the same result as an empty table.
            runBlocking {
                sectionsProvider.getAllSections().isNotEmpty()
            }
        } catch (e: InterruptedException) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            false
        } catch (e: Exception) {
            _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
            false
        }
    }

    fun setAllSectionsSelected() {
        // This check blocks the calling thread. Because a failed read also yields an empty list,
        // an error here still leads to the select-all write being launched.
        if (getSelectedSections().isEmpty()) {
            coroutineScope.launch {
                try {
                    sectionsProvider.setAllSectionSelected()
                } catch (e: Exception) {
                    _errorMessage.postValue(ErrorMessage("", e.message ?: ""))
                }
            }
        }
    }
    //endregion Local Database
}
