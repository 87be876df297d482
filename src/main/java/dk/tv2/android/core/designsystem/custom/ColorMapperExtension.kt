/*
 * Turns color names from strings into Compose colors or packed ARGB ints. A name starting with '#'
 * is parsed as hex by android.graphics.Color.parseColor. Any other name is lowercased and looked
 * up in stringToThemeColorMap, which is built lazily from the TV2ThemeColor enum entries by their
 * key. The composable getComposeColor turns the matched entry into a color from
 * MaterialTheme.TV2ColorScheme, and getColorIntFromName adds a background fallback and converts
 * the result to an Int. The two String? extensions skip the theme and return the entry's own
 * lightColor or darkColor, so they need no composition.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ThemeColor
import timber.log.Timber

@Suppress("DEPRECATION")
@Composable
fun getColorIntFromName(colorName: String?): Int {
    // A null name does not throw: it yields the same background Int as an unknown name, so callers
    // always get a usable color value.
    if (colorName == null) {
        // toArgb packs the Compose Color into the 32-bit ARGB Int that Android view APIs take.
        return MaterialTheme.TV2ColorScheme.background.toArgb()
    }

    // Hex strings are handled here rather than through getComposeColor, so the Int from parseColor
    // is returned directly without a round trip through a Compose Color. parseColor accepts
    // '#RRGGBB' and '#AARRGGBB', and a six-digit value gets full alpha.
    if (colorName.startsWith("#")) {
        return try {
            android.graphics.Color.parseColor(colorName)
        } catch (e: Exception) {
            // No log is written for a bad hex string, unlike an unknown name, so a malformed hex
            // value fails silently to background.
            MaterialTheme.TV2ColorScheme.background.toArgb()
        }
    }

    // For names without '#', getComposeColor does both the lookup and the theme read. Its null for
    // an unknown name is replaced by background before packing, so the elvis operator is the only
    // fallback for that path.
    return (getComposeColor(colorName) ?: MaterialTheme.TV2ColorScheme.background).toArgb()
}

@Composable
fun getComposeColor(colorName: String?): Color? {
    // Null returns null without a log entry, unlike an unknown non-null name further down.
    if (colorName == null) {
        return null
    }

    // Hex strings bypass the enum lookup entirely. A parse failure comes back as null and is not
    // logged, so the caller cannot tell a bad hex value from an unknown name.
    if (colorName.startsWith("#")) {
        return try {
            // The parsed ARGB Int is wrapped in a Compose Color unchanged. An eight-digit input
            // keeps its alpha, so '#80FF0000' gives a half-transparent red.
            Color(android.graphics.Color.parseColor(colorName))
        } catch (e: Exception) {
            null
        }
    }

    // The input is lowercased with Kotlin's locale-independent lowercase(), so 'Charcoal' and
    // 'CHARCOAL' reach the same entry. Only keys stored in lower case can ever match. Whitespace
    // is not trimmed, so ' charcoal' with a leading space misses.
    val color = stringToThemeColorMap[colorName.lowercase()]
    if (color == null) {
        // An unknown name is logged at debug level with the raw, non-lowercased input and returned
        // as null. Whether the line actually appears depends on which Timber trees the app has
        // planted.
        Timber.d("ColorMapper: '$colorName' missing")
        return null
    }

    // The when is an expression over the enum with no else branch, so the compiler requires a
    // branch for every TV2ThemeColor entry. Adding an entry to the enum breaks compilation here
    // until it gets a mapping. Branch order does not matter, because each entry matches exactly
    // one branch.
    return when (color) {
        // MIDNIGHT resolves to baseTextPrimary, the same property BASE_TEXT_PRIMARY uses further
        // down, so both names give identical colors under any scheme.
        TV2ThemeColor.MIDNIGHT -> MaterialTheme.TV2ColorScheme.baseTextPrimary
        TV2ThemeColor.PRIMARY_RED -> MaterialTheme.TV2ColorScheme.primaryRed
        TV2ThemeColor.PRIMARY_ORANGERED -> MaterialTheme.TV2ColorScheme.primaryOrangeRed
        TV2ThemeColor.PRIMARY_YELLOW -> MaterialTheme.TV2ColorScheme.primaryYellow
        TV2ThemeColor.PRIMARY_GREEN -> MaterialTheme.TV2ColorScheme.primaryGreen
        TV2ThemeColor.PRIMARY_BLUE -> MaterialTheme.TV2ColorScheme.primaryBlue
        TV2ThemeColor.PRIMARY_SKYBLUE -> MaterialTheme.TV2ColorScheme.primarySkyBlue
        TV2ThemeColor.PRIMARY_TURQUOISE -> MaterialTheme.TV2ColorScheme.primaryTurquoise
        TV2ThemeColor.PRIMARY_VIOLET -> MaterialTheme.TV2ColorScheme.primaryViolet
        TV2ThemeColor.PRIMARY_PURPLE -> MaterialTheme.TV2ColorScheme.primaryPurple
        TV2ThemeColor.PRIMARY_PINK -> MaterialTheme.TV2ColorScheme.primaryPink
        TV2ThemeColor.PRIMARY_ORANGE -> MaterialTheme.TV2ColorScheme.primaryOrange
        TV2ThemeColor.PRIMARY_GRASSGREEN -> MaterialTheme.TV2ColorScheme.primaryGrassGreen
        TV2ThemeColor.CHARCOAL -> MaterialTheme.TV2ColorScheme.charcoal
        TV2ThemeColor.APP_NEWS_SPLASH -> MaterialTheme.TV2ColorScheme.appNewsSplash
        TV2ThemeColor.APP_TVTID -> MaterialTheme.TV2ColorScheme.appTvtid
        TV2ThemeColor.NEUTRAL_900 -> MaterialTheme.TV2ColorScheme.neutral900
        TV2ThemeColor.NEUTRAL_800 -> MaterialTheme.TV2ColorScheme.neutral800
        TV2ThemeColor.NEUTRAL_700 -> MaterialTheme.TV2ColorScheme.neutral700
        TV2ThemeColor.NEUTRAL_600 -> MaterialTheme.TV2ColorScheme.neutral600
        TV2ThemeColor.NEUTRAL_500 -> MaterialTheme.TV2ColorScheme.neutral500
        TV2ThemeColor.NEUTRAL_400 -> MaterialTheme.TV2ColorScheme.neutral400
        TV2ThemeColor.NEUTRAL_300 -> MaterialTheme.TV2ColorScheme.neutral300
        TV2ThemeColor.NEUTRAL_200 -> MaterialTheme.TV2ColorScheme.neutral200
        TV2ThemeColor.NEUTRAL_100 -> MaterialTheme.TV2ColorScheme.neutral100
        TV2ThemeColor.NEUTRAL_MIDNIGHT -> MaterialTheme.TV2ColorScheme.neutralMidnight
        TV2ThemeColor.NEUTRAL_OPACITY_900 -> MaterialTheme.TV2ColorScheme.neutralOpacity900
        TV2ThemeColor.NEUTRAL_OPACITY_800 -> MaterialTheme.TV2ColorScheme.neutralOpacity800
        TV2ThemeColor.NEUTRAL_OPACITY_700 -> MaterialTheme.TV2ColorScheme.neutralOpacity700
        TV2ThemeColor.NEUTRAL_OPACITY_600 -> MaterialTheme.TV2ColorScheme.neutralOpacity600
        TV2ThemeColor.NEUTRAL_OPACITY_500 -> MaterialTheme.TV2ColorScheme.neutralOpacity500
        TV2ThemeColor.NEUTRAL_OPACITY_400 -> MaterialTheme.TV2ColorScheme.neutralOpacity400
        TV2ThemeColor.NEUTRAL_OPACITY_300 -> MaterialTheme.TV2ColorScheme.neutralOpacity300
        TV2ThemeColor.NEUTRAL_OPACITY_200 -> MaterialTheme.TV2ColorScheme.neutralOpacity200
        TV2ThemeColor.NEUTRAL_OPACITY_100 -> MaterialTheme.TV2ColorScheme.neutralOpacity100
        TV2ThemeColor.LIGHT_RED -> MaterialTheme.TV2ColorScheme.lightRed
        TV2ThemeColor.LIGHT_ORANGERED -> MaterialTheme.TV2ColorScheme.lightOrangeRed
        TV2ThemeColor.LIGHT_ORANGE -> MaterialTheme.TV2ColorScheme.lightOrange
        TV2ThemeColor.LIGHT_YELLOW -> MaterialTheme.TV2ColorScheme.lightYellow
        TV2ThemeColor.LIGHT_GREEN -> MaterialTheme.TV2ColorScheme.lightGreen
        TV2ThemeColor.LIGHT_BLUE -> MaterialTheme.TV2ColorScheme.lightBlue
        TV2ThemeColor.LIGHT_SKYBLUE -> MaterialTheme.TV2ColorScheme.lightSkyBlue
        TV2ThemeColor.LIGHT_TURQUOISE -> MaterialTheme.TV2ColorScheme.lightTurquoise
        TV2ThemeColor.LIGHT_VIOLET -> MaterialTheme.TV2ColorScheme.lightViolet
        TV2ThemeColor.LIGHT_PURPLE -> MaterialTheme.TV2ColorScheme.lightPurple
        TV2ThemeColor.LIGHT_PINK -> MaterialTheme.TV2ColorScheme.lightPink
        TV2ThemeColor.LIGHT_GRASSGREEN -> MaterialTheme.TV2ColorScheme.lightGrassGreen
        // Shares its target with MIDNIGHT above. Changing one of these two lines without the other
        // makes the two names diverge.
        TV2ThemeColor.BASE_TEXT_PRIMARY -> MaterialTheme.TV2ColorScheme.baseTextPrimary
        TV2ThemeColor.BASE_TEXT_SECONDARY -> MaterialTheme.TV2ColorScheme.baseTextSecondary
        TV2ThemeColor.BASE_TEXT_INACTIVE -> MaterialTheme.TV2ColorScheme.baseTextInactive
        TV2ThemeColor.BASE_NAVIGATION_BACKGROUND -> MaterialTheme.TV2ColorScheme.baseNavigationBackground
        TV2ThemeColor.BASE_NAVIGATION_SELECTED -> MaterialTheme.TV2ColorScheme.baseNavigationSelected
        TV2ThemeColor.BASE_NAVIGATION_UNSELECTED -> MaterialTheme.TV2ColorScheme.baseNavigationUnselected
        TV2ThemeColor.BASE_ABSOLUTES_PRIMARY -> MaterialTheme.TV2ColorScheme.baseAbsolutesPrimary
        TV2ThemeColor.BASE_ABSOLUTES_SECONDARY -> MaterialTheme.TV2ColorScheme.baseAbsolutesSecondary
        TV2ThemeColor.BASE_ABSOLUTES_TERTIARY -> MaterialTheme.TV2ColorScheme.baseAbsolutesTertiary
        TV2ThemeColor.INTERACTIVE_LIGHT_BLUE -> MaterialTheme.TV2ColorScheme.interactiveLightBlue
        TV2ThemeColor.INTERACTIVE_LIGHT_VIOLET -> MaterialTheme.TV2ColorScheme.interactiveLightViolet
        TV2ThemeColor.INTERACTIVE_LIGHT_GREEN -> MaterialTheme.TV2ColorScheme.interactiveLightGreen
        TV2ThemeColor.INTERACTIVE_LIGHT_RED -> MaterialTheme.TV2ColorScheme.interactiveLightRed
        TV2ThemeColor.INTERACTIVE_DARK_VIOLET -> MaterialTheme.TV2ColorScheme.interactiveDarkViolet
        TV2ThemeColor.INTERACTIVE_DARK_BLUE -> MaterialTheme.TV2ColorScheme.interactiveDarkBlue
        TV2ThemeColor.INTERACTIVE_DARK_GREEN -> MaterialTheme.TV2ColorScheme.interactiveDarkGreen
        TV2ThemeColor.INTERACTIVE_DARK_RED -> MaterialTheme.TV2ColorScheme.interactiveDarkRed
        TV2ThemeColor.COMPONENTS_BUTTONS_PRIMARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.componentsButtonsPrimaryBackground
        TV2ThemeColor.COMPONENTS_BUTTONS_PRIMARY_TEXT -> MaterialTheme.TV2ColorScheme.componentsButtonsPrimaryText
        TV2ThemeColor.COMPONENTS_BUTTONS_SECONDARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.componentsButtonsSecondaryBackground
        TV2ThemeColor.COMPONENTS_BUTTONS_SECONDARY_TEXT -> MaterialTheme.TV2ColorScheme.componentsButtonsSecondaryText
        TV2ThemeColor.COMPONENTS_BUTTONS_TERTIARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.componentsButtonsTertiaryBackground
        TV2ThemeColor.COMPONENTS_BUTTONS_TERTIARY_TEXT -> MaterialTheme.TV2ColorScheme.componentsButtonsTertiaryText
        TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_BACKGROUND -> MaterialTheme.TV2ColorScheme.componentsSegmentControlBackground
        TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_ACTIVEBACKGROUND -> MaterialTheme.TV2ColorScheme.componentsSegmentedControlActiveBackground
        TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_TEXTACTIVE -> MaterialTheme.TV2ColorScheme.componentsSegmentedControlTextActive
        TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_TEXTINACTIVE -> MaterialTheme.TV2ColorScheme.componentsSegmentedControlTextInactive
        TV2ThemeColor.DARK_PLUM -> MaterialTheme.TV2ColorScheme.darkPlum
        TV2ThemeColor.DARK_BORDEAUX -> MaterialTheme.TV2ColorScheme.darkBordeaux
        TV2ThemeColor.DARK_NIGHTBLUE -> MaterialTheme.TV2ColorScheme.darkNightBlue
        TV2ThemeColor.DARK_FORESTGREEN -> MaterialTheme.TV2ColorScheme.darkForestGreen
        TV2ThemeColor.BRIGHT_PEACH -> MaterialTheme.TV2ColorScheme.brightPeach
        TV2ThemeColor.BRIGHT_SAND -> MaterialTheme.TV2ColorScheme.brightSand
        TV2ThemeColor.BRIGHT_SKY -> MaterialTheme.TV2ColorScheme.brightSky
        TV2ThemeColor.BRIGHT_LAVENDAR -> MaterialTheme.TV2ColorScheme.brightLavendar
        TV2ThemeColor.BRAND_SPORT_PRIMARY -> MaterialTheme.TV2ColorScheme.brandSportPrimary
        TV2ThemeColor.BRAND_SPORT_SECONDARY -> MaterialTheme.TV2ColorScheme.brandSportSecondary
        TV2ThemeColor.BRAND_SPORT_FIELD -> MaterialTheme.TV2ColorScheme.brandSportField
        TV2ThemeColor.BRAND_NEWS_PRIMARY -> MaterialTheme.TV2ColorScheme.brandNewsPrimary
        TV2ThemeColor.BRAND_NEWS_SECONDARY -> MaterialTheme.TV2ColorScheme.brandNewsSecondary
        TV2ThemeColor.BRAND_WEATHER_PRIMARY -> MaterialTheme.TV2ColorScheme.brandWeatherPrimary
        TV2ThemeColor.BRAND_WEATHER_SECONDARY -> MaterialTheme.TV2ColorScheme.brandWeatherSecondary
        TV2ThemeColor.SEMANTICS_ERROR_ACCENT -> MaterialTheme.TV2ColorScheme.semanticsErrorAccent
        TV2ThemeColor.SEMANTICS_ERROR_BACKGROUND -> MaterialTheme.TV2ColorScheme.semanticsErrorBackground
        TV2ThemeColor.SEMANTICS_WARNING_ACCENT -> MaterialTheme.TV2ColorScheme.semanticsWarningAccent
        TV2ThemeColor.SEMANTICS_WARNING_BACKGROUND -> MaterialTheme.TV2ColorScheme.semanticsWarningBackground
        TV2ThemeColor.SEMANTICS_SUCCESS_ACCENT -> MaterialTheme.TV2ColorScheme.semanticsSuccessAccent
        TV2ThemeColor.SEMANTICS_SUCCESS_BACKGROUND -> MaterialTheme.TV2ColorScheme.semanticsSuccessBackground
        TV2ThemeColor.SEMANTICS_INFO_ACCENT -> MaterialTheme.TV2ColorScheme.semanticsInfoAccent
        TV2ThemeColor.SEMANTICS_INFO_BACKGROUND -> MaterialTheme.TV2ColorScheme.semanticsInfoBackground
        TV2ThemeColor.BUTTON_PILL_PRIMARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillPrimaryBackground
        TV2ThemeColor.BUTTON_PILL_PRIMARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillPrimaryForeground
        TV2ThemeColor.BUTTON_PILL_PRIMARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillPrimaryInteractiveBackground
        TV2ThemeColor.BUTTON_PILL_SECONDARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillSecondaryBackground
        TV2ThemeColor.BUTTON_PILL_SECONDARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillSecondaryForeground
        TV2ThemeColor.BUTTON_PILL_SECONDARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillSecondaryInteractiveBackground
        TV2ThemeColor.BUTTON_PILL_TERTIARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillTertiaryBackground
        TV2ThemeColor.BUTTON_PILL_TERTIARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillTertiaryForeground
        TV2ThemeColor.BUTTON_PILL_TERTIARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillTertiaryInteractiveBackground
        TV2ThemeColor.BUTTON_PILL_BLUE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillBlueBackground
        TV2ThemeColor.BUTTON_PILL_BLUE_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillBlueForeground
        TV2ThemeColor.BUTTON_PILL_BLUE_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillBlueInteractiveBackground
        TV2ThemeColor.BUTTON_PILL_RED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillRedBackground
        TV2ThemeColor.BUTTON_PILL_RED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillRedForeground
        TV2ThemeColor.BUTTON_PILL_RED_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillRedInteractiveBackground
        TV2ThemeColor.BUTTON_ICON_PRIMARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconPrimaryBackground
        TV2ThemeColor.BUTTON_ICON_PRIMARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconPrimaryForeground
        TV2ThemeColor.BUTTON_ICON_PRIMARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconPrimaryInteractiveBackground
        TV2ThemeColor.BUTTON_ICON_SECONDARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconSecondaryBackground
        TV2ThemeColor.BUTTON_ICON_SECONDARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconSecondaryForeground
        TV2ThemeColor.BUTTON_ICON_SECONDARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconSecondaryInteractiveBackground
        TV2ThemeColor.BUTTON_ICON_TERTIARY_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconTertiaryBackground
        TV2ThemeColor.BUTTON_ICON_TERTIARY_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconTertiaryForeground
        TV2ThemeColor.BUTTON_ICON_TERTIARY_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconTertiaryInteractiveBackground
        TV2ThemeColor.BUTTON_ICON_BLUE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconBlueBackground
        TV2ThemeColor.BUTTON_ICON_BLUE_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconBlueForeground
        TV2ThemeColor.BUTTON_ICON_BLUE_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconBlueInteractiveBackground
        TV2ThemeColor.BUTTON_ICON_RED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconRedBackground
        TV2ThemeColor.BUTTON_ICON_RED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconRedForeground
        TV2ThemeColor.BUTTON_ICON_RED_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconRedInteractiveBackground
        TV2ThemeColor.EDITORIAL_LAYOUT_DARK_BACKGROUND -> MaterialTheme.TV2ColorScheme.editorialLayoutDarkBackground
        TV2ThemeColor.EDITORIAL_LAYOUT_LIGHT_BACKGROUND -> MaterialTheme.TV2ColorScheme.editorialLayoutLightBackground
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_DEFAULT -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelDefault
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_TEXT -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelText
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_SPORT -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelSport
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_ECHO -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelEcho
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_WEATHER -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelWeather
        TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_ENTERTAINMENT -> MaterialTheme.TV2ColorScheme.editorialLayoutLabelEntertainment
        TV2ThemeColor.EDITORIAL_LAYOUT_BREAKING_BACKGROUND -> MaterialTheme.TV2ColorScheme.editorialLayoutBreakingBackground
        TV2ThemeColor.EDITORIAL_LAYOUT_BREAKING_TITLE -> MaterialTheme.TV2ColorScheme.editorialLayoutBreakingTitle
        // The two RM entries are the only branches that return fixed TV2Colors constants instead
        // of a scheme property. They therefore give the same color whatever scheme MaterialTheme
        // supplies at this point.
        TV2ThemeColor.EDITORIAL_LAYOUT_RM_BACKGROUND -> TV2Colors.RM_ROYAL_BLUE
        TV2ThemeColor.EDITORIAL_LAYOUT_RM_TITLE -> TV2Colors.WHITE
        TV2ThemeColor.EDITORIAL_LAYOUT_NEWSFEED_BACKGROUND -> MaterialTheme.TV2ColorScheme.editorialLayoutNewsfeedBackground
        TV2ThemeColor.EDITORIAL_LAYOUT_DARK_TITLE -> MaterialTheme.TV2ColorScheme.editorialLayoutDarkTitle
        TV2ThemeColor.SEMANTIC_DARK_LINK -> MaterialTheme.TV2ColorScheme.semanticDarkLink
        TV2ThemeColor.SEMANTIC_DARK_VISITEDLINK -> MaterialTheme.TV2ColorScheme.semanticDarkVisitedLink
        TV2ThemeColor.SEMANTIC_DARK_SUCCESS -> MaterialTheme.TV2ColorScheme.semanticDarkSuccess
        TV2ThemeColor.SEMANTIC_DARK_WARNING -> MaterialTheme.TV2ColorScheme.semanticDarkWarning
        TV2ThemeColor.SEMANTIC_DARK_ERROR -> MaterialTheme.TV2ColorScheme.semanticDarkError
        TV2ThemeColor.SEMANTIC_LIGHT_LINK -> MaterialTheme.TV2ColorScheme.semanticLightLink
        TV2ThemeColor.SEMANTIC_LIGHT_VISITEDLINK -> MaterialTheme.TV2ColorScheme.semanticLightVisitedLink
        TV2ThemeColor.SEMANTIC_LIGHT_SUCCESS -> MaterialTheme.TV2ColorScheme.semanticLightSuccess
        TV2ThemeColor.SEMANTIC_LIGHT_WARNING -> MaterialTheme.TV2ColorScheme.semanticLightWarning
        TV2ThemeColor.SEMANTIC_LIGHT_ERROR -> MaterialTheme.TV2ColorScheme.semanticLightError
        TV2ThemeColor.SEMANTIC_BACKGROUND_LINKINFO -> MaterialTheme.TV2ColorScheme.semanticBackgroundLinkInfo
        TV2ThemeColor.SEMANTIC_BACKGROUND_SUCCESS -> MaterialTheme.TV2ColorScheme.semanticBackgroundSuccess
        TV2ThemeColor.SEMANTIC_BACKGROUND_WARNING -> MaterialTheme.TV2ColorScheme.semanticBackgroundWarning
        TV2ThemeColor.SEMANTIC_BACKGROUND_ERROR -> MaterialTheme.TV2ColorScheme.semanticBackgroundError
        TV2ThemeColor.BUTTON_ICON_ON_IMAGE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconOnImageBackground
        TV2ThemeColor.BUTTON_ICON_ON_IMAGE_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconOnImageForeground
        TV2ThemeColor.BUTTON_ICON_ON_IMAGE_INTERACTIVE_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconOnImageInteractiveBackground
        TV2ThemeColor.BUTTON_PILL_BLUE_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillBlueDisabledBackground
        TV2ThemeColor.BUTTON_PILL_BLUE_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillBlueDisabledForeground
        TV2ThemeColor.BUTTON_PILL_PRIMARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillPrimaryDisabledBackground
        TV2ThemeColor.BUTTON_PILL_PRIMARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillPrimaryDisabledForeground
        TV2ThemeColor.BUTTON_PILL_RED_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillRedDisabledBackground
        TV2ThemeColor.BUTTON_PILL_RED_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillRedDisabledForeground
        TV2ThemeColor.BUTTON_PILL_SECONDARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillSecondaryDisabledBackground
        TV2ThemeColor.BUTTON_PILL_SECONDARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillSecondaryDisabledForeground
        TV2ThemeColor.BUTTON_PILL_TERTIARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonPillTertiaryDisabledBackground
        TV2ThemeColor.BUTTON_PILL_TERTIARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonPillTertiaryDisabledForeground
        TV2ThemeColor.BUTTON_ICON_BLUE_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconBlueDisabledBackground
        TV2ThemeColor.BUTTON_ICON_BLUE_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconBlueDisabledForeground
        TV2ThemeColor.BUTTON_ICON_PRIMARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconPrimaryDisabledBackground
        TV2ThemeColor.BUTTON_ICON_PRIMARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconPrimaryDisabledForeground
        TV2ThemeColor.BUTTON_ICON_RED_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconRedDisabledBackground
        TV2ThemeColor.BUTTON_ICON_RED_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconRedDisabledForeground
        TV2ThemeColor.BUTTON_ICON_SECONDARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconSecondaryDisabledBackground
        TV2ThemeColor.BUTTON_ICON_SECONDARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconSecondaryDisabledForeground
        TV2ThemeColor.BUTTON_ICON_TERTIARY_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconTertiaryDisabledBackground
        TV2ThemeColor.BUTTON_ICON_TERTIARY_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconTertiaryDisabledForeground
        TV2ThemeColor.BUTTON_ICON_ON_IMAGE_DISABLED_BACKGROUND -> MaterialTheme.TV2ColorScheme.buttonIconOnImageDisabledBackground
        TV2ThemeColor.BUTTON_ICON_ON_IMAGE_DISABLED_FOREGROUND -> MaterialTheme.TV2ColorScheme.buttonIconOnImageDisabledForeground
        TV2ThemeColor.EXTERNAL_BRANDS_HAYUCORAL -> MaterialTheme.TV2ColorScheme.externalBrandsHayuCoral
        TV2ThemeColor.EXTERNAL_BRANDS_HAYUGRAY -> MaterialTheme.TV2ColorScheme.externalBrandsHayuGray
        TV2ThemeColor.EXTERNAL_BRANDS_SKYSHOWTIME -> MaterialTheme.TV2ColorScheme.externalBrandsSkyShowtime
        TV2ThemeColor.EXTERNAL_BRANDS_OII -> MaterialTheme.TV2ColorScheme.externalBrandsOii
        TV2ThemeColor.EXTERNAL_POLITICAL_A -> MaterialTheme.TV2ColorScheme.externalPoliticalA
        TV2ThemeColor.EXTERNAL_POLITICAL_B -> MaterialTheme.TV2ColorScheme.externalPoliticalB
        TV2ThemeColor.EXTERNAL_POLITICAL_C -> MaterialTheme.TV2ColorScheme.externalPoliticalC
        TV2ThemeColor.EXTERNAL_POLITICAL_D -> MaterialTheme.TV2ColorScheme.externalPoliticalD
        TV2ThemeColor.EXTERNAL_POLITICAL_F -> MaterialTheme.TV2ColorScheme.externalPoliticalF
        TV2ThemeColor.EXTERNAL_POLITICAL_I -> MaterialTheme.TV2ColorScheme.externalPoliticalI
        TV2ThemeColor.EXTERNAL_POLITICAL_H -> MaterialTheme.TV2ColorScheme.externalPoliticalH
        TV2ThemeColor.EXTERNAL_POLITICAL_K -> MaterialTheme.TV2ColorScheme.externalPoliticalK
        TV2ThemeColor.EXTERNAL_POLITICAL_Q -> MaterialTheme.TV2ColorScheme.externalPoliticalQ
        TV2ThemeColor.EXTERNAL_POLITICAL_O -> MaterialTheme.TV2ColorScheme.externalPoliticalO
        TV2ThemeColor.EXTERNAL_POLITICAL_ARING -> MaterialTheme.TV2ColorScheme.externalPoliticalAring
        TV2ThemeColor.EXTERNAL_POLITICAL_OSLASH -> MaterialTheme.TV2ColorScheme.externalPoliticalOslash
        TV2ThemeColor.EXTERNAL_POLITICAL_AELIG -> MaterialTheme.TV2ColorScheme.externalPoliticalAelig
        TV2ThemeColor.EXTERNAL_POLITICAL_V -> MaterialTheme.TV2ColorScheme.externalPoliticalV
        TV2ThemeColor.EXTERNAL_POLITICAL_USDEMOCRAT -> MaterialTheme.TV2ColorScheme.externalPoliticalUSDemocrat
        TV2ThemeColor.EXTERNAL_POLITICAL_USREPUBLICAN -> MaterialTheme.TV2ColorScheme.externalPoliticalUSRepublican
        TV2ThemeColor.EXTERNAL_POLITICAL_M -> MaterialTheme.TV2ColorScheme.externalPoliticalM
        TV2ThemeColor.ELECTION_CONTRAST_1 -> MaterialTheme.TV2ColorScheme.electionContrast1
        TV2ThemeColor.ELECTION_CONTRAST_2 -> MaterialTheme.TV2ColorScheme.electionContrast2
        TV2ThemeColor.ELECTION_LINK -> MaterialTheme.TV2ColorScheme.electionLink
        TV2ThemeColor.ELECTION_BAR -> MaterialTheme.TV2ColorScheme.electionBar
        TV2ThemeColor.ELECTION_LARGE_NUMBER -> MaterialTheme.TV2ColorScheme.electionLargeNumber
        TV2ThemeColor.ELECTION_ACCORDION -> MaterialTheme.TV2ColorScheme.electionAccordion
        TV2ThemeColor.ELECTION_USER -> MaterialTheme.TV2ColorScheme.electionUser
        TV2ThemeColor.ELECTION_POLITICIAN -> MaterialTheme.TV2ColorScheme.electionPolitician
        TV2ThemeColor.ELECTION_RADIO_STROKE -> MaterialTheme.TV2ColorScheme.electionRadioStroke
        TV2ThemeColor.ELECTION_RADIO_BACKGROUND -> MaterialTheme.TV2ColorScheme.electionRadioBackground
        TV2ThemeColor.ELEVATIONS_BACKGROUND -> MaterialTheme.TV2ColorScheme.elevationsBackground
        TV2ThemeColor.ELEVATIONS_PRIMARY -> MaterialTheme.TV2ColorScheme.elevationsPrimary
        // Last branch of the exhaustive when. A new enum entry can be added anywhere in this list,
        // but it must be added somewhere for the file to compile.
        TV2ThemeColor.ELEVATIONS_HIGHLIGHT -> MaterialTheme.TV2ColorScheme.elevationsHighlight
    }
}

/**
 * Non-composable counterpart of getComposeColor that returns the matched entry's lightColor
 * instead of reading the theme, so it can be called outside composition. Hex strings parse exactly
 * as in getComposeColor and come back unchanged, with no light or dark adjustment. A null
 * receiver, an unparsable hex string or an unknown name all give null.
 */
fun String?.getLightComposeColor(): Color? {
    // The comparison with true is needed because the safe call yields null, not false, for a null
    // receiver. That null then skips this branch.
    if (this?.startsWith("#") == true) {
        return try {
            // Same parse-and-wrap as getComposeColor, so '#00FF00' gives the same opaque green
            // from all three lookups.
            Color(android.graphics.Color.parseColor(this))
        } catch (e: Exception) {
            null
        }
    }
    // For a null receiver the key expression is null, and no map entry has a null key. The lookup
    // therefore returns null instead of throwing.
    val color = stringToThemeColorMap[this?.lowercase()]
    // Only non-null names are logged. A null receiver is treated as a plain absence of color and
    // stays silent.
    if (this != null && color == null) {
        Timber.d("ColorMapper: Light variant for '$this' missing")
    }
    // Returns the light variant stored on the enum entry itself. The only differences from
    // getDarkComposeColor are the field read here and the log text.
    return color?.lightColor
}

/**
 * Mirror of getLightComposeColor for the dark variant, with the same hex handling and the same
 * null and unknown-name results. Because both use the same map, a name that resolves here resolves
 * in the light version too, and the reverse also holds. Any change to parsing or logging should be
 * made in both functions to keep them in step.
 */
fun String?.getDarkComposeColor(): Color? {
    if (this?.startsWith("#") == true) {
        return try {
            Color(android.graphics.Color.parseColor(this))
        } catch (e: Exception) {
            null
        }
    }
    // Same lowercased lookup as the other functions, so a name works here exactly when it works in
    // getComposeColor or getLightComposeColor.
    val color = stringToThemeColorMap[this?.lowercase()]
    if (this != null && color == null) {
        Timber.d("ColorMapper: Dark variant for '$this' missing")
    }
    // darkColor is read from the matched enum entry and does not depend on which theme is active
    // at the call site.
    return color?.darkColor
}

/**
 * Lookup table from each enum entry's key to the entry, shared by getComposeColor,
 * getLightComposeColor and getDarkComposeColor, and through getComposeColor by
 * getColorIntFromName. By lazy builds it once on first access, in the default synchronized mode,
 * so concurrent first calls still build it only once. Entries are inserted in declaration order,
 * so if two entries ever shared a key, the later one would overwrite the earlier and be the only
 * one reachable by name.
 */
private val stringToThemeColorMap: Map<String, TV2ThemeColor> by lazy {
    // A mutable map is filled here and then exposed only through the read-only Map type, so the
    // callers above cannot add or remove entries.
    val colorMap = mutableMapOf<String, TV2ThemeColor>()

    // Dynamically populate the map from the enum entries
    TV2ThemeColor.entries.forEach { color ->
        colorMap[color.key] = color
    }

    // Keys are stored exactly as TV2ThemeColor.key gives them, with no case change. Callers
    // lowercase their input before looking up, so only keys already in lower case can be matched.
    colorMap
}
