/*
 * Shows article views in Compose inside the started app's activity, each wrapped in
 * CorelibrariesTheme and added over the activity's content, then reads what is on screen through
 * AppRun's text and semantics helpers. One test covers static content, markdown, a clickable
 * developer list, a linked author whose name holds "&", and the countdown and tap hand-off of the
 * Tour radio promo. Texts drawn by classic TextViews inside Compose are collected separately by a
 * recursive walk of the view tree.
 */
package dk.tv2.android.core.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.domain.entity.article.EditorialHeaderContent
import dk.tv2.android.core.domain.entity.article.EditorialSimpleParagraphContent
import dk.tv2.android.core.domain.entity.article.GalleryTop
import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent
import dk.tv2.android.core.domain.entity.section.DeveloperArticleItem
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.player.di.MediaModule
import dk.tv2.android.core.ui.article.HeaderContentView
import dk.tv2.android.core.ui.article.articleviews.AuthorContentView
import dk.tv2.android.core.ui.article.articleviews.GalleryTopView
import dk.tv2.android.core.ui.article.articleviews.SimpleParagraphView
import dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo.TourDeFranceRadioPromoView
import dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo.TourDeFranceRadioPromoViewModel_Factory
import dk.tv2.android.core.ui.article.showDeveloperArticleList
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The core article views that no built screen draws yet, shown in the started program's activity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.article6"])
class CoreArticleViewsTest {
    /**
     * Lazy, so the app is started on first use inside the test rather than when the class is
     * built.
     */
    private val activity by lazy { AppRun.start().get() }

    /**
     * Adds the ComposeView with match-parent (-1) width and height, so it has room to lay out and
     * its texts can be read.
     */
    private fun show(content: @Composable () -> Unit): View =
        ComposeView(activity).apply { setContent { CorelibrariesTheme { content() } } }.also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }

    @Test
    fun `gallery top, header, markdown paragraph and developer list show their content, a developer article is handed on, the Tour radio promo counts down, then hands the tap on`() {
        // Collects the titles handed to the developer list's click callback.
        val picked = mutableListOf<String>()
        val author = EditorialAuthorContent(ViewItemType.AuthorArticle, listOf(Author("https://profiles.example/lars", "Lars Nielsen", "af ")))
        val view = show {
            Column {
                GalleryTopView(GalleryTop(ViewItemType.GalleryTopArticle, author, 1L, "4. apr. 2022", "Mere regn end i marts", "Vejr", "#3aa16f", "#000000", "Dobbelt så meget regn", null)) {}
                HeaderContentView(EditorialHeaderContent(ViewItemType.HeaderContentArticle, "Nyt i appen", 2))
                // The shown text loses the markdown's bold markers and link syntax and reads "Prøv
                // mørkt tema. Læs mere".
                SimpleParagraphView(EditorialSimpleParagraphContent(ViewItemType.SimpleParagraphContentArticle, "Prøv **mørkt** tema. [Læs mere](dk.tv2.vejr)"), isMarkdown = true)
                showDeveloperArticleList(listOf(DeveloperArticleItem("Testartikel A"), DeveloperArticleItem("Testartikel B"))) { picked += it.title }
                // A linked author whose name holds "& " is shown without it, still as a link.
                AuthorContentView(EditorialAuthorContent(ViewItemType.AuthorArticle, listOf(Author("https://profiles.example/hansen", "Hansen & Søn", "af "))), {})
            }
        }
        // Waits for the last list item before reading the screen.
        AppRun.waitFor { "Testartikel B" in texts(view) }

        // Combines semantics texts with TextView texts, so content drawn either way is found.
        val shown = texts(view) + textViews(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Vejr", "Mere regn end i marts", "Dobbelt så meget regn", "4. apr. 2022", "af Lars Nielsen", "Nyt i appen", "Prøv mørkt tema. Læs mere", "af Hansen Søn")))
        // Finds the byline among the semantics text values of all nodes; the "& " has been removed
        // from the name.
        val byline = AppRun.nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.first { it.text == "af Hansen Søn" }
        // single() asserts one URL annotation, and its range covers only the name, not the "af "
        // prefix.
        val link = byline.getStringAnnotations("URL", 0, byline.length).single()
        assertEquals("Hansen Søn", byline.text.substring(link.start, link.end))
        click(view, "Testartikel B")
        assertEquals(listOf("Testartikel B"), picked)

        // The Tour radio promo counts down before the stage, then offers the radio and hands the tap on.
        val viewModel = TourDeFranceRadioPromoViewModel_Factory.newInstance(MediaModule().provideExoPlayer(ApplicationProvider.getApplicationContext()))
        // The start times below are offsets from this moment.
        val now = System.currentTimeMillis()
        val tapped = mutableListOf<TourDeFranceRadioPromoContent>()
        // Starts 7,530,000 ms from now, which is 2 h 5 min 30 s and is shown as "Starter om 2 t og
        // 5 min", without the seconds.
        val later = TourDeFranceRadioPromoContent("stage-1", ViewItemType.TourDeFranceRadioPromo, now + 7_530_000, now + 9_000_000, "", 180, 45, "radio")
        viewModel.setContent(later) { tapped += it }
        val promo = show { TourDeFranceRadioPromoView(viewModel) }
        AppRun.waitFor { texts(promo).containsAll(listOf("Tour radio", "Starter om 2 t og 5 min")) }
        assertTrue(texts(promo).toString(), "Starter om 2 t og 5 min" in texts(promo))
        click(promo, "Tour radio")
        // Before the stage starts, a tap on the promo hands nothing on.
        assertEquals(emptyList<Any>(), tapped)
        // A new start time before the stage shows its own countdown.
        viewModel.setContent(later.copy(startDate = now + 11_130_000)) { tapped += it }
        AppRun.waitFor { "Starter om 3 t og 5 min" in texts(promo) }
        assertTrue(texts(promo).toString(), "Starter om 3 t og 5 min" in texts(promo))

        // Started a minute ago, so the promo switches to offering the radio.
        val running = later.copy(startDate = now - 60_000)
        viewModel.setContent(running) { tapped += it }
        AppRun.waitFor { "Start radio" in texts(promo) }
        click(promo, "Tour radio")
        // Once the stage is running, a tap hands the current content to the callback exactly once.
        assertEquals(listOf(running), tapped)
        assertEquals(0.25f, viewModel.distanceLeftInPercentage)
    }

    /** The gallery top's label is a classic TextView inside the Compose view. */
    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
