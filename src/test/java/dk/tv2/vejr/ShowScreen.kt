/*
 * Starts the program under Robolectric as a user's first launch, optionally opening a deep link,
 * then lets the main looper run, skips onboarding and lets it run again. The window is then drawn
 * into a bitmap, every visible text is printed and the bitmap is saved as a PNG. Texts come from a
 * walk of the view tree: a Compose root is read through its semantics tree and a classic TextView
 * directly. Drawing has to come before the text walk, because the walk reads what drawing has laid
 * out.
 */
package dk.tv2.vejr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import dk.tv2.android.core.login.SignInStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the application and MainActivity under Robolectric, prints the
 * text the screen shows and writes a PNG of it. Not one of the tests (its name doesn't end in Test);
 * run it with -Dtest=ShowScreen. -Dscreen=URI opens that deep link instead of the start screen,
 * -Dpng=FILE names the picture (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider"])
class ShowScreen {

    @Test
    fun show() {
        val intent = Intent(Intent.ACTION_MAIN)
        // A blank or absent property leaves the intent as ACTION_MAIN, so the start screen opens.
        System.getProperty("screen")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        // As a user's first start: login through the sign-in stand-in, onboarding skipped.
        val activity = AppRun.start(intent).get()
        // Each call runs 30 rounds, each moving the main looper's clock on 100 ms (about 3 s of
        // looper time in all). The 20 ms real sleep in each round gives other threads about 0.6 s
        // of wall time.
        val settle = { repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
        // The link is opened as the login ends: its screen (an article over the onboarding) lands first.
        settle()
        AppRun.skipOnboarding(activity.window.decorView)
        settle()
        val root = activity.window.decorView
        // Drawn first: Compose lays out while drawing, and lazy rows (the map's chips) compose their items then.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        println("== the screen's text ==")
        texts(root).forEach(::println)
        // A relative name is resolved against the working directory the run was started in.
        val png = File(System.getProperty("png") ?: "target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath} ==")
    }

    /**
     * The RootForTest case comes before the ViewGroup case, so a Compose root is read through its
     * semantics rather than through its child views.
     */
    private fun texts(view: View): List<String> = when {
        view is RootForTest -> semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        // TextViews that are not shown, themselves or through a hidden ancestor, give no text.
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the unmerged tree depth first, a node's own texts before its children's, so each text
     * appears once and in tree order.
     */
    private fun semanticTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::semanticTexts)
}
