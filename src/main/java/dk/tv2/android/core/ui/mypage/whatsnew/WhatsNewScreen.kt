/*
 * Shows a vertically scrollable list of editorial items taken from the view model's viewItems
 * flow, drawn inside an inner panel set on an outer background. Each item is sent by its type to a
 * paragraph, header or width-constrained image view, and any other type draws nothing.
 */
package dk.tv2.android.core.ui.mypage.whatsnew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.domain.entity.article.EditorialHeaderContent
import dk.tv2.android.core.domain.entity.article.EditorialSimpleParagraphContent
import dk.tv2.android.core.domain.entity.article.StaticImageConstrainedEmbedContent
import dk.tv2.android.core.ui.article.HeaderContentView
import dk.tv2.android.core.ui.article.articleviews.ImageWidthConstrainedView
import dk.tv2.android.core.ui.article.articleviews.SimpleParagraphView
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun WhatsNewScreen(
    onUriClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: WhatsNewViewModel = hiltViewModel(),
) {
    // Each new value from viewItems recomposes the screen; while it is null no items are drawn,
    // and only the bottom spacer shows.
    val state by model.viewItems.collectAsState()

    // Background comes before padding, so the 12dp margins take the background color. Padding
    // comes before verticalScroll, so the margins stay put while the content scrolls. The caller's
    // modifier is chained last with then, so it adds to these settings rather than replacing them.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(MaterialTheme.coreCustomColorScheme.elevationsBackground)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .verticalScroll(rememberScrollState())
            .then(modifier)
    ) {
        // The inner panel has only top padding; its bottom gap comes from the spacer row below,
        // which uses the outer background color instead.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(MaterialTheme.coreCustomColorScheme.elevationsPrimary)
                .padding(top = 12.dp),
        ) {
            state?.forEach {
                // Paragraphs are drawn as markdown, and any link tapped in them goes to
                // onUriClick.
                when (it) {
                    is EditorialSimpleParagraphContent -> SimpleParagraphView(
                        content = it,
                        isMarkdown = true,
                        onUriClick = onUriClick
                    )
                    is EditorialHeaderContent -> HeaderContentView(content = it)
                    is StaticImageConstrainedEmbedContent -> ImageWidthConstrainedView(content = it)
                    else -> Unit
                }
            }
            // Bottom spacer in the background color
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(MaterialTheme.coreCustomColorScheme.elevationsBackground)
            ) {
            }
        }
    }
}
