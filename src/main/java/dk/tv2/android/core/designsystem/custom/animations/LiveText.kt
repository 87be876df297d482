/*
 * Renders a headline as one Text, optionally preceded by a live indicator that flows inline with
 * the words rather than sitting beside them in the Row. The indicator sits in a square placeholder
 * sized to the font size, registered under an id that the annotated string references. A
 * String-colour overload turns a colour name into a Color and hands off to the Color overload,
 * which does all the layout.
 */
package dk.tv2.android.core.designsystem.custom.animations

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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews

/**
 * Resolves the colour name through getColorIntFromName, wraps the resulting int in Color, and
 * passes every other argument through unchanged.
 */
@Composable
fun LiveText(
    headline: String,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    headlineColor: String,
    modifier: Modifier = Modifier,
    isLive: Boolean = true
) {
    LiveText(
        headline = headline,
        fontSize = fontSize,
        lineHeight = lineHeight,
        headlineColor = Color(getColorIntFromName(headlineColor)),
        modifier = modifier,
        isLive = isLive,
    )
}

@Composable
fun LiveText(
    headline: String,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    headlineColor: Color,
    modifier: Modifier = Modifier,
    isLive: Boolean = true,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Live indicator placed inline in front of the headline text
        val inlineContent = buildAnnotatedString {
            // This id must match the key in inlineContentMap below; otherwise the placeholder has
            // no content to draw.
            appendInlineContent(id = "imageId")
            // The trailing space keeps the indicator from touching the first word of the headline.
            append(" ")
        }
        val inlineContentMap = mapOf(
            "imageId" to
                    InlineTextContent(
                        Placeholder(
                            width = fontSize,
                            height = fontSize,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                        )
                    ) {
                        // The indicator size reuses the numeric font size, so 12.sp gives a 12.dp
                        // indicator inside a 12-by-12 placeholder. The 2.dp padding insets it
                        // within that square.
                        LiveIndicatorView(
                            modifier = Modifier.padding(2.dp),
                            size = fontSize.value.dp,
                        )
                    }
        )
        Text(
            text = buildAnnotatedString {
                // When isLive is false, only the headline is appended. The map is still passed,
                // but no placeholder refers to it.
                if (isLive) append(inlineContent)
                // The colour, size and bold family apply only to the headline span, not to the
                // indicator prefix.
                append(
                    AnnotatedString(
                        headline, spanStyle = SpanStyle(
                            color = headlineColor,
                            fontSize = fontSize,
                            fontFamily = tv2Bold,
                        )
                    )
                )
            },
            lineHeight = lineHeight,
            inlineContent = inlineContentMap,
        )
    }
}

@Composable
@UiModePreviews
private fun LiveLabelPreview() {
    TV2NewsTheme {
        // Uses the colour-name overload with isLive false, so the preview shows the wrapped
        // headline alone, without the indicator.
        LiveText(
            headline = "Fabrik har flyttet produktion for at spare energi, men medarbejderne betaler prisen",
            fontSize = 12.sp,
            lineHeight = 14.sp,
            headlineColor = "Base/text/primary",
            isLive = false,
        )
    }
}
