/*
 * Renders design-system pieces in Robolectric activities and checks three things: what the weather
 * theme hands its content, whether a fragment-aware lifecycle composable starts beside a view-less
 * fragment, and whether a breaking label stops changing once it leaves the composition. Each test
 * sets Compose content on a freshly set-up activity, then idles the main looper so composition and
 * its effects run before the checks. The last test pauses the choreographer first, so frames
 * advance only as the looper's clock is moved.
 */
package dk.tv2.android.core.designsystem

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.label.BreakingNewsLabel
import dk.tv2.android.core.designsystem.custom.label.BreakingNewsLabelView
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {

    @Test
    fun `the weather theme draws text and buttons with its palette`() {
        // Each themed block appends the scheme it sees, so index 0 is the dark block and index 1
        // the light one, in composition order.
        val seen = mutableListOf<TV2CustomColors>()
        var primary = androidx.compose.ui.graphics.Color.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TV2WeatherTheme(darkTheme = true) {
                seen += MaterialTheme.TV2ColorScheme
                primary = MaterialTheme.Primary
                TV2Text(text = "Hej", style = TV2TextStyle.Body(FontSize.Medium))
                TV2Button(text = "OK", style = TV2ButtonStyle.Primary, size = TV2ButtonSize.Medium)
            }
            TV2WeatherTheme(darkTheme = false) {
                seen += MaterialTheme.tv2ColorScheme
            }
        }
        // Runs the pending composition; without it the list would be empty and primary still
        // Unspecified.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(seen[0].isDarkTheme)
        assertEquals(TV2Colors.MIDNIGHT, seen[0].background)
        assertEquals(TV2ThemeColor.BASE_TEXT_PRIMARY.darkColor, seen[0].baseTextPrimary)
        assertFalse(seen[1].isDarkTheme)
        assertEquals(TV2Colors.WHITE, seen[1].background)
        assertEquals(TV2Colors.WEATHER_PRIMARY, primary)
        // The primary pill's label stands out from its background in both themes.
        seen.forEach { assertNotEquals(it.buttonPillPrimaryBackground, it.buttonPillPrimaryForeground) }
    }

    @Test
    fun `a fragment-aware composable starts in an activity that holds a fragment without a view`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "headless").commitNow()
        activity.setContent { ComposableLifecycle(isFragmentAware = true) { _, _ -> } }
        // There is no assertion: the test passes when setting the content and running composition
        // throw nothing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a breaking label leaving the composition stops its animation`() {
        // Frames only as the clock moves: the label's endless animation would else keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // Compose state, so setting it to false recomposes and drops the label from the tree.
        var shown by mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TV2WeatherTheme { if (shown) BreakingNewsLabel(text = "Vejr", isBreaking = true) } }
        // Gives the composition 100 ms of clock so the label's view exists before the tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Depth-first search of the view tree that returns the first BreakingNewsLabelView, or
        // null when there is none.
        fun View.label(): BreakingNewsLabelView? = this as? BreakingNewsLabelView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).label() } }
        val label = activity.window.decorView.label()!!

        shown = false
        // Twenty-five steps of 200 ms move the clock five seconds, and the label's text is read
        // after each step.
        val seen = (1..25).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); label.text.toString() }

        // A running loop would swap in the breaking text within these five seconds.
        assertEquals(setOf("Vejr"), seen.toSet())
    }
}
