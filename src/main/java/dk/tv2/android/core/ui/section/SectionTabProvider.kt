/*
 * Builds Tab values for a section screen: one shows a teaser list for a section item, and one
 * shows a web page for a URL. Each Tab pairs a title with a composable lambda. The builders return
 * that lambda without running it, so its content is composed later by whatever renders the Tab.
 */
package dk.tv2.android.core.ui.section

import android.webkit.WebSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import dk.tv2.android.core.ui.tabs.Tab
import dk.tv2.android.core.ui.teaserlist.teaserlistview.SectionPageContentItem
import dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListView
import dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListViewClickData
import dk.tv2.android.core.ui.teaserlist.teaserlistview.TeaserListViewData
import dk.tv2.android.core.ui.theme.articleOuterPadding

object SectionTabProvider {
    @Composable
    fun getViewItemScreenRepeat(
        sectionPageContentItem: SectionPageContentItem,
        teaserListViewData: TeaserListViewData,
        teaserListViewClickData: TeaserListViewClickData,
        currentPlayerId: String,
        onPlayerUnMute: (String) -> Unit
    ): Tab {
        // The title comes from the section item itself, and every other argument is passed
        // unchanged to TeaserListView.
        return Tab(
            title = sectionPageContentItem.title,
            content = {
                TeaserListView(
                    sectionItem = sectionPageContentItem,
                    teaserListViewData = teaserListViewData,
                    teaserListViewClickData = teaserListViewClickData,
                    currentPlayerId = currentPlayerId,
                    onPlayerUnMute = onPlayerUnMute
                )
            }
        )
    }

    /**
     * getWebView(url) runs here but only builds the content lambda; the page starts loading when
     * that lambda is composed.
     */
    @Composable
    fun getUrlTab(
        url: String,
        title: String
    ) = Tab(
        title = title,
        content = getWebView(url)
    )


    @Composable
    private fun getWebView(url: String): @Composable () -> Unit =
        {
            LazyColumn {
                // The WebView is the only item of a LazyColumn, so the column provides vertical
                // scrolling around it.
                item {
                    val modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(articleOuterPadding)
                    // The state is remembered, so the same state object is reused across
                    // recompositions of this item while the URL stays the same.
                    val state = rememberWebViewState(url = url)
                    // This default client keeps the state's loading status and current URL in step
                    // with the view.
                    val client = AccompanistWebViewClient()
                    // Back presses are not captured, so the system back action leaves the tab
                    // rather than stepping back through the page history. JavaScript is turned on
                    // and mixed scripts and frames are blocked (images still load), once, when the
                    // view is created.
                    WebView(state = state, modifier = modifier, captureBackPresses = false, onCreated = { webView ->
                        webView.settings.javaScriptEnabled = true
                        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }, client = client)
                }
            }
        }
}
