/*
 * One long test walks the app by real touch events on a small-phone configuration: login,
 * onboarding, each tab and the screens they open. Every helper reads through top(), which picks
 * the showing dialog's window or the activity's, so dialogs are checked and touched like screens.
 * checkControls asserts that each clickable node has a size and stays inside the window, except
 * along an axis that an ancestor scrolls. touch finds a control by its words, sends a down and an
 * up at its centre and waits for the expected change. rest() and scrollTo let motion settle first.
 */
package dk.tv2.vejr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a phone of 360 by 740 dp, walked from its start by touch: on each screen every control
 * has a size and lies on the screen (below it only in a list that scrolls), and each control touched
 * at its middle, as a finger would, opens what it opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp", shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.phone"])
class PhoneWalkTest {
    /**
     * Set at the start of the test; top() and back() read it.
     */
    private lateinit var activity: MainActivity
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    @Test
    fun `on a phone each control from the start is on the screen and answers a touch`() {
        // Started logged out, so the login screen comes first.
        activity = AppRun.start(logIn = false).get()
        waitFor { "Log ind" in texts(top()) }
        checkControls("login")
        // Credentials are set before the touch, so the sign-in flow returns this user.
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-1", "ppid-1", "vid-1")
        touch("Log ind") { "Log ind" !in texts(top()) }
        // Each onboarding screen in turn is checked before its skip is touched.
        for (skip in listOf("Nej tak", "Spring over", "Kom i gang")) {
            waitFor { skip in texts(top()) }
            checkControls("onboarding")
            touch(skip) { skip !in texts(top()) }
        }
        waitFor { "Dag 1" in texts(top()) }
        checkControls("frontpage")
        // "00.00" showing is taken as the sign that the day screen opened.
        touch("Dag 1") { "00.00" in texts(top()) }
        checkControls("day")
        back { "Dag 2" in texts(top()) }
        touch("Søg") { "Min position" in texts(top()) }
        checkControls("search")
        back { "Dag 2" in texts(top()) }
        // The video entry lies further down the list and must be whole in view before it is
        // touched.
        scrollTo("Vejret i dag")
        // Succeeds once playerView finds a view on the top window with a width and height above
        // zero.
        touch("Vejret i dag") { playerView(top())?.let { it.width > 0 && it.height > 0 } == true }
        back { "Dag 2" in texts(top()) }

        touch("Radar") { "Lyn" in texts(top()) }
        checkControls("radar")
        touch("Nyheder") { "Sol over hele landet" in texts(top()) }
        checkControls("news")
        // The touched headline stays while "Første frost i nat", a text of the news list,
        // disappears, so the article has replaced the list.
        touch("Sol over hele landet") { "Første frost i nat" !in texts(top()) && "Sol over hele landet" in texts(top()) }
        checkControls("article")
        back { "Første frost i nat" in texts(top()) }
        touch("Min side") { "Notifikationer" in texts(top()) }
        checkControls("my page")
        touch("Notifikationer") { "Morgenudsigt" in texts(top()) }
        checkControls("notifications")
    }

    /** The window on top: a dialog's (the video, a sheet) or the activity's. */
    private fun top(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Waits, drawing the window on top each round (Compose lays out as it draws). */
    private fun waitFor(done: () -> Boolean) = AppRun.waitFor { top().draw(canvas); done() }

    /** Each control has a size and lies within the screen, but across a row or down a list that scrolls. */
    private fun checkControls(screen: String) {
        // Lets animations settle first, so the positions checked are the final ones.
        rest()
        val window = top()
        // Only clickable nodes are checked.
        val misplaced = AppRun.nodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.filter { node ->
            val at = node.positionInWindow
            // The semantics configs of all ancestors, walked lazily up to the root.
            val scrollers = generateSequence(node.parent) { it.parent }.map { it.config }
            // A control fails on zero width or height, or when it sticks out across an axis no
            // ancestor scrolls. For example, a button at x = -4 in a fixed row fails, while the
            // same button in a horizontally scrolling row passes.
            node.size.width == 0 || node.size.height == 0 ||
                (scrollers.none { SemanticsProperties.HorizontalScrollAxisRange in it } && (at.x < 0 || at.x + node.size.width > window.width)) ||
                (scrollers.none { SemanticsProperties.VerticalScrollAxisRange in it } && (at.y < 0 || at.y + node.size.height > window.height))
        }
        // The message names each misplaced control by its words and bounds.
        assertTrue("$screen: ${misplaced.map { words(it) to it.boundsInWindow }}", misplaced.isEmpty())
    }

    /** Touches the control that shows [text], once it shows, at its middle and waits until [opened]. */
    private fun touch(text: String, opened: () -> Boolean) {
        // The window is fixed before the touch, so the events go to the window that showed the
        // control.
        val window = top()
        waitFor { control(text) != null }
        // Rests after the control appears, so an entering screen's animation cannot move it
        // between reading its bounds and touching it.
        rest()
        val node = control(text) ?: throw AssertionError("no control shows $text: ${texts(window)}")
        // boundsInWindow is clipped to what shows, so a zero width or height means the control is
        // out of sight.
        val bounds = node.boundsInWindow
        assertTrue("$text is off the screen: $bounds", bounds.width > 0 && bounds.height > 0)
        // Down and up share one timestamp: an instant tap, far short of a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bounds.center.x, bounds.center.y, 0))
        }
        waitFor(opened)
        // Checked again after the wait, so an unchanged screen fails with the texts then on top.
        assertTrue("a touch on $text opened nothing: ${texts(top())}", opened())
    }

    /** A second of the app's clock: the screen's animations end, as before a finger's touch (while a screen enters it takes none). */
    private fun rest() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); top().draw(canvas) }

    private fun back(shown: () -> Boolean) {
        // A showing dialog takes the back press; otherwise the activity's dispatcher does.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
        waitFor(shown)
    }

    /** Scrolls the screen's list down until the control that shows [text] lies whole in its view. */
    private fun scrollTo(text: String) {
        // Lambdas query the nodes again each round, since scrolling recomposes and replaces them.
        val control = { control(text)!! }
        // The tallest vertically scrollable node is taken as the screen's list; maxBy throws if
        // there is none.
        val list = { AppRun.nodes(top()).filter { SemanticsProperties.VerticalScrollAxisRange in it.config }.maxBy { it.size.height } }
        val range = { list().config[SemanticsProperties.VerticalScrollAxisRange] }
        // At most 30 steps of 100 pixels; if the control never fits whole, it returns without
        // failing.
        repeat(30) {
            // The control counts as whole when its clipped height is within 1 pixel of its full
            // height: a 48 pixel control showing 47 passes.
            if (control().boundsInWindow.height >= control().size.height - 1) return
            // Until the scroll has come to rest: a touch while the list moves stops it and opens nothing.
            val to = minOf(range().value() + 100f, range().maxValue())
            list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100f)
            // The target is capped at the maximum offset. With the value at 950 and a maximum of
            // 1000, the wait is for 1000, not 1050, so it still ends at the list's end.
            waitFor { range().value() >= to - 1 }
        }
    }

    /** The control on top that shows [text] itself or in one of its children. */
    private fun control(text: String): SemanticsNode? =
        AppRun.nodes(top()).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in words(it) }

    /**
     * Collects the texts and content descriptions of the node and all its children, recursively. A
     * clickable whose label sits in a child therefore matches, and control() takes the first such
     * node in tree order, the outermost one.
     */
    private fun words(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::words)
}
