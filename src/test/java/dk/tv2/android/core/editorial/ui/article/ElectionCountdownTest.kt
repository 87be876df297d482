/*
 * Builds the election countdown view model through its generated assisted-factory chain and checks
 * the remaining time it derives from the item's date, along with the call-to-action callback. A
 * second test composes a results widget in a bare activity, with one party at zero percent, and
 * checks that the widget's primary value still renders.
 */
package dk.tv2.android.core.editorial.ui.article

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.editorial.domain.data.network.api.ElectionEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ButtonStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsPartyProgress
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel_Factory
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetView
import dk.tv2.android.core.editorial.ui.article.articleviews.election.widget.ElectionWidgetViewModel
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The election countdown of an article, created through its assisted factory as the article view
 * creates it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElectionCountdownTest {

    @Test
    fun `the countdown shows the days and hours left until the election`() {
        // createFactoryProvider wraps the generated ElectionCountdownViewModel_Factory into the
        // assisted factory, and get() returns the same instance an article view would receive.
        val factory = ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl.createFactoryProvider(
            ElectionCountdownViewModel_Factory.create()
        ).get()
        var clicks = 0
        // The target is 77 hours and 30 minutes ahead: (3 * 24 + 5) * 3,600,000 ms = 277,200,000
        // ms, plus 1,800,000 ms, which splits into 3 days, 5 hours and 30 minutes.
        val target = System.currentTimeMillis() + (3 * 24 + 5) * 3_600_000L + 30 * 60_000L
        val item = EditorialCountdownItem(action = "app://election", backgroundColor = "#ffffff", buttonTitle = "Se mere", date = target, headline = "Valget")

        // The lambda is the click callback handed to the view model. The state is read only once,
        // right after creation.
        val state = factory.create(item) { clicks++ }.state.value
        state.onCTAButtonClick()

        assertEquals("Valget", state.headline)
        assertEquals(3, state.durationLeft.days)
        assertEquals(5, state.durationLeft.hours)
        // Minutes may read 29 rather than 30 because the clock moves on between computing target
        // and the view model reading the time.
        assertTrue(state.durationLeft.minutes in 29..30)
        assertEquals(1, clicks)

        // A date one minute in the past leaves no days to show, so days comes back null.
        val past = factory.create(item.copy(date = System.currentTimeMillis() - 60_000L)) {}.state.value
        assertNull(past.durationLeft.days)
    }

    @Test
    fun `a results widget shows its bar while a party still has zero percent`() {
        val widget = EditorialElectionResultsWidget(
            action = null, backgroundColor = null, buttonStyle = ButtonStyle.PRIMARY, buttonTitle = null, id = "w1",
            logoDarkImageURL = "", logoLightImageURL = "", isLive = false, primaryValue = "12", secondaryValue = "%",
            progressByParty = listOf(
                EditorialElectionResultsPartyProgress(color = "#ff0000", id = 1, percentage = 12.0),
                EditorialElectionResultsPartyProgress(color = "#0000ff", id = 2, percentage = 0.0),
            ),
        )
        // Any call to this API throws, so the rendered text can come only from the values already
        // held in widget.
        val api = object : ElectionEditorialApi {
            override suspend fun getElectionDataWidgetViewItem(id: String, dynamicParams: Map<String, Int>) = error("not called")
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TV2NewsTheme { ElectionWidgetView(widget, false, {}, viewModel = ElectionWidgetViewModel(widget, {}, api)) }
        }
        // Runs the main looper's pending tasks so that the composition is drawn before its text is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(texts(activity.window.decorView).contains("12"))
    }
}
