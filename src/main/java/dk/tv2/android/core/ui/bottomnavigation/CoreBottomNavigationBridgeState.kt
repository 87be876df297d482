/*
 * Snapshot of the bottom bar: the selection starts at NEWS_HOME, the items stay empty until
 * onCreated, and the unread count starts at zero.
 */
package dk.tv2.android.core.ui.bottomnavigation

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class CoreBottomNavigationBridgeState(
    val currentItemType: CoreBottomNavigationType = CoreBottomNavigationType.NEWS_HOME,
    val items: PersistentList<CoreBottomNavigationItem> = persistentListOf(),
    val unreadArticleCount: Int = 0
)
