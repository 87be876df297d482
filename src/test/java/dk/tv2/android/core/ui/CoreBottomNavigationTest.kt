/*
 * Feeds the weather app's bottom-bar items into CoreBottomNavigationBridge and checks the state it
 * publishes. `onCreated` must come first: it sets both the item list and the selected type.
 * `onItemClick` then moves only the selection, and the item titles resolve through string
 * resources.
 */
package dk.tv2.android.core.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationBridge
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationType
import kotlinx.collections.immutable.toPersistentList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreBottomNavigationTest {

    @Test
    fun `the weather app's bar has its four tabs and a click selects one`() {
        val bridge = CoreBottomNavigationBridge()
        val items = CoreBottomNavigationType.getItems(AppIdentifier.WEATHER).toPersistentList()
        // The first item's type is passed as the starting selection.
        bridge.onCreated(currentItemType = items.first().type, items = items)

        assertEquals(
            listOf(
                CoreBottomNavigationType.WEATHER_HOME,
                CoreBottomNavigationType.WEATHER_RADAR,
                CoreBottomNavigationType.WEATHER_NEWS,
                CoreBottomNavigationType.WEATHER_MY_PAGE,
            ),
            bridge.state.value.items.map { it.type },
        )
        // `getItem` turns a type back into its full item, which is what a click hands the bridge.
        bridge.onItemClick(CoreBottomNavigationType.getItem(CoreBottomNavigationType.WEATHER_RADAR))
        assertEquals(CoreBottomNavigationType.WEATHER_RADAR, bridge.state.value.currentItemType)

        val context = ApplicationProvider.getApplicationContext<Application>()
        // Index 1 is the radar tab, given the order asserted above.
        assertEquals("Radar", context.getString(bridge.state.value.items[1].titleResId))
    }
}
