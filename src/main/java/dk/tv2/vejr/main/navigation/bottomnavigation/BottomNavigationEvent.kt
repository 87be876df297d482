/*
 * Defines the one-shot event emitted when a bottom-navigation tab is chosen.
 */
package dk.tv2.vejr.main.navigation.bottomnavigation

import dk.tv2.android.core.ui.toolbars.BottomNavigationType

sealed class BottomNavigationEvent {
    data class OnItemSelected(val type: BottomNavigationType) : BottomNavigationEvent()
}
