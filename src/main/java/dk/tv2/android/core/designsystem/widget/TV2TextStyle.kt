/*
 * Describes text appearance as a closed hierarchy in which each preset fixes a font family, weight
 * and line height, and the caller supplies only the size (and, for Body and Compact, whether to
 * use italics). Only Body and Compact carry an italic family alongside the regular one. The
 * companion parse turns two free-form strings into a private Parsed style. When a string is null
 * or unrecognized, parse falls back to medium size or the regular family and logs a warning.
 * Parsed styles set useParsedFontSize and leave fontWeight null.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.W300
import androidx.compose.ui.text.font.FontWeight.Companion.W400
import androidx.compose.ui.text.font.FontWeight.Companion.W500
import androidx.compose.ui.text.font.FontWeight.Companion.W700
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Light
import dk.tv2.android.core.designsystem.custom.tv2LightItalic
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2MediumItalic
import dk.tv2.android.core.designsystem.custom.tv2BoldItalic
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.tv2RegularItalic
import timber.log.Timber

/**
 * Unless a subclass overrides them, lineHeight is 1.0, isItalic and useParsedFontSize are false,
 * and fontWeight and fontFamilyItalic are null.
 */
@Stable
sealed class TV2TextStyle(
    val fontFamily: FontFamily,
    val fontSize: FontSize,
    val useParsedFontSize: Boolean = false,
    val fontWeight: FontWeight? = null,
    val lineHeight: Double = 1.0,
    val isItalic: Boolean = false,
    val fontFamilyItalic: FontFamily? = null,
) {
    @Stable
    class Body(
        fontSize: FontSize,
        isItalic: Boolean = false,
    ) : TV2TextStyle(
        fontFamily = tv2Regular,
        fontSize = fontSize,
        fontWeight = W400,
        lineHeight = 1.4,
        isItalic = isItalic,
        fontFamilyItalic = tv2RegularItalic,
    )

    /**
     * Unlike the other presets, Compact is open, so it can be subclassed to reuse its regular
     * family, W400 weight and 1.2 line height.
     */
    @Stable
    open class Compact(
        fontSize: FontSize,
        isItalic: Boolean = false,
    ) : TV2TextStyle(
        fontFamily = tv2Regular,
        fontSize = fontSize,
        fontWeight = W400,
        lineHeight = 1.2,
        isItalic = isItalic,
        fontFamilyItalic = tv2RegularItalic,
    )

    @Stable
    class Heading(fontSize: FontSize) : TV2TextStyle(
        fontFamily = tv2Bold,
        fontSize = fontSize,
        fontWeight = W700,
        lineHeight = 1.1,
    )

    @Stable
    class Marker(
        fontSize: FontSize,
        lineHeight: Double = 1.1,
    ) : TV2TextStyle(
        fontFamily = tv2Medium,
        fontSize = fontSize,
        fontWeight = W500,
        lineHeight = lineHeight,
    )

    @Stable
    class Navigation(fontSize: FontSize) : TV2TextStyle(
        fontFamily = tv2Medium,
        fontSize = fontSize,
        fontWeight = W500,
        lineHeight = 1.1,
    )

    /**
     * Private, so code outside TV2TextStyle gets one only through parse. It sets useParsedFontSize
     * to true, which every other style here leaves false, and passes no weight, so fontWeight
     * stays null.
     */
    private class Parsed(
        fontSize: FontSize,
        fontFamily: FontFamily,
        lineHeight: Double = 0.0,
    ) : TV2TextStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        useParsedFontSize = true,
        lineHeight = lineHeight,
    )

    @Stable
    class LightParagraph(
        fontSize: FontSize,
    ) : TV2TextStyle(
        fontFamily = tv2Light,
        fontSize = fontSize,
        fontWeight = W300,
        lineHeight = 1.2,
    )

    companion object {
        // Strings are matched exactly and case-sensitively. For example, parse("TV2-Bold",
        // "large") yields Parsed with FontSize.Large, tv2Bold and line height 0.0, while
        // parse(null, "huge") yields Medium and tv2Regular after two warnings.
        fun parse(
            textStyle: String?,
            textSize: String?,
            lineHeight: Double = 0.0,
        ): TV2TextStyle {
            // Size names do not follow letter count: "xsmall" maps to SmallX, while "xxsmall" maps
            // to Small2X.
            val fontSize = when (textSize) {
                "xsmall" -> FontSize.SmallX
                "small" -> FontSize.Small
                "xxsmall" -> FontSize.Small2X
                "medium" -> FontSize.Medium
                "large" -> FontSize.Large
                "xlarge" -> FontSize.LargeX
                "xxlarge" -> FontSize.Large2X
                "xxxlarge" -> FontSize.Large3X
                else -> {
                    // A null size also lands here, so a missing size never throws; it is logged
                    // and replaced by Medium.
                    Timber.w("invalid text size: $textSize - defaulting to medium")
                    FontSize.Medium
                }
            }

            val fontFamily = when (textStyle) {
                "TV2-Regular" -> tv2Regular
                "TV2-Light" -> tv2Light
                "TV2-Medium" -> tv2Medium
                "TV2-Bold" -> tv2Bold
                "TV2-RegularItalic" -> tv2RegularItalic
                "TV2-LightItalic" -> tv2LightItalic
                "TV2-MediumItalic" -> tv2MediumItalic
                "TV2-BoldItalic" -> tv2BoldItalic
                else -> {
                    // Like the size fallback, a null or misspelled family name degrades to
                    // tv2Regular instead of failing.
                    Timber.w("invalid font: $textStyle - defaulting to regular")
                    tv2Regular
                }
            }

            // Italics come only from the chosen family string; the result keeps isItalic false and
            // has no separate italic family.
            return Parsed(fontSize, fontFamily, lineHeight)
        }
    }
}
