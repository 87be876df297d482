/*
 * Holds the bottom navigation state as one StateFlow that screens observe and change through three
 * calls. onCreated sets the items and the selected type. onItemClick changes only the selection,
 * and onUpdateUnreadArticleCount replaces the badge count. Each call uses update, so changes made
 * at the same time don't overwrite each other's fields.
 */
package dk.tv2.android.core.ui.bottomnavigation

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic

import javax.inject.Inject

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CoreBottomNavigationBridge @Inject constructor() {

    private val _state = MutableStateFlow(value = CoreBottomNavigationBridgeState())
    val state: StateFlow<CoreBottomNavigationBridgeState> = _state.asStateFlow()

    fun onCreated(
        currentItemType: CoreBottomNavigationType,
        items: PersistentList<CoreBottomNavigationItem>
    ) {
        _state.update { currentState ->
            currentState.copy(
                currentItemType = currentItemType,
                items = items
            )
        }
    }

    fun onItemClick(item: CoreBottomNavigationItem) {
        _state.update { currentState ->
            currentState.copy(
                currentItemType = item.type
            )
        }
        // Only the NEWS_VIDEO item posts an analytics event, and nothing is posted while
        // Analytics.shared is null; the selection is updated first in every case.
        if (item.type == CoreBottomNavigationType.NEWS_VIDEO) {
            Analytics.shared?.post(Analytic.videoScreen)
        }
    }

    fun onUpdateUnreadArticleCount(count: Int) {
        _state.update { currentState ->
            currentState.copy(
                unreadArticleCount = count
            )
        }
    }
}
