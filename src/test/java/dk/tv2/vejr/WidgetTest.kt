/*
 * Plays the launcher's part for the app's home-screen widgets under Robolectric. WidgetHost
 * registers each provider as installed and binds new widget ids. It delivers update broadcasts
 * straight to each provider's receiver, and reads the texts of the RemoteViews a widget last got,
 * sized as a launcher would size them. WidgetTest starts the app once past the onboarding, adds
 * one widget per provider, configures two of them through the app's configure screen, then updates
 * all five and waits for their texts. WidgetWorkerTest checks that the app enqueues its hourly
 * refresh, and that running the refresh worker draws a widget the host never updated.
 */
package dk.tv2.vejr

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import dk.tv2.vejr.AppRun.waitFor
import dk.tv2.vejr.widget.DayWeatherWidgetBig
import dk.tv2.vejr.widget.DayWeatherWidgetSmall
import dk.tv2.vejr.widget.HomeScreenWidgetLargeReceiver
import dk.tv2.vejr.widget.HomeScreenWidgetMediumReceiver
import dk.tv2.vejr.widget.HomeScreenWidgetSmallReceiver
import dk.tv2.vejr.widget.HomeScreenWidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The home-screen widgets as the launcher (the host) adds, configures and updates them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.widgets"])
class WidgetTest {
    @Test
    fun `each widget shows the stand-in's weather of its place, the one the widget search picked`() {
        val first = AppRun.start()
        AppRun.skipOnboarding(first.get().window.decorView)
        // The app is started and the onboarding skipped once before any widget is added; the
        // widgets are then checked with no activity running.
        first.pause().stop().destroy()

        val providers = listOf(
            HomeScreenWidgetSmallReceiver::class.java, HomeScreenWidgetMediumReceiver::class.java,
            HomeScreenWidgetLargeReceiver::class.java, DayWeatherWidgetSmall::class.java, DayWeatherWidgetBig::class.java,
        )
        // Ids are handed out in order, so ids[i] belongs to providers[i].
        val ids = providers.map(WidgetHost::add)

        // The launcher opens the app to configure the medium and the big day widget: the widget search picks the place.
        pick(ids[1], "Odense")
        pick(ids[4], "Århus")

        // Each widget is updated through its own provider's receiver, with its own id.
        providers.zip(ids).forEach { (provider, id) -> WidgetHost.update(provider, id) }
        // StandInSampleData: København (the forecast place, shown by a widget without a place of its own) 14°, Odense
        // 13°, Århus 12°; hours +0t to +3t, days Dag 1 to 3. The Glance widgets as laid out at their providers' minimum sizes.
        val shows = listOf(
            { WidgetHost.shown(ids[0], 110f, 110f) } to listOf("København", "14°"),
            { WidgetHost.shown(ids[1], 250f, 110f) } to listOf("Odense", "13°", "+3t", "16°"),
            { WidgetHost.shown(ids[2], 250f, 250f) } to listOf("København", "14°", "+3t", "Dag 3", "10°"),
            { WidgetHost.shown(ids[3]) } to listOf("København 14°"),
            { WidgetHost.shown(ids[4]) } to listOf("Århus ", "12°", "4 m/s"),
        )
        // Each check reads the widgets' texts again, so a widget that is not yet drawn is retried
        // until all five match.
        waitFor { shows.all { (texts, expected) -> texts().containsAll(expected) } }
        shows.forEach { (texts, expected) -> assertTrue(texts().toString(), texts().containsAll(expected)) }
        // The widget data for a picked place was requested with 2615876 in its URL.
        assertTrue(AppRun.weather.requests.any { it.startsWith("GET /weatherwidget") && "2615876" in it })
    }

    /**
     * Opens the app with the configure intent for appWidgetId. It types place into the first node
     * that accepts SetText, clicks the result that shows that text, and waits until the activity
     * finishes, which ends the configuration.
     */
    private fun pick(appWidgetId: Int, place: String) {
        val controller = AppRun.start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        val root = controller.get().window.decorView
        waitFor { nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(place))
        // click fails as long as no result with the text is shown; runCatching turns each failure
        // into another try.
        waitFor { runCatching { click(root, place) }.isSuccess }
        waitFor { controller.get().isFinishing }
        assertTrue(texts(root).toString(), controller.get().isFinishing)
        // Destroyed here, since these controllers are not kept for any teardown.
        controller.pause().stop().destroy()
    }

}

/** The app's background work: the widgets' hourly refresh, which the app's WorkManager configuration runs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.widgetwork"])
class WidgetWorkerTest {
    @Test
    fun `the hourly refresh that a widget schedules draws the app's widgets`() {
        val first = AppRun.start()
        AppRun.skipOnboarding(first.get().window.decorView)
        first.pause().stop().destroy()
        val drawn = WidgetHost.add(HomeScreenWidgetSmallReceiver::class.java)
        WidgetHost.update(HomeScreenWidgetSmallReceiver::class.java, drawn)
        // The first update of a drawn widget is what leads to the hourly refresh checked next.
        AppRun.waitFor { "København" in WidgetHost.shown(drawn, 110f, 110f) }
        // The widget has scheduled its hourly refresh with the app's WorkManager.
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // single() fails if the unique work name holds no entry or more than one.
        val hourly = workManager.getWorkInfosForUniqueWork("HomeScreenWidgetUpdateWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, hourly.state)
        assertTrue(hourly.tags.toString(), HomeScreenWidgetUpdateWorker::class.java.name in hourly.tags)

        // A widget the host has not updated yet. The refresh, run now (WorkManager times its hour by the wall clock),
        // draws it too.
        val added = WidgetHost.add(HomeScreenWidgetSmallReceiver::class.java)
        // A freshly bound widget has no RemoteViews yet, so shown returns an empty list.
        assertTrue(WidgetHost.shown(added, 110f, 110f).isEmpty())
        val refresh = OneTimeWorkRequest.from(HomeScreenWidgetUpdateWorker::class.java)
        workManager.enqueue(refresh)
        // The state is read again on each call, so the wait sees it move through to SUCCEEDED.
        val state = { workManager.getWorkInfoById(refresh.id).get()?.state }
        // Only the first two texts are compared: the place and its temperature, matching what the
        // small widget shows in WidgetTest.
        AppRun.waitFor { WidgetHost.shown(added, 110f, 110f).take(2) == listOf("København", "14°") && state() == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        assertEquals(listOf("København", "14°"), WidgetHost.shown(added, 110f, 110f).take(2))
    }
}

/** The launcher's side: it knows the app's widget providers (the manifest's receivers), adds widgets and updates them. */
object WidgetHost {
    /**
     * Getters, so each use reads the current sandbox's application context and AppWidgetManager
     * shadow, never ones held over from an earlier test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * Ids grow for the life of this object, across tests and classes in the same sandbox; no id is
     * handed out twice.
     */
    private var lastId = 0

    /** Adds a widget of [provider]; returns its id. */
    fun add(provider: Class<*>): Int {
        val component = ComponentName(context, provider)
        // A provider is installed only once; a second widget of the same provider reuses the
        // entry.
        if (AppWidgetManager.getInstance(context).installedProviders.none { it.provider == component }) {
            widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component })
        }
        // Pre-increment: the first id handed out is 1.
        return (++lastId).also { widgets.bindAppWidgetId(it, component) }
    }

    /**
     * The host's update of widget [id] to its provider's receiver, as the system delivers it (Robolectric's
     * sendBroadcast would hand an explicit broadcast to every receiver of the action).
     */
    fun update(provider: Class<*>, id: Int) {
        // The explicit component is set together with the single id, as the system's own update
        // broadcast carries them.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, provider))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        // Among the receivers matching the intent, this takes the one of the provider's own class;
        // first throws if none matches.
        val receiver = shadowOf(context as Application).getReceiversForIntent(intent).first { it.javaClass == provider }
        // A direct onReceive call sets no pending result, so a receiver that calls goAsync would
        // get null; this builds a pending result through Robolectric's shadow factory.
        val pendingResult = ReflectionHelpers.callStaticMethod<BroadcastReceiver.PendingResult>(
            ShadowBroadcastPendingResult::class.java, "create",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(String::class.java, null),
            ClassParameter.from(Bundle::class.java, null), ClassParameter.from(Boolean::class.javaPrimitiveType, false),
        )
        // setPendingResult is hidden API, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod<Unit>(receiver, "setPendingResult", ClassParameter.from(BroadcastReceiver.PendingResult::class.java, pendingResult))
        // Called directly on the test thread, so only this one receiver gets the update.
        receiver.onReceive(context, intent)
    }

    /**
     * Reads the texts of the view the shadow holds for the widget, or an empty list if it holds
     * none.
     */
    fun shown(id: Int): List<String> = widgets.getViewFor(id)?.let(::textsOf).orEmpty()

    /** What widget [id] shows at [width] x [height] dp: the launcher picks the Glance widget's layout for its size. */
    fun shown(id: Int, width: Float, height: Float): List<String> {
        // Reads the shadow's private record of the widget; an id that is not bound yields an empty
        // list.
        val info = ReflectionHelpers.getField<Map<Int, Any>>(widgets, "widgetInfos")[id] ?: return emptyList()
        // Null until the widget has been updated at least once.
        val views = ReflectionHelpers.getField<RemoteViews?>(info, "lastRemoteViews") ?: return emptyList()
        // Picks, from the widget's RemoteViews, the layout that fits width x height dp, as a
        // launcher of that size would.
        val sized = ReflectionHelpers.callInstanceMethod<RemoteViews>(
            views, "getRemoteViewsToApply",
            ClassParameter.from(Context::class.java, context), ClassParameter.from(SizeF::class.java, SizeF(width, height)),
        )
        // The picked layout is inflated against a throwaway FrameLayout parent, and its texts are
        // read from the result.
        return textsOf(sized.apply(context, FrameLayout(context)))
    }

    /**
     * Only visible views count, and a hidden group hides all of its children's texts.
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Each TextView gives one entry, so a text split across two views yields two entries.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
