/*
 * Maps the colour names core UI uses onto the design system's tokens, one palette per theme, and
 * hands the current palette to composables through a composition local. Each CoreCustomColors
 * builds its token set once, and every property reads from it on each access, so all token-backed
 * colours of one palette come from the same theme. The light and dark palettes are built once at
 * the top level. Whoever sets the theme provides one of them through LocalCustomColorsPalette, and
 * composables read it with MaterialTheme.coreCustomColorScheme.
 */
package dk.tv2.android.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2CustomColors

/**
 * The core UI palette under the names core UI uses; every colour comes from the design system's
 * tokens for the same theme.
 */
class CoreCustomColors(val isDarkTheme: Boolean) {
    /**
     * Built once per palette, so isDarkTheme decides every token-backed property below.
     */
    private val tokens = TV2CustomColors(isDarkTheme = isDarkTheme)

    val background: Color get() = tokens.background
    val baseAbsolutesPrimary: Color get() = tokens.baseAbsolutesPrimary
    val baseAbsolutesSecondary: Color get() = tokens.baseAbsolutesSecondary
    val baseNavigationBackground: Color get() = tokens.baseNavigationBackground
    val baseNewsPrimary: Color get() = tokens.baseNewsPrimary
    val baseTextPrimary: Color get() = tokens.baseTextPrimary
    val baseTextSecondary: Color get() = tokens.baseTextSecondary
    val brandNewsPrimary: Color get() = tokens.brandNewsPrimary
    val brandNewsSecondary: Color get() = tokens.brandNewsSecondary
    val brandsSportPrimary: Color get() = tokens.brandsSportPrimary
    val brightPeach: Color get() = tokens.brightPeach
    val editorialLayoutBreakingBackground: Color get() = tokens.editorialLayoutBreakingBackground
    val editorialLayoutBreakingTitle: Color get() = tokens.editorialLayoutBreakingTitle
    val editorialLayoutDarkBackground: Color get() = tokens.editorialLayoutDarkBackground
    val editorialLayoutDarkTitle: Color get() = tokens.editorialLayoutDarkTitle
    val editorialLayoutLabelText: Color get() = tokens.editorialLayoutLabelText
    val elevationsBackground: Color get() = tokens.elevationsBackground
    val elevationsHighlight: Color get() = tokens.elevationsHighlight
    val elevationsPrimary: Color get() = tokens.elevationsPrimary
    val neutral100: Color get() = tokens.neutral100
    val neutral200: Color get() = tokens.neutral200
    val neutral300: Color get() = tokens.neutral300
    val neutral400: Color get() = tokens.neutral400
    val neutral500: Color get() = tokens.neutral500
    val neutral600: Color get() = tokens.neutral600
    val neutral700: Color get() = tokens.neutral700
    val neutral800: Color get() = tokens.neutral800
    val neutralMidnight: Color get() = tokens.neutralMidnight
    val semanticsErrorAccent: Color get() = tokens.semanticsErrorAccent
    val semanticsInfoAccent: Color get() = tokens.semanticsInfoAccent

    // Older names of design system tokens.
    val default: Color get() = tokens.editorialLayoutLabelDefault
    val echo: Color get() = tokens.editorialLayoutLabelEcho
    val entertainment: Color get() = tokens.editorialLayoutLabelEntertainment
    val sport: Color get() = tokens.editorialLayoutLabelSport
    val weather: Color get() = tokens.editorialLayoutLabelWeather
    val editorialLayoutLightbackground: Color get() = tokens.editorialLayoutLightBackground
    val nightBlue: Color get() = tokens.darkNightBlue
    val weatherPrimary: Color get() = tokens.brandWeatherPrimary
    val semanticsSuccess: Color get() = tokens.semanticsSuccessAccent

    // Names with no token of their own.
    val neutralWhite: Color get() = TV2Colors.WHITE
    val midnight: Color get() = TV2Colors.MIDNIGHT
    val baseAbsolutesMidnight: Color get() = TV2Colors.MIDNIGHT
    /**
     * Unlike the lines above, these follow the theme, because they read other tokens of the same
     * palette.
     */
    val editorialLayoutLightTitle: Color get() = tokens.neutralMidnight
    val checkFailureContainer: Color get() = tokens.semanticsErrorBackground
    val shareButtonIconTint: Color get() = tokens.baseTextSecondary
}

val lightCoreCustomColors = CoreCustomColors(isDarkTheme = false)
val darkCoreCustomColors = CoreCustomColors(isDarkTheme = true)

/**
 * Static local with the light palette as its default, so a composable outside any provider gets
 * light colours. Changing the provided palette recomposes everything below the provider, not only
 * the readers.
 */
val LocalCustomColorsPalette: ProvidableCompositionLocal<CoreCustomColors> =
    staticCompositionLocalOf { lightCoreCustomColors }

val MaterialTheme.coreCustomColorScheme: CoreCustomColors
    /**
     * The MaterialTheme receiver only carries the name; the value comes from the nearest provided
     * LocalCustomColorsPalette, so it can only be read in composition.
     */
    @Composable
    get() = LocalCustomColorsPalette.current
