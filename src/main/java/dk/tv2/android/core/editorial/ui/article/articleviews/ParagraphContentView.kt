/*
 * Renders one HTML paragraph of an article as a platform TextView hosted in Compose, so that
 * anchors in the HTML become clickable link spans. The string overload wraps raw HTML in an
 * EditorialParagraphContent and hands it to the full overload. The full overload takes its color
 * defaults from the theme color scheme and its typography from plain parameters. A preview shows
 * the view inside the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.common.R
import dk.tv2.android.core.common.string.toHtmlSpanned
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialParagraphContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

@Composable
fun ParagraphContentView(
    contentHtml: String,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the paragraph is set, so every other EditorialParagraphContent field keeps its
    // constructor default.
    ParagraphContentView(
        content = EditorialParagraphContent(paragraph = contentHtml),
        onUrlClick = onUrlClick,
        modifier = modifier
    )
}

@Composable
fun ParagraphContentView(
    content: EditorialParagraphContent,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.tv2ColorScheme.baseTextPrimary,
    linkTextColor: Color = MaterialTheme.tv2ColorScheme.semanticsInfoAccent,
    fontSize: TextUnit = 16.sp,
    lineHeight: Float = 1.2f,
    @FontRes font: Int = R.font.tv2_regular
) {
    // The caller's modifier is chained after the full-width and article padding, so it acts inside
    // that padding rather than replacing it. The TextView is built in the factory and restyled in
    // the update block whenever the inputs change.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextColor(textColor.toArgb())
                // TextView.setTextSize(float) reads the number as sp, so only the raw value is
                // passed: 16.sp becomes 16f, which is 16sp.
                textSize = fontSize.value
                setLineSpacing(0f, lineHeight)
                // Without this movement method, links are drawn but taps on them are not
                // dispatched to their spans.
                movementMethod = LinkMovementMethod.getInstance()
                // Resolves the font resource ID to a Typeface each time the view is built or
                // updated.
                typeface = context.resources.getFont(font)
                // The callback is passed into the HTML conversion so that link taps can reach the
                // caller.
                text = content.paragraph.toHtmlSpanned(onUrlClick)
                // This color applies to link spans that do not set a color of their own.
                setLinkTextColor(linkTextColor.toArgb())
            }
        },
        update = { textView ->
            textView.setTextColor(textColor.toArgb())
            textView.textSize = fontSize.value
            textView.setLineSpacing(0f, lineHeight)
            textView.typeface = textView.context.resources.getFont(font)
            textView.text = content.paragraph.toHtmlSpanned(onUrlClick)
            textView.setLinkTextColor(linkTextColor.toArgb())
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(articleOuterPadding)
            .then(modifier)
    )
}

@UiModeNoSystemPreviews
@Composable
private fun ParagraphContentViewPreview() {
    // The sample paragraph holds an anchor tag, so the preview shows link styling next to plain
    // text.
    val paragraphContent = EditorialParagraphContent(
        viewType = EditorialViewItemType.ParagraphContentArticle,
        paragraph = "Statsminister Mette Frederiksen (S) reagerer nu på Nordkanalen-dokumentaren '<a href=\"https://video.example/programmer/dokumentar/serier/herlufsholms-hemmeligheder/vold-kraenkelser-og-mobning-268314\" rel=\"noopener\" target=\"_blank\">Herlufsholms hemmeligheder</a>'."
    )
    // The theme lets the color scheme defaults resolve, and Surface gives the text a background to
    // render against.
    TV2NewsTheme {
        Surface {
            ParagraphContentView(
                content = paragraphContent,
                onUrlClick = { println(it) }
            )
        }
    }
}
