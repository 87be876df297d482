/*
 * Builds Tab values for a tabbed news layout. One kind shows a teaser list for a section item and
 * takes its title from that item. The other shows a web page for a given URL and title. In both,
 * the screen is a composable lambda that is drawn later, and the web tab passes onAdobeWebEvent as
 * its web event handler.
 */
package dk.tv2.vejr.news

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.tabs.Tab
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState
import dk.tv2.android.core.editorial.domain.entity.section.SectionPageContentItem
import dk.tv2.android.core.editorial.ui.article.onAdobeWebEvent
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewClickData
import dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview.TeaserListView

object SectionTabProvider {
    @Composable
    fun getViewItemScreenRepeat(
        sectionPageContentItem: SectionPageContentItem,
        teaserListViewClickData: TeaserListViewClickData
    ) = Tab(
        title = sectionPageContentItem.title,
        screen = {
            TeaserListView(
                sectionPageContentItem = sectionPageContentItem,
                teaserListViewClickData = teaserListViewClickData
            )
        }
    )

    @Composable
    fun getUrlTab(
        url: String,
        title: String
    ) = Tab(
        title = title,
        screen = getWebView(url)
    )

    /**
     * Returns a composable lambda rather than drawing directly, so getUrlTab can hand it over as
     * the tab's screen.
     */
    @Composable
    private fun getWebView(
        url: String
    ) = @Composable {
        // The context is read inside the lambda, where composition locals are available. It is
        // used as the remember key, so the link callback is rebuilt only when the context changes.
        val context = LocalContext.current
        TV2WebView(
            state = rememberWebViewState(url),
            modifier = Modifier
                .padding(articleOuterPadding)
                .fillMaxSize(),
            onAdobeWebEvent = ::onAdobeWebEvent,
            // Links the web view does not handle itself are opened externally
            onHTMLLink = remember(context) {
                { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        )
    }
}
