/*
 * Renders an editorial quote as a Compose block: a themed, padded box holds two tinted decorative
 * quote-mark images at opposite corners, with a column of quote text and a right-aligned citation
 * drawn over them. The preview function feeds it sample content so the layout shows in the IDE.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialQuoteContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.bodyXS
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.theme.headingXL
import dk.tv2.android.core.ui.util.compose.tv2BoldItalic
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun QuoteContentView(content: EditorialQuoteContent) {
    // Box draws children in order, so both images sit behind the later Column. The Box sizes to
    // its largest child, so inside its padding it is at least 130 dp tall even for a one-line
    // quote.
    Box(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .padding(articleOuterPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The size is fixed at 175 by 130 dp whatever the text length. The tint recolours the
        // drawable from the theme. The null contentDescription keeps it out of accessibility.
        Image(
            modifier = Modifier
                .width(175.dp)
                .height(130.dp)
                .align(alignment = Alignment.TopStart),
            painter = painterResource(id = R.drawable.ic_before_quote),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.neutral200)
        )
        // The BottomEnd alignment overrides the Box's TopStart default. On a narrow or short box,
        // this image can overlap the first one.
        Image(
            modifier = Modifier
                .width(175.dp)
                .height(130.dp)
                .align(alignment = Alignment.BottomEnd),
            painter = painterResource(id = R.drawable.ic_after_quote),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.neutral200)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 20 dp spacers at top and bottom keep the text clear of the corner images' edges.
            // They render even when the quote or cite is empty.
            Spacer(modifier = Modifier.height(20.dp))
            // The explicit fontFamily and lineHeight take precedence over the values in headingXL,
            // so only the style's other attributes apply.
            Text(
                text = content.quote,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                style = MaterialTheme.typography.headingXL,
                fontFamily = tv2BoldItalic,
                lineHeight = 32.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Alignment.End moves the citation's own box to the right. TextAlign.Right also
            // right-aligns each line when the citation wraps.
            Text(
                modifier = Modifier.align(Alignment.End),
                text = content.cite,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                style = MaterialTheme.typography.bodyXS,
                fontFamily = tv2Regular,
                textAlign = TextAlign.Right,
                fontStyle = FontStyle.Italic
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}


@Preview(name = "QuoteContentView", group = "QuoteContentView", showBackground = true)
@Composable
fun QuoteContentViewPreview() {
    // Builds sample content inline, with no repository or view model involved.
    QuoteContentView(
        EditorialQuoteContent(
            type = ViewItemType.QuoteContentArticle,
            quote = "Skolen må tage ansvar of få sat en stopper for den bagvedliggende kultur",
            cite = "'Statsminister Mette Frederiksen (S)"
        )
    )
}
