/*
 * Loads every subject, marks each as selected or not for one app widget, and publishes them
 * grouped by that flag for the configuration screen. onRefresh must run first, because it stores
 * the widget id that onSubjectClick later writes against. A click adds or removes the
 * widget–subject cross-reference and then reloads through onRefresh, so the published groups
 * follow the repository.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import dk.tv2.android.core.editorial.domain.repository.widget.TeaserHomeScreenWidgetRepository
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TeaserHomeScreenWidgetConfigurationViewModel @Inject constructor(
    private val widgetRepository: TeaserHomeScreenWidgetRepository,
    private val subjectRepository: SubjectRepository,
) : ViewModel() {

    /**
     * Keys are true for selected and false for unselected; a key is missing when its group is
     * empty, so with nothing selected only false exists. The map starts empty before the first
     * load.
     */
    private val _subjects = MutableStateFlow<PersistentMap<Boolean, List<SubjectEntity>>>(persistentMapOf())
    val subjects: StateFlow<PersistentMap<Boolean, List<SubjectEntity>>> = _subjects.asStateFlow()
    /**
     * Stays -1 until onRefresh stores a real id.
     */
    private var appWidgetId: Int = -1

    fun onRefresh(appWidgetId: Int) {
        this.appWidgetId = appWidgetId
        viewModelScope.launch {
            val allSubjects = subjectRepository.getAllSubjects()
            val selectedSubjects = widgetRepository.fetchSelectedSubjectsById(appWidgetId)
            // Subjects grouped by whether they are selected for this widget
            _subjects.value = allSubjects.map { entity ->
                val selected = selectedSubjects.any { it.id == entity.id }
                entity.copy(isSelected = selected)
            }.groupBy { it.isSelected }.toPersistentMap()
        }
    }

    fun onSubjectClick(subject: SubjectEntity) {
        viewModelScope.launch {
            // Uses the flag from the last refresh to choose between removing and adding.
            if (subject.isSelected) {
                widgetRepository.deleteSubjectCrossRef(appWidgetId, subject.id)
            } else {
                widgetRepository.insertSubjectCrossRef(appWidgetId, subject.id)
            }

            // Runs after the write completes, so the reload sees the change.
            onRefresh(appWidgetId)
        }
    }
}
