/*
 * Holds the previously shown tab, the current tab and a running count of tab selections.
 */
package dk.tv2.vejr.main.navigation.bottomnavigation

import dk.tv2.android.core.ui.toolbars.BottomNavigationType

data class BottomNavigationState(
    val previousType: BottomNavigationType,
    val currentType: BottomNavigationType,
    val itemSelectionCount: Int
) {
    companion object {
        /**
         * Starting value: both tabs are WEATHER_HOME and no selections have been made.
         */
        val EMPTY = BottomNavigationState(
            previousType = BottomNavigationType.WEATHER_HOME,
            currentType = BottomNavigationType.WEATHER_HOME,
            itemSelectionCount = 0
        )
    }
}
