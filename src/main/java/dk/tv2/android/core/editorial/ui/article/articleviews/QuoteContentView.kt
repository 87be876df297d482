/*
 * Renders an article quote block in Compose. Two tinted quotation-mark images sit in opposite
 * corners of a Box, and a Column holding the quote and its citation is drawn over them. The
 * preview supplies sample content inside the app theme and a Surface.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.bodyXS
import dk.tv2.android.core.designsystem.custom.headingXL
import dk.tv2.android.core.designsystem.custom.tv2BoldItalic
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialQuoteContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

@Composable
internal fun QuoteContentView(
    content: EditorialQuoteContent,
    modifier: Modifier = Modifier,
) {
    // Box children paint in declaration order, so both images go down first and the text Column is
    // drawn on top. The Box takes the size of its largest child, so it is never shorter than the
    // 130 dp images plus the outer padding, even for a one-line quote.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(articleOuterPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // Decorative quotation marks placed behind the quote text
        Image(
            painter = painterResource(id = R.drawable.ic_before_quote),
            modifier = Modifier
                .width(175.dp)
                .height(130.dp)
                .align(Alignment.TopStart),
            contentDescription = null,
            colorFilter = MaterialTheme.TV2ColorScheme.neutral200.let(ColorFilter::tint),
        )

        // Anchoring this mark at BottomEnd mirrors the opening mark at TopStart. When the Box is
        // only 130 dp tall, both images span its full height and can overlap on narrow widths.
        Image(
            painter = painterResource(id = R.drawable.ic_after_quote),
            modifier = Modifier
                .width(175.dp)
                .height(130.dp)
                .align(Alignment.BottomEnd),
            contentDescription = null,
            colorFilter = MaterialTheme.TV2ColorScheme.neutral200.let(ColorFilter::tint),
        )

        // Filling the full width lets the citation's End alignment reach the Box's right edge
        // rather than the edge of the quote text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 20 dp spacers above and below keep the text clear of the Box edges, where the
            // quotation marks are drawn.
            Spacer(modifier = Modifier.height(20.dp))
            // Explicit fontFamily and fontSize override the matching fields of headingXL, because
            // Text parameters take precedence over the style.
            Text(
                text = content.quote,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontFamily = tv2BoldItalic,
                fontSize = 32.sp,
                style = MaterialTheme.typography.headingXL,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Modifier.align(Alignment.End) moves the citation to the Column's right side, while
            // TextAlign.Right right-aligns each of its lines when it wraps.
            Text(
                text = content.cite,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontStyle = FontStyle.Italic,
                fontFamily = tv2Regular,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.bodyXS,
                modifier = Modifier.align(Alignment.End),
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Renders the preview through UiModeNoSystemPreviews, using hard-coded sample quote and cite
 * strings.
 */
@UiModeNoSystemPreviews
@Composable
private fun QuoteContentViewPreview() {
    val content = EditorialQuoteContent(
        viewType = EditorialViewItemType.QuoteContentArticle,
        quote = "Skolen må tage ansvar of få sat en stopper for den bagvedliggende kultur",
        cite = "'Statsminister Mette Frederiksen (S)",
    )
    TV2NewsTheme {
        Surface {
            QuoteContentView(content)
        }
    }
}
