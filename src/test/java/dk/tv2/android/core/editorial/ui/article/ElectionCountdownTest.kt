package dk.tv2.android.core.editorial.ui.article

import android.app.Application
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl
import dk.tv2.android.core.editorial.ui.article.articleviews.election.countdown.ElectionCountdownViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val factory = ElectionCountdownViewModel_Companion_ElectionCountdownViewModelFactory_Impl.createFactoryProvider(
            ElectionCountdownViewModel_Factory.create()
        ).get()
        var clicks = 0
        val target = System.currentTimeMillis() + (3 * 24 + 5) * 3_600_000L + 30 * 60_000L
        val item = EditorialCountdownItem(action = "app://election", backgroundColor = "#ffffff", buttonTitle = "Se mere", date = target, headline = "Valget")

        val state = factory.create(item) { clicks++ }.state.value
        state.onCTAButtonClick()

        assertEquals("Valget", state.headline)
        assertEquals(3, state.durationLeft.days)
        assertEquals(5, state.durationLeft.hours)
        assertTrue(state.durationLeft.minutes in 29..30)
        assertEquals(1, clicks)

        val past = factory.create(item.copy(date = System.currentTimeMillis() - 60_000L)) {}.state.value
        assertNull(past.durationLeft.days)
    }
}
