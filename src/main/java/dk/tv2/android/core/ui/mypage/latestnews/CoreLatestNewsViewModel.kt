/*
 * Exposes the repository's subjects as a state flow split by selection state, and writes selection
 * changes back to the repository. Collecting the flow first calls getSubjects on the repository,
 * then maps every emission from observeAllSubjects.
 */
package dk.tv2.android.core.ui.mypage.latestnews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class CoreLatestNewsViewModel @Inject constructor(
    private val subjectRepository: SubjectRepository
) : ViewModel() {

    /**
     * Subjects with an empty id are dropped. The rest are sorted by name and then grouped, so each
     * group keeps name order. For example, entries ("", x), ("a", Bee, selected) and ("b", Ant,
     * unselected) become {true=[Bee], false=[Ant]}. A key is missing when no subject has that
     * selection state. The upstream stays active for 5000 ms after the last subscriber leaves, and
     * the empty map is shown until the first emission.
     */
    val subjects: StateFlow<PersistentMap<Boolean, List<SubjectEntity>>> = subjectRepository
        .observeAllSubjects()
        .map { subjectList ->
            subjectList
                .filter { it.id.isNotEmpty() }
                .sortedBy { it.name }
                .groupBy { it.isSelected }
                .toPersistentMap()
        }
        .onStart { subjectRepository.getSubjects() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), persistentMapOf())

    /**
     * Passes a copy with the new flag to updateSubject. The argument itself is left as it was.
     */
    fun onSubjectSelected(subject: SubjectEntity, isEnabled: Boolean) {
        subjectRepository.updateSubject(subject.copy(isSelected = isEnabled))
    }
}
