/*
 * Loads push tags into Compose state for a notifications screen and writes toggles back:
 * onViewReady fetches all tags in viewModelScope and splits them, and onSectionClicked sets a
 * tag's selected flag before passing it to updatePushTag.
 */
package dk.tv2.android.core.ui.mypage.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.domain.entity.push.PushTag
import dk.tv2.android.core.domain.usecase.push.PushTagRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    private val pushTagRepository: PushTagRepository
) : ViewModel() {

    var generalNotifications by mutableStateOf(emptyList<PushTag>())
    var sectionNotifications by mutableStateOf(emptyList<PushTag>())

    fun onViewReady() {
        viewModelScope.launch {
            with(pushTagRepository.getAllPushTags()) {
                // A tag goes to the general list when sectionId is empty and to the section list
                // otherwise, so no tag lands in both.
                generalNotifications = filter { it.sectionId.isEmpty() }
                sectionNotifications = filter { it.sectionId.isNotEmpty() }
            }
        }
    }

    fun onSectionClicked(pushTag: PushTag, isEnabled: Boolean) {
        viewModelScope.launch {
            pushTag.selected = isEnabled
            pushTagRepository.updatePushTag(pushTag)
        }
    }
}
