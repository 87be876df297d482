/*
 * Keeps a local database table of subjects in step with the editorial API and serves it for
 * reading, observing and selection changes. getSubjects fetches from the API and, on an empty
 * table, stores every subject as selected. Otherwise it updates known rows while keeping their
 * selection, inserts new ones and then deletes rows the server no longer lists. getAllSubjects
 * reads the table and syncs only when the table is empty. Single-subject writes run without
 * waiting, on the injected scope.
 */
package dk.tv2.android.core.editorial.domain.repository.subject

import dk.tv2.android.core.common.coroutine.CustomCoroutineScope
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.domain.data.network.api.SubjectEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.subject.SubjectListResponse
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SubjectRepository @Inject constructor(
    private val subjectApi: SubjectEditorialApi,
    private val subjectDao: SubjectDao,
    private val coroutineScope: CoroutineScope = CustomCoroutineScope()
) {
    /**
     * A failed network call counts as an empty server list.
     */
    suspend fun getSubjects(): List<SubjectEntity> {
        val subjects = try {
            subjectApi.getSubjects()
        } catch (e: Exception) {
            SubjectListResponse(emptyList())
        }

        val storedSubjects = subjectDao.getAllSubjects()
        if (storedSubjects.isEmpty()) {
            // first time insert
            val subjectsWithSelection = subjects.subjects.map { it.copy(isSelected = true) }
            subjectDao.insertAllSubjects(subjectsWithSelection)
        } else {
            // check for changes
            if (subjects.subjects.isNotEmpty()) {
                updateSubjects(subjects.subjects, storedSubjects)
                // Cleaning runs after updating, so rows just inserted are kept. For example,
                // server [a,b] and stored [a,c] give a updated, b inserted and c deleted.
                cleanSubjects(subjects.subjects)
            }
        }

        // Re-reads the table so the result carries the stored selection flags, not the server's.
        return subjectDao.getAllSubjects()
    }

    suspend fun getAllSubjects(): List<SubjectEntity>  {
        val subjects = subjectDao.getAllSubjects()
        return if (subjects.isNotEmpty()) {
            subjects
        } else {
            // If the network also fails, this returns whatever the sync stored, and the next call
            // tries again.
            getSubjects()
        }
    }

    suspend fun getSelectedSubjectIdsString(): String {
        return subjectDao.getSelectedSubjects()
            .joinToString(",") { it.id }
    }

    fun observeAllSubjects(): Flow<PersistentList<SubjectEntity>> {
        return subjectDao.observeAllSubjects().map { it.toPersistentList() }
    }

    fun updateSubject(subject: SubjectEntity) {
        // Returns at once. Errors are logged, not thrown, so the caller never learns whether the
        // write failed.
        coroutineScope.launch {
            try {
                subjectDao.updateSubject(subject)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private suspend fun updateSubjects(
        serverSubjects: List<SubjectEntity>,
        dbSubjects: List<SubjectEntity>
    ) {
        serverSubjects.forEach { serverSubject ->
            val existingSubject = dbSubjects.find { it.id == serverSubject.id }

            if (existingSubject != null) {
                // Update existing subject while preserving isSelected status
                subjectDao.updateSubject(
                    serverSubject.copy(
                        isSelected = existingSubject.isSelected
                    )
                )
            } else {
                // Insert new subject
                subjectDao.insertSubject(serverSubject)
            }
        }
    }

    private suspend fun cleanSubjects(serverSubjects: List<SubjectEntity>) {
        val storedSubjects = subjectDao.getAllSubjects()
        val serverSubjectIds = serverSubjects.map { it.id }

        storedSubjects.forEach { storedSubject ->
            if (storedSubject.id !in serverSubjectIds) {
                subjectDao.deleteSubject(storedSubject)
            }
        }
    }
}
