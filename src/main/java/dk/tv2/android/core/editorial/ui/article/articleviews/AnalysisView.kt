/*
 * Renders an analysis as a vertical stack: a large heading with the title, an author block, and
 * the HTML body. Author clicks are passed on through onAuthorClick and link clicks through
 * onUrlClick, so the caller handles all navigation. A private preview builds a sample analysis
 * with one author and three HTML paragraphs.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxAnalysis

@Composable
fun AnalysisView(
    content: EditorialToolboxAnalysis,
    onAuthorClick: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // getComposeColor gives a nullable color; when it is null, the plain Modifier is chained
    // instead, so no background is drawn. The background is chained after the caller's modifier,
    // so any padding the caller passes in sits outside the colored area.
    Column(
        modifier =
            modifier.then(
                getComposeColor(content.wrapperBackgroundColor)?.let { Modifier.background(it) } ?: Modifier,
            ),
    ) {
        // The title gets only start and bottom padding of 12dp, which sets it off from the author
        // block below.
        AnalysisTitleView(
            text = content.title,
            modifier = Modifier.padding(start = 12.dp, bottom = 12.dp),
        )
        // The author block is built from the analysis author alone: image, text and url come from
        // content.author, layout is fixed to "complex", and the author list always has exactly
        // one entry.
        AuthorArticleContentView(
            content =
                EditorialAuthorArticleContent(
                    image = content.author.image,
                    layout = "complex",
                    alignment = null,
                    primary = content.author.text,
                    primaryUrl = content.author.url,
                    authors = listOf(content.author.copy(title = content.author.title)),
                ),
            onClick = onAuthorClick,
        )
        // The HTML is passed on unchanged, and links inside it are reported through onUrlClick.
        ParagraphContentView(contentHtml = content.contentHtml, onUrlClick = onUrlClick)
    }
}

/**
 * The heading style and text color are read from the TV2 color scheme during composition, so the
 * title follows the current theme.
 */
@Composable
private fun AnalysisTitleView(
    text: String,
    modifier: Modifier = Modifier,
) {
    TV2Text(
        modifier = modifier,
        text = text,
        style = TV2TextStyle.Heading(FontSize.Large),
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
    )
}

/**
 * The unused-member warning is suppressed because this function is called only by preview tooling.
 */
@UiModeNoSystemPreviews
@Composable
@Suppress("UnusedPrivateMember")
private fun Preview() {
    // The sample author has a null url and prefix, and the HTML separates its paragraphs with \r\n
    // line breaks.
    val analysis =
        EditorialToolboxAnalysis(
            title = "Lyn-analyse",
            author =
                ArticleAuthor(
                    id = "0",
                    prefix = null,
                    text = "af ",
                    title = "Maja Holm Larsen",
                    url = null,
                ),
            contentHtml =
                "<p>Det kunne ligne, at det, der har fået bægeret til at flyde over for Yoon, er, " +
                    "at siden Yoon blev præsident, har oppositionen gjort livet så surt som muligt for ham.</p>\r\n\r\n" +
                    "<p>Han har ikke kunnet komme igennem med noget som helst i parlamentet, og ved valget " +
                    "tidligere i år fik oppositionen en kæmpe sejr med over 60 procent af mandaterne i parlamentet.</p>" +
                    "\r\n\r\n<p>Så det er et kæmpe stort dødvande, og mange analytikere spekulerer i, om det hele bare " +
                    "var ét stort desperat træk fra Yoon for at bryde det dødvande, og om han har forregnet sig. For " +
                    "det er meget voldsomt at indføre militær undtagelsestilstand.</p>\r\n",
        )
    // Both callbacks are no-ops, so clicks in the preview do nothing.
    AnalysisView(content = analysis, onAuthorClick = { }, onUrlClick = { })
}
