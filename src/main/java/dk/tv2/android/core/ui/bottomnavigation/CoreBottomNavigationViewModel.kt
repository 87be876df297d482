/*
 * Seeds the bridge and forwards clicks and unread counts into it. state is the bridge's own flow,
 * so this class keeps no state of its own.
 */
package dk.tv2.android.core.ui.bottomnavigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Sets up the bar of the running app on creation (its tabs, the first one selected) and keeps the
 * unread article count of the bookmarks up to date.
 */
@HiltViewModel
class CoreBottomNavigationViewModel @Inject constructor(
    appEnvironment: AppEnvironment,
    private val bottomNavigationBridge: CoreBottomNavigationBridge,
    articleRepository: ArticleRepository
) : ViewModel() {

    val state: StateFlow<CoreBottomNavigationBridgeState> = bottomNavigationBridge.state

    init {
        val items = CoreBottomNavigationType.getItems(appEnvironment.appIdentifier).toPersistentList()
        // An app without tabs gives an empty list, so onCreated is never called and the bridge is
        // left as it was.
        items.firstOrNull()?.let { first ->
            bottomNavigationBridge.onCreated(currentItemType = first.type, items = items)
        }
        // Collects for as long as the view model lives; clearing the view model cancels
        // viewModelScope and ends the updates.
        viewModelScope.launch {
            articleRepository.getUnreadArticleCountFlow().collect { count ->
                bottomNavigationBridge.onUpdateUnreadArticleCount(count)
            }
        }
    }

    fun onItemClick(item: CoreBottomNavigationItem) {
        bottomNavigationBridge.onItemClick(item)
    }
}
