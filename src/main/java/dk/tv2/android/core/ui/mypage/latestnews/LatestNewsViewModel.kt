/*
 * Lets a user switch news subjects on or off. It exposes the repository's subject stream, asks the
 * repository to load subjects once on creation, and sends each toggle back through the repository.
 */
package dk.tv2.android.core.ui.mypage.latestnews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.domain.entity.subject.Subject
import dk.tv2.android.core.domain.usecase.subject.SubjectRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LatestNewsViewModel @Inject constructor(private val subjectRepository: SubjectRepository) : ViewModel() {
    /**
     * Subjects grouped under a Boolean key, taken directly from the repository's observed list.
     */
    var allSubjects: Flow<Map<Boolean, List<Subject>>> = subjectRepository.observeSubjectList()

    init {
        viewModelScope.launch {
            subjectRepository.getSubjects()
        }
    }

    fun onSectionClicked(subject: Subject, isEnabled: Boolean) {
        // Sends a copy with only isEnabled changed, so the subject passed in keeps its own value.
        subjectRepository.updateSubject(subject.copy(isEnabled = isEnabled))
    }
}
