/*
 * Maps a nullable article FontSize to a theme headline text size, and to a line height 1.2 times
 * that size, for use inside composables.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.ui.theme.FontSizes

@Composable
fun FontSize?.getHeadlineFontSize() =
    when (this) {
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

@Composable
fun FontSize?.getHeadlineLineheight() =
    when (this) {
        FontSize.XXSMALL -> FontSizes.xxSmall.times(1.2)
        FontSize.XSMALL -> FontSizes.xSmall.times(1.2)
        FontSize.SMALL -> FontSizes.small.times(1.2)
        FontSize.MEDIUM -> FontSizes.medium.times(1.2)
        FontSize.LARGE -> FontSizes.large.times(1.2)
        FontSize.XLARGE -> FontSizes.xLarge.times(1.2)
        FontSize.XXLARGE -> FontSizes.xxLarge.times(1.2)
        FontSize.XXXLARGE -> FontSizes.xxxLarge.times(1.2)
        else -> 16.8.sp
    }
