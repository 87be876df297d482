/*
 * Draws a headline with a live indicator inline before its first word. An annotated string starts
 * with an inline-content slot and a space, and the headline is appended after them with the
 * resolved color, the headline font size and the bold family. The slot's placeholder and the
 * indicator inside it are both sized from that same headline size, so the icon scales with the
 * text.
 */
package dk.tv2.android.core.ui.article.animations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.ui.article.getHeadlineFontSize
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

@Composable
fun LiveText(headline: String, fontSize: FontSize, headlineColor: String, modifier: Modifier = Modifier) {
    // The resolved int goes to Color(Int), which reads it as a packed ARGB value.
    val colorInt = getColorIntFromName(headlineColor)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Inline slot for the live indicator, followed by a space before the headline
        val headerWithIcon = buildAnnotatedString {
            appendInlineContent(id = "imageId")
            append(" ")
        }
        // Width and height are the same, so the slot is square; a headline size of 20 gives a 20sp
        // by 20sp slot.
        val iconWidth = fontSize.getHeadlineFontSize().value.sp
        val iconHeight = fontSize.getHeadlineFontSize().value.sp
        val imagePlaceholder = Placeholder(iconWidth, iconHeight, PlaceholderVerticalAlign.Center)

        // This key must equal the id given to appendInlineContent, or the slot is not filled.
        val liveIcon = mapOf(
            "imageId" to InlineTextContent(
                imagePlaceholder
            ) {

                // The indicator gets the size in dp while the slot is in sp, so the two match only
                // at a font scale of 1; with size 20 it receives 20.dp and a 2.dp padding
                // modifier.
                LiveIndicatorBox(
                    modifier = Modifier
                        .padding(2.dp),
                    size = fontSize.getHeadlineFontSize().value.dp
                )
            }
        )
        val headerFontSize = fontSize.getHeadlineFontSize()
        // The space from the slot string carries no span style, so it uses Text's default size and
        // color.
        val headerText = headerWithIcon
            .plus(
                AnnotatedString(
                    headline, spanStyle = SpanStyle(
                        color = Color(colorInt),
                        fontSize = headerFontSize,
                        fontFamily = tv2Bold
                    )
                )
            )
        Text(
            text = headerText,
            lineHeight = fontSize.getHeadlineLineheight(),
            inlineContent = liveIcon
        )
    }
}

@Preview
@Composable
fun LiveLabelPreview() {
    val fontSize = FontSize.LARGE
    CorelibrariesTheme {
        LiveText(
            headline = "Fabrik har flyttet produktion for at spare energi, men medarbejderne betaler prisen",
            fontSize = fontSize,
            headlineColor = "Base/text/primary"
        )
    }
}
