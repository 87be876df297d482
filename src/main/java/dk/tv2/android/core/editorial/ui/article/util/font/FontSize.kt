/*
 * Maps a nullable headline size level to a text size from the design system's FontSizes, and to a
 * line height derived from the same sizes.
 */
package dk.tv2.android.core.editorial.ui.article.util.font

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize

@Composable
fun getHeadlineFontSize(fontSize: FontSize?): TextUnit {
    // A null level, or any level not listed here, falls back to 14 sp.
    return when (fontSize) {
        FontSize.XXSMALL -> FontSizes.xxSmall
        FontSize.XSMALL -> FontSizes.xSmall
        FontSize.SMALL -> FontSizes.small
        FontSize.MEDIUM -> FontSizes.medium
        FontSize.LARGE -> FontSizes.large
        FontSize.XLARGE -> FontSizes.xLarge
        FontSize.XXLARGE -> FontSizes.xxLarge
        FontSize.XXXLARGE -> FontSizes.xxxLarge
        else -> 14.sp
    }
}

@Composable
fun getHeadlineLineHeight(fontSize: FontSize?): TextUnit {
    // Line height is 1.2 times the font size, so the 16.8 sp fallback below matches the 14 sp
    // default of getHeadlineFontSize (14 × 1.2 = 16.8).
    val adjustmentFactor = 1.2
    return when (fontSize) {
        FontSize.XXSMALL -> FontSizes.xxSmall * adjustmentFactor
        FontSize.XSMALL -> FontSizes.xSmall * adjustmentFactor
        FontSize.SMALL -> FontSizes.small * adjustmentFactor
        FontSize.MEDIUM -> FontSizes.medium * adjustmentFactor
        FontSize.LARGE -> FontSizes.large * adjustmentFactor
        FontSize.XLARGE -> FontSizes.xLarge * adjustmentFactor
        FontSize.XXLARGE -> FontSizes.xxLarge * adjustmentFactor
        FontSize.XXXLARGE -> FontSizes.xxxLarge * adjustmentFactor
        else -> 16.8.sp
    }
}
