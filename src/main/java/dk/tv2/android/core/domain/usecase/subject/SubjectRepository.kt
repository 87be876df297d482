/*
 * Keeps the stored subject list in step with the subject list from the API, while keeping each
 * subject's selection flag. getSubjects fetches remote subjects and, when the table is empty,
 * either carries over stored sections or inserts every subject as selected. Otherwise it updates,
 * inserts and deletes rows to match the remote list. getAllSubjects falls back to getSubjects when
 * the table is empty.
 */
package dk.tv2.android.core.domain.usecase.subject

import dk.tv2.android.core.domain.data.database.section.SectionDao
import dk.tv2.android.core.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi
import dk.tv2.android.core.domain.entity.section.appservice.Section
import dk.tv2.android.core.domain.entity.subject.Subject
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class SubjectRepository
    @Inject
    constructor(
        private val sectionApi: SectionApi,
        private val subjectDao: SubjectDao,
        private val sectionsProvider: SectionDao,
        private val coroutineScope: CoroutineScope = CustomCoroutineScope(),
    ) {
        suspend fun getSubjects(): List<Subject> {
            // Stored sections are read before anything is written. Each one is deleted once it has
            // been processed.
            val oldSelectedSections = sectionsProvider.getAllSections()
            val subjects = sectionApi.getSubjects()
            val dbSubjects = subjectDao.getAllSubjects()
            if (dbSubjects.isEmpty()) {
                if (oldSelectedSections.isNotEmpty()) {
                    insertOldSelectedSections(oldSelectedSections, subjects.subjects)
                } else {
                    subjectDao.insertAllSubjects(subjects.subjects.map { it.copy(isSelected = true) })
                }
            } else {
                // An empty remote list returns the stored rows untouched, since cleanSubjects
                // would otherwise delete every row.
                if (subjects.subjects.isEmpty()) {
                    return subjectDao.getAllSubjects()
                }
                // Updating runs before cleaning, and cleanSubjects rereads the table, so rows
                // inserted here stay because their ids are in the remote list.
                updateSubjectList(subjects.subjects, dbSubjects)
                cleanSubjects(subjects.subjects)
            }
            return subjectDao.getAllSubjects()
        }

        fun observeSubjectList(): Flow<Map<Boolean, List<Subject>>> =
            subjectDao.observeOnAllSubjects().map { list ->
                list.filter { it.id.isNotEmpty() }.groupBy { it.isSelected }
            }

        suspend fun getAllSubjects(): List<Subject> =
            subjectDao.getAllSubjects().ifEmpty {
                getSubjects()
            }

        suspend fun getSelectedSubjectIdsString(): String =
            subjectDao.getSelectedSubjects().joinToString(separator = ",") { it.id.orEmpty() }

        private suspend fun updateSubjectList(
            subjects: List<Subject>,
            dbSubjects: List<Subject>,
        ) {
            subjects.forEach { subject ->
                val dbSubject = dbSubjects.firstOrNull { subject.id == it.id }
                // A matched row takes the remote fields but keeps its stored isSelected.
                if (dbSubject != null) {
                    subjectDao.updateSubject(
                        subject.copy(
                            isSelected = dbSubject.isSelected,
                        ),
                    )
                } else {
                    subjectDao.insertSubject(subject)
                }
            }
        }

        private suspend fun cleanSubjects(subjects: List<Subject>) {
            val oldSubjects = subjectDao.getAllSubjects()
            val subjectIds = subjects.map { it.id }
            oldSubjects.filter { !subjectIds.contains(it.id) }.forEach { subjectDao.deleteSubject(it) }
        }

        private suspend fun insertOldSelectedSections(
            oldSelectedSection: List<Section>,
            oldSections: List<Subject>,
        ) {
            oldSelectedSection.forEach { oldSection ->
                val subject = oldSections.firstOrNull { oldSection.title == it.name }
                if (subject != null) {
                    subjectDao.insertSubject(subject.copy(isSelected = oldSection.isSelected))
                }
                sectionsProvider.deleteSection(oldSection)
            }
        }

        fun updateSubject(subject: Subject) {
            // Returns at once, and any exception from the write is only logged, so the caller gets
            // no failure signal.
            coroutineScope.launch {
                try {
                    subjectDao.updateSubject(subject)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
