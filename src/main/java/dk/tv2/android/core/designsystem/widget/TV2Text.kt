package dk.tv2.android.core.designsystem.widget

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.designsystem.R
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.compose.conditional

/**
 * Text is a composable that displays text that follows the TV 2 design principles.
 * Provide predefined text styles that follow the TV 2 typography scales.
 *
 * @param text of style [String]
 * @param style The [TV2TextStyle] to apply to the text
 * @param color Optional color of the text
 * @param modifier Optional modifier for the text
 * @param softWrap Whether the text should break at soft line breaks.
 * If false, the glyphs in the text will be positioned as if there was unlimited horizontal space.
 * If [softWrap] is false, [overflow] and TextAlign may have unexpected effects.
 * @param overflow How visual overflow should be handled.
 * @param lineHeight line height for the paragraph in [TextUnit] unit, e.g. SP or EM.
 * This can be used to adjust the extra space at the top and bottom of each line.
 * If unspecified, the font size multiplied by the line height of [style] is used.
 * @param textAlign alignment of the text
 * @param textDecoration of the text
 * @param letterSpacing spacing in [TextUnit] unit, e.g. SP or EM, between the letters
 * @param maxLines An optional maximum number of lines for the text to span,
 * wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow]
 * @param minLines The minimum height in terms of minimum number of visible lines.
 * It is required that 1 <= [minLines] <= [maxLines].
 * @param shadow text shadow
 * @param wrapContentSize whether the text is wrapped to its content size
 * @param onTextLayout callback that is executed when a new text layout is calculated. A
 * [TextLayoutResult] object that callback provides contains paragraph information, size of the
 * text, baselines and other details. The callback can be used to add additional decoration or
 * functionality to the text. For example, to draw selection around the text.
 */
@Composable
fun TV2Text(
    text: String,
    style: TV2TextStyle,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    letterSpacing: TextUnit = 0.sp,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    shadow: Shadow? = null,
    wrapContentSize: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // When the style reports italic, fontFamilyItalic must be non-null, or the !! throws during
    // composition. A non-italic style always uses fontFamily, even if an italic family is set.
    val fontFamily = if (style.isItalic) style.fontFamilyItalic!! else style.fontFamily
    // Styles with useParsedFontSize go through the shared typography_* scale, keyed only on
    // FontSize. Other styles use getFontSize, keyed on both style type and size, which throws for
    // combinations it does not list.
    val parsedFontSize = if (style.useParsedFontSize.not()) getFontSize(style) else getParsedFontSize(size = style.fontSize)
    // A style line height is a multiplier on the resolved font size. For example, 16.sp with
    // style.lineHeight 1.5 gives 24.sp. An explicit lineHeight argument replaces this product and
    // is not scaled.
    val lineHeightScaled = if (lineHeight == TextUnit.Unspecified) parsedFontSize * style.lineHeight else lineHeight
    // wrapContentSize is applied before the caller's modifier in the chain, so the caller's size
    // and padding modifiers come after it. The name shadows the parameter, so the Text below
    // receives this combined chain.
    val modifier = Modifier.conditional(wrapContentSize) { wrapContentSize() }.then(modifier)

    // Only the shadow is overridden on the ambient text style. The explicit arguments set the font
    // size, weight, family, spacing and line height, and these take precedence over the matching
    // fields of that style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = parsedFontSize,
        fontWeight = style.fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeightScaled,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = LocalTextStyle.current.copy(
            shadow = shadow
        )
    )
}


@Composable
private fun getFontSize(style: TV2TextStyle): TextUnit {
    // Each style type supports only the sizes listed for it. For example, Body stops at Medium,
    // and Small2X is never listed, so Body with Large, or any style with Small2X, reaches the else
    // branch. Adding a size to a style means adding a line here and a matching dimen resource.
    val fontSizeResource = when {
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.SmallX) -> R.dimen.heading_xs
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.Small) -> R.dimen.heading_s
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.Medium) -> R.dimen.heading_m
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.Large) -> R.dimen.heading_l
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.LargeX) -> R.dimen.heading_xl
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.Large2X) -> R.dimen.heading_2xl
        (style is TV2TextStyle.Heading && style.fontSize == FontSize.Large3X) -> R.dimen.heading_3xl
        (style is TV2TextStyle.Marker && style.fontSize == FontSize.SmallX) -> R.dimen.marker_xs
        (style is TV2TextStyle.Marker && style.fontSize == FontSize.Small) -> R.dimen.marker_s
        (style is TV2TextStyle.Marker && style.fontSize == FontSize.Medium) -> R.dimen.marker_m
        (style is TV2TextStyle.Marker && style.fontSize == FontSize.Large) -> R.dimen.marker_l
        (style is TV2TextStyle.Marker && style.fontSize == FontSize.LargeX) -> R.dimen.marker_xl
        (style is TV2TextStyle.Body && style.fontSize == FontSize.SmallX) -> R.dimen.body_xs
        (style is TV2TextStyle.Body && style.fontSize == FontSize.Small) -> R.dimen.body_s
        (style is TV2TextStyle.Body && style.fontSize == FontSize.Medium) -> R.dimen.body_m
        (style is TV2TextStyle.Navigation && style.fontSize == FontSize.SmallX) -> R.dimen.navigation_xs
        (style is TV2TextStyle.Navigation && style.fontSize == FontSize.Small) -> R.dimen.navigation_s
        (style is TV2TextStyle.Navigation && style.fontSize == FontSize.Medium) -> R.dimen.navigation_m
        (style is TV2TextStyle.Navigation && style.fontSize == FontSize.Large) -> R.dimen.navigation_l
        (style is TV2TextStyle.Compact && style.fontSize == FontSize.SmallX) -> R.dimen.compact_xs
        (style is TV2TextStyle.Compact && style.fontSize == FontSize.Small) -> R.dimen.compact_s
        (style is TV2TextStyle.Compact && style.fontSize == FontSize.Medium) -> R.dimen.compact_m
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.SmallX) -> R.dimen.light_paragraph_xs
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.Small) -> R.dimen.light_paragraph_s
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.Medium) -> R.dimen.light_paragraph_m
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.Large) -> R.dimen.light_paragraph_l
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.LargeX) -> R.dimen.light_paragraph_xl
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.Large2X) -> R.dimen.light_paragraph_2xl
        (style is TV2TextStyle.LightParagraph && style.fontSize == FontSize.Large3X) -> R.dimen.light_paragraph_3xl
        else -> throw Exception("font size not defined for style ${style.javaClass.name} and size ${style.fontSize}")
    }
    // The dimen resource resolves to Dp, and its raw value is reused as sp, so a 16dp resource
    // becomes 16.sp. That way the size follows the user's font scale rather than staying fixed
    // like a Dp.
    return dimensionResource(id = fontSizeResource).value.sp
}

/**
 * This covers every FontSize value, so unlike getFontSize it cannot throw for a missing size. As
 * in getFontSize, the Dp value of the resource is reused as sp.
 */
@Composable
private fun getParsedFontSize(size: FontSize) = dimensionResource(
    id = when (size) {
        FontSize.Small2X -> R.dimen.typography_2xs
        FontSize.SmallX -> R.dimen.typography_xs
        FontSize.Small -> R.dimen.typography_s
        FontSize.Medium -> R.dimen.typography_m
        FontSize.Large -> R.dimen.typography_l
        FontSize.LargeX -> R.dimen.typography_xl
        FontSize.Large2X -> R.dimen.typography_2xl
        FontSize.Large3X -> R.dimen.typography_3xl
    }
).value.sp

//region overall styles
private const val DEFAULT_TEXT = "Hello TV 2"
/**
 * Placeholder text that is long enough to wrap across many lines in the preview.
 */
private const val LONG_TEXT =
    "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!"

/**
 * Named dark mode, but this only turns the preview background off. The colours come from whatever
 * TV2NewsTheme chooses in the preview environment.
 */
@Preview(showBackground = false)
@Composable
private fun Tv2TextHeadingDarkMode() {
    TV2NewsTheme {
        TV2Text(
            text = DEFAULT_TEXT,
            style = TV2TextStyle.Heading(FontSize.Medium)
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun Tv2TextBodyDarkMode() {
    TV2NewsTheme {
        TV2Text(
            text = DEFAULT_TEXT,
            style = TV2TextStyle.Body(FontSize.Medium)
        )
    }
}
//endregion

//region Heading Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextHeadingLong() {
    // The long text shows how Heading wraps and how its line height looks over many lines, since
    // maxLines defaults to Int.MAX_VALUE and overflow to Clip.
    TV2NewsTheme {
        TV2Text(
            text = LONG_TEXT,
            style = TV2TextStyle.Heading(FontSize.Medium)
        )
    }
}
//endregion

//region Body Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextBody() {
    TV2NewsTheme {
        TV2Text(
            text = DEFAULT_TEXT,
            style = TV2TextStyle.Body(FontSize.Medium)
        )
    }
}
//endregion

//region Compact Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextCompact() {
    TV2NewsTheme {
        TV2Text(
            text = DEFAULT_TEXT,
            style = TV2TextStyle.Compact(FontSize.Medium)
        )
    }
}
//endregion

//region Marker Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextMarker() {
    TV2NewsTheme {
        TV2Text(
            text = "BREAKING NEWS #TV2",
            style = TV2TextStyle.Marker(FontSize.Medium)
        )
    }
}
//endregion

//region Navigation Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextNavigation() {
    TV2NewsTheme {
        TV2Text(
            text = "HOME #TV2",
            style = TV2TextStyle.Navigation(FontSize.Medium)
        )
    }
}
//endregion

//region Light Paragraph Style
@Preview(showBackground = true)
@Composable
private fun Tv2TextLightParagraph() {
    TV2NewsTheme {
        TV2Text(
            text = "This is light paragraph #TV2",
            style = TV2TextStyle.LightParagraph(FontSize.Medium)
        )
    }
}
//endregion
