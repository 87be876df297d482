/*
 * Splits the repository's observed push tags into two name-sorted lists: tags with an empty
 * sectionId and tags with one. Each list is a StateFlow that starts empty and keeps collecting for
 * 5 seconds after its last subscriber leaves. Selecting a tag writes a changed copy back through
 * the repository, so the lists only change through what observePushTags emits.
 */
package dk.tv2.android.core.ui.mypage.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Each property calls observePushTags on its own, so the two lists collect upstream independently.
 */
class CoreNotificationViewModel @Inject constructor(
    private val pushTagRepository: PushTagRepository,
) : ViewModel() {

    // Push tags that don't belong to a section, sorted by name
    val generalPushTags: StateFlow<List<PushTagEntity>> = pushTagRepository.observePushTags()
        .map { pushTags ->
            pushTags.filter { it.sectionId.isEmpty() }.sortedBy { it.name }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Push tags that belong to a section, sorted by name
    val sectionPushTags: StateFlow<List<PushTagEntity>> = pushTagRepository.observePushTags()
        .map { pushTags ->
            pushTags.filter { it.sectionId.isNotEmpty() }.sortedBy { it.name }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun onPushTagSelected(pushTag: PushTagEntity, isSelected : Boolean) {
        // The write runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            // Only isSelected differs in the copy, and the passed entity is left unchanged.
            val copy = pushTag.copy(isSelected = isSelected)
            pushTagRepository.insertPushTag(copy)
        }
    }
}
