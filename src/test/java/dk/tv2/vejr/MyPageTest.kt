/*
 * MyPageRun starts the app, gets past onboarding to the my-page tab, and offers scroll, click,
 * type and back actions over the Compose semantics tree. It draws the window on each wait so
 * Compose lays out. Each test class uses one MyPageRun through with(...). myPage() sets activity,
 * so it must run before any other member. The tests open my-page rows and check the screen shown,
 * the outgoing intent, the push tags on the push channel, and what the upload server receives.
 */
package dk.tv2.vejr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.urbanairship.UAirship
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.standin.CloudinaryStandInServer
import java.io.File
import kotlin.io.path.createTempDirectory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

// The weather app's my page and the screens its rows open, from the program's start. Each class
// names one more (unused) instrumented package: a sandbox of its own, as WeatherContentTest's.

/** The weather app's my page and the screens its rows open, from the program's start. */
internal class MyPageRun {
    /**
     * Set by myPage(); every other member reads it through root and throws until myPage() has run.
     */
    lateinit var activity: MainActivity
    val root: View get() = activity.window.decorView
    /**
     * The drawn pixels are never read; the canvas only gives draw() a target.
     */
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    /**
     * After a tab change the Compose view gets no new layout pass by itself here (nothing schedules
     * the window's traversal), so each wait draws the window, which lays the Compose view out.
     */
    fun waitFor(done: () -> Boolean) = AppRun.waitFor { root.draw(canvas); done() }

    /** Starts the app, logs in, skips the onboarding and opens the my-page tab. */
    fun myPage(): View {
        activity = AppRun.start().get()
        // The onboarding's skip buttons, as AppRun.skipOnboarding, waiting with this waitFor.
        val skips = listOf("Nej tak", "Spring over", "Kom i gang")
        // Up to four rounds, each waiting for the tab or a skip button. A round clicks the first
        // skip shown and waits until that skip is gone; when only the tab shows, the round does
        // nothing.
        repeat(4) {
            waitFor { "Min side" in texts(root) || skips.any { it in texts(root) } }
            skips.firstOrNull { it in texts(root) }?.let { click(root, it); waitFor { it !in texts(root) } }
        }
        // Covers the case where all four rounds clicked a skip and the tab had not yet appeared.
        waitFor { "Min side" in texts(root) }
        click(root, "Min side")
        // The notifications row is taken as the sign that my page has composed.
        waitFor { "Notifikationer" in texts(root) }
        return root
    }

    /** Scrolls the last scrollable down until [text] shows (lazy lists compose only what shows). */
    fun scrollTo(text: String) {
        // At most 20 scrolls of 300 pixels each; if the text never shows, it returns without
        // failing and leaves the caller's click or wait to notice.
        repeat(20) {
            if (text in texts(root)) return
            // last picks the final scrollable node in tree order; it throws NoSuchElementException
            // if nothing on screen scrolls.
            nodes(root).last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            // The scroll is animated: it moves with the main looper's clock, and each drawing lays
            // the list out anew.
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); root.draw(canvas) }
        }
    }

    /**
     * Scrolls to a row, clicks it and asserts the opened screen shows [shows]; on failure the
     * message lists all visible texts.
     */
    fun open(row: String, shows: String) {
        scrollTo(row)
        click(root, row)
        waitFor { shows in texts(root) }
        assertTrue("$row: ${texts(root)}", shows in texts(root))
    }

    /** Clicks the first clickable node after the one showing [text] (a switch beside its label). */
    fun clickAfter(text: String) {
        // Nodes in tree order, so "after" means later in that order, not to the right on screen.
        val all = nodes(root)
        // With no node showing the text, indexOfFirst gives -1 and drop(0) keeps every node, so
        // the first clickable on screen is clicked instead.
        val at = all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * index counts only nodes that accept text, in tree order, so 0, 1 and 2 are the first three
     * fields; an index out of range throws.
     */
    fun typeInto(index: Int, text: String) {
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * Goes through the activity's dispatcher, so registered back callbacks get the press first.
     */
    fun back() = activity.onBackPressedDispatcher.onBackPressed()
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.mypage"])
class MyPageTest {
    @Test
    fun `my page rows open notification settings, photo upload and the customer-service link`() = with(MyPageRun()) {
        myPage()
        // Each open leaves a screen that back() must close before the next row is reachable.
        open("Notifikationer", "Morgennotifikation")
        back()
        waitFor { "Notifikationer" in texts(root) }
        open("Send vejrbillede eller -video", "Vælg billede eller video")
        back()
        // Both conditions must hold: the upload screen's text is gone and my page's first row is
        // back.
        waitFor { "Vælg billede eller video" !in texts(root) && "Notifikationer" in texts(root) }
        // The customer-service row opens its page in the browser (the start's permission request
        // is taken off first).
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // Earlier intents were drained just above, so the next started intent is the link's.
        click(root, "Kundeservice")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(link.toString(), Intent.ACTION_VIEW, link.action)
        // Only the scheme is checked, not the address.
        assertEquals("https", link.data?.scheme)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.notifications"])
class NotificationSettingsTest {
    @Test
    fun `notification settings switch the radar and morning push, pick the morning hour, and keep and send each`() = with(MyPageRun()) {
        myPage()
        open("Notifikationer", "Morgennotifikation")
        // A lambda, so each call reads the channel's current tags rather than a snapshot.
        val tags = { UAirship.shared().channel.tags }
        // The switches are the clickable nodes following each label.
        clickAfter("Morgenudsigt")
        clickAfter("Regn på vej")
        // The morning tag names the hour (7 at first), the radar tag is the area of the radar place.
        waitFor { tags().containsAll(listOf("morning_push_7", "1km_6172_346")) }
        assertTrue(tags().toString(), tags().containsAll(listOf("morning_push_7", "1km_6172_346")))

        click(root, "Tidspunkt")
        // The time picker is a dialog destination: its own window.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "09:00" in texts(it) } == true }
        // Clicks inside the dialog's own window, since root covers only the activity's.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "09:00")
        // The hour shown comes back from the morning push's data store.
        waitFor { "09:00" in texts(root) }
        assertTrue(texts(root).toString(), "09:00" in texts(root))
        // Turning the radar switch off again should drop its tag and leave the start's tag plus
        // the new morning hour.
        clickAfter("Regn på vej")
        // The start's push tag (StandInSampleData.startDocuments) stays selected beside it.
        waitFor { tags() == setOf("weather-warnings", "morning_push_9") }
        // Comparing the whole set also proves that morning_push_7 and the radar tag are gone.
        assertEquals(setOf("weather-warnings", "morning_push_9"), tags())
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.photoupload"])
class PhotoUploadTest {
    @Test
    fun `photo upload refuses a send without the terms accepted, and with them uploads the picked image and its text`() = with(MyPageRun()) {
        val cloudinary = CloudinaryStandInServer()
        // Set before myPage(), so the property is in place when the app starts and reads it.
        System.setProperty("cloudinary.service.url", cloudinary.uploadPrefix)
        // The picked image: 40 by 30 pixels of one colour, as a file.
        val image = File(createTempDirectory("DCIM").toFile(), "torden.jpg")
        // A solid blue 40 by 30 bitmap saved as JPEG at quality 90; use closes the stream.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        myPage()
        open("Send vejrbillede eller -video", "Vælg billede eller video")
        click(root, "Vælg billede eller video")
        // Takes the picker launch off the queue; its intent is answered below with the file as the
        // result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.provider.action.PICK_IMAGES", pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { "torden.jpg" in texts(root) }
        // Fields in tree order: name, location and text, the same three values the context check
        // below expects.
        typeInto(0, "Anna")
        typeInto(1, "Odense")
        typeInto(2, "Torden over havnen")
        click(root, "Send")
        waitFor { "Du skal acceptere betingelserne for at sende" in texts(root) }
        assertTrue(texts(root).toString(), "Du skal acceptere betingelserne for at sende" in texts(root))
        // The refusal happens before any upload: the server has received nothing.
        assertTrue(cloudinary.uploads.isEmpty())

        // The first clickable after the "Om billedet" text is the control that accepts the terms,
        // since the send below then succeeds.
        clickAfter("Om billedet")
        click(root, "Send")
        // The upload waits for a network (a WorkManager constraint): the host's network reports
        // itself to the callbacks registered for one.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // A Wi-Fi network with internet, validated, unrestricted, trusted and not-VPN
        // capabilities, so it meets a requirement for a connected network.
        val internet = ShadowNetworkCapabilities.newInstance().also { caps ->
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)
                .forEach { shadowOf(caps).addCapability(it) }
        }
        waitFor {
            // Set again on every round, so callbacks registered after the send still hear about
            // the network.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
            "Tak! Dit bidrag er sendt." in texts(root)
        }
        assertTrue(texts(root).toString(), "Tak! Dit bidrag er sendt." in texts(root))
        val upload = cloudinary.uploads.single()
        assertEquals("tv2dkcms" to "image", upload.cloud to upload.resourceType)
        // The context field holds key=value pairs separated by "|"; containsAll accepts other
        // pairs and any order.
        assertTrue(upload.fields.toString(), upload.fields["context"].orEmpty().split("|").containsAll(listOf("name=Anna", "location=Odense", "about=Torden over havnen")))
        // The image as sent: re-encoded within 2000 by 2000, the same size and colour.
        val sent = BitmapFactory.decodeByteArray(upload.file, 0, upload.file.size)
        // 40 by 30 lies within the 2000 by 2000 bound, so re-encoding keeps the size.
        assertEquals(40 to 30, sent.width to sent.height)
        val pixel = sent.getPixel(20, 15)
        // JPEG is lossy, so the centre pixel only has to lie within 8 of pure blue on each
        // channel.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) < 8 && Color.green(pixel) < 8 && Color.blue(pixel) > 247)
    }
}
