/*
 * Drives the teaser home-screen widget's configuration screen inside the running app. A widget id
 * is registered in the repository, the screen is composed with the view model that the activity's
 * own factory supplies, and a refresh for that id fills the subject list. Flipping one row's
 * switch must persist that subject for the same widget id, which the test reads back from the
 * repository. A second test checks that an image path whose file is missing still yields an image
 * provider.
 */
package dk.tv2.android.core.editorial.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidgetEntryPoint.Companion.teaserHomeScreenWidgetRepository
import dk.tv2.android.core.editorial.ui.widget.teaser.configuration.TeaserHomeScreenWidgetConfigurationScreen
import dk.tv2.android.core.editorial.ui.widget.teaser.configuration.TeaserHomeScreenWidgetConfigurationViewModel
import dk.tv2.android.core.editorial.ui.widget.teaser.image.getTeaserHomeScreenWidgetImageProvider
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.nodes
import dk.tv2.vejr.AppRun.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The teaser widget's configuration screen with its Hilt view model (from MainActivity's Hilt factory, as a
 * host activity's viewModels() gets it): the subjects the service gives, and the one picked stored for the widget.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.teaserwidget"])
class TeaserWidgetConfigurationTest {
    @Test
    fun `the widget configuration lists the service's subjects and stores the one switched on for the widget`() {
        val activity = AppRun.start().get()
        val repository = activity.teaserHomeScreenWidgetRepository
        // The placed widget 7, as the widget's provideGlance stores it.
        runBlocking { repository.initAppWidget(7) }
        // Resolved through ViewModelProvider on the activity, so the activity's default factory
        // builds it with its dependencies rather than the test constructing it.
        val viewModel = ViewModelProvider(activity)[TeaserHomeScreenWidgetConfigurationViewModel::class.java]
        val view = ComposeView(activity).apply {
            setContent { TV2AppTheme(AppIdentifier.WEATHER, UiMode.LIGHT) { TeaserHomeScreenWidgetConfigurationScreen(viewModel, AppIdentifier.WEATHER) } }
        }
        // Attaching the view to the activity's window is what makes the composition run, so that
        // texts and semantics nodes exist to be searched.
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewModel.onRefresh(7)
        // The subjects arrive asynchronously after onRefresh; waitFor keeps the app running until
        // both titles are on screen, and the assertion message below prints what was found if they
        // never appear.
        AppRun.waitFor { texts(view).containsAll(listOf("Vejr", "Sport")) }
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Vejr", "Sport")))

        // Invokes the OnClick semantics action of the switch in the "Sport" row directly, so no
        // touch event has to be dispatched.
        switchAfter(view, "Sport").config[SemanticsActions.OnClick].action!!.invoke()
        // Storing the choice is asynchronous, so the repository is polled until widget 7 has any
        // selected subject before the exact id is compared.
        AppRun.waitFor { runBlocking { repository.fetchSelectedSubjectsById(7) }.isNotEmpty() }
        assertEquals(listOf("s-sport"), runBlocking { repository.fetchSelectedSubjectsById(7) }.map { it.id })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a cached image file that is gone gives the widget an image, not a crash`() {
        // The path's directory does not exist, so there is no file to read; the provider must
        // still be returned rather than an exception thrown.
        assertNotNull(getTeaserHomeScreenWidgetImageProvider("/data/no-such-dir/teaser.jpg"))
    }

    /** The switch of the row titled [title]: the first toggleable node after that text. */
    private fun switchAfter(view: View, title: String) = nodes(view).let { all ->
        all.drop(all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } })
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }
}
