/*
 * Two tests, each in its own class, drive the app from its start through MyPageRun and check what
 * two my-page flows leave behind. The privacy-policy row must start a VIEW intent carrying the
 * policy URL from resources. The consent row must write the consent flag to the app's preference
 * file once the preference centre answers yes. In developer mode, choosing an endpoint must store
 * it and start a restart activity. The test then watches OkHttp's logger to see that the next
 * front-page request goes to that endpoint's weather URL.
 */
package dk.tv2.vejr

import android.content.Context
import android.content.Intent
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dk.tv2.android.core.common.network.ServiceUrlMapper
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.core.api.util.WeatherHostSelectionInterceptor
import dk.tv2.vejr.main.CoreDomain
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

// More of my page's rows, from the program's start; each class has a sandbox of its own.

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.mypagerows"])
class MyPageRowsTest {
    @Test
    fun `my page rows open the privacy policy and the consent preference centre, whose answer the app keeps`() = with(MyPageRun()) {
        myPage()
        scrollTo("Tredjepartsindhold og samtykke")
        // Drains every intent started so far, so the next one seen is the row's own;
        // nextStartedActivity removes what it returns.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(root, "Privatlivspolitik")
        // peekNextStartedActivity leaves the intent queued, so the read below still gets it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The expected URL is read from the same string resource the row uses, so the test follows
        // whatever address the resource holds.
        assertEquals(activity.getString(dk.tv2.android.core.ui.R.string.my_page_item_privacy_policy_url), link.dataString)

        // The user accepts all in the preference centre (OneTrust stand-in); analytics keeps the consent.
        val prefs = activity.getSharedPreferences(VejretApplication.PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        // Shows the flag starts false, so the true seen later can only come from the consent
        // click.
        assertFalse(prefs.getBoolean("keyUserConsentStatus", false))
        // Set before the click, so the answer is in place when the consent row's flow runs.
        OTPublishersHeadlessSDK.consentAnswer = true
        click(root, "Tredjepartsindhold og samtykke")
        // Polled, because the flag may be written after the click has returned.
        waitFor { prefs.getBoolean("keyUserConsentStatus", false) }
        assertTrue(prefs.getBoolean("keyUserConsentStatus", false))
    }
}

/**
 * A separate class with its own instrumented package name, so the endpoint choice and the restart
 * stay inside this class's sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.developermode"])
class DeveloperModeTest {
    @Test
    fun `a developer chooses the server endpoint, which is kept, the app restarts, and weather requests go there`() = with(MyPageRun()) {
        myPage()
        // The core service's developer-mode check (the stand-in's document) lets the signed-in user in.
        open("Udvikler-mode", "Aktiver Develop")
        // Drains earlier intents so the restart intent is the next one read.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The label itself does not toggle; the switch is the first clickable node after it.
        clickAfter("Aktiver Develop")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Only the started intent is checked; the test goes on with the same activity afterwards.
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(ServerEndpoint.Develop, CoreDomain.getSelectedServerEndpoint())

        // The weather client picks its host at each request; the base-URL setting, while set, wins
        // over the choice. With it cleared the front page's next request goes to the chosen server.
        val sent = CopyOnWriteArrayList<String>()
        // The "--> GET" request lines reach the logger named after OkHttpClient; requests run off
        // the test thread, hence the copy-on-write list.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { sent += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        })
        WeatherHostSelectionInterceptor.baseUrl = null
        back()
        // Waits until the developer screen has left the tree before clicking the tab.
        waitFor { "Aktiver Develop" !in texts(root) }
        click(root, "Vejret")
        // The log prefix, then the endpoint's weather API URL, then main/; startsWith allows a
        // query string after it.
        val develop = "--> GET ${ServiceUrlMapper.getWeatherServiceApiUrl(ServerEndpoint.Develop)}main/"
        waitFor { sent.any { it.startsWith(develop) } }
        // On failure the message lists every logged line.
        assertTrue(sent.toString(), sent.any { it.startsWith(develop) })
    }
}
