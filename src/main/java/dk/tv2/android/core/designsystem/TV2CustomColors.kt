/*
 * Resolves a large palette of named UI colors for either a dark or a light theme, and exposes each
 * one as a read-only Color property. The constructor flag isDarkTheme is the only state the
 * properties read. Each value is computed on its first read and then cached by Kotlin's lazy
 * delegate. Most properties go through the private getColor helper, which picks the darkColor or
 * lightColor field of a TV2ThemeColor entry. A smaller group chooses between two TV2Colors
 * constants with an inline if, and a few return one fixed color. No property reads another, so
 * callers can read them in any order.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Code outside this module cannot construct an instance, because the constructor is internal.
 * isDarkTheme is a val, and every color is cached after its first read, so an instance never
 * changes its answers; switching theme means building a new instance. Each by lazy property gets
 * its own Lazy holder when the instance is created, but no color is computed then. The default
 * lazy mode synchronizes the first computation, so concurrent first readers all see one value.
 */
public class TV2CustomColors internal constructor(
    public val isDarkTheme: Boolean,
) {
    // Picks the dark or light variant of a theme color for the current theme.
    private fun getColor(themeColor: TV2ThemeColor): Color =
        if (isDarkTheme) themeColor.darkColor else themeColor.lightColor

    /**
     * This is the pattern most members below follow. On a dark instance, getColor returns
     * APP_NEWS_SPLASH.darkColor; on a light one, it returns APP_NEWS_SPLASH.lightColor. To change
     * what this property yields, edit the TV2ThemeColor entry, not this file.
     */
    public val appNewsSplash: Color by lazy {
        getColor(TV2ThemeColor.APP_NEWS_SPLASH)
    }

    public val appTvtid: Color by lazy {
        getColor(TV2ThemeColor.APP_TVTID)
    }

    // Text on a filled brand-coloured button: white in both themes.
    public val headline03: Color by lazy {
        TV2Colors.WHITE
    }

    /**
     * Uses TV2Colors constants directly rather than an enum entry, so edits to TV2ThemeColor do
     * not reach it. buttonPrimaryText and buttonPrimaryRipple repeat this MIDNIGHT/WHITE pair.
     * buttonPrimaryBackground swaps it.
     */
    public val background: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.MIDNIGHT
        } else {
            TV2Colors.WHITE
        }
    }

    public val baseAbsolutesPrimary: Color by lazy {
        getColor(TV2ThemeColor.BASE_ABSOLUTES_PRIMARY)
    }

    public val baseAbsolutesSecondary: Color by lazy {
        getColor(TV2ThemeColor.BASE_ABSOLUTES_SECONDARY)
    }

    public val baseAbsolutesTertiary: Color by lazy {
        getColor(TV2ThemeColor.BASE_ABSOLUTES_TERTIARY)
    }

    /**
     * The navigation background, selected and unselected colors each read their own entry, so any
     * one can be retuned per theme without touching the other two.
     */
    public val baseNavigationBackground: Color by lazy {
        getColor(TV2ThemeColor.BASE_NAVIGATION_BACKGROUND)
    }

    public val baseNavigationSelected: Color by lazy {
        getColor(TV2ThemeColor.BASE_NAVIGATION_SELECTED)
    }

    public val baseNavigationUnselected: Color by lazy {
        getColor(TV2ThemeColor.BASE_NAVIGATION_UNSELECTED)
    }

    /**
     * Mixes two sources. A dark instance returns BRAND_NEWS_PRIMARY.darkColor, the same value
     * brandNewsPrimary gives in that theme. A light instance returns the fixed
     * TV2Colors.NEWS_PRIMARY and never reads BRAND_NEWS_PRIMARY.lightColor. Only the light branch
     * can differ from brandNewsPrimary.
     */
    public val baseNewsPrimary: Color by lazy {
        if (isDarkTheme) {
            getColor(TV2ThemeColor.BRAND_NEWS_PRIMARY)
        } else TV2Colors.NEWS_PRIMARY
    }

    public val baseTextInactive: Color by lazy {
        getColor(TV2ThemeColor.BASE_TEXT_INACTIVE)
    }

    /**
     * Unlike the neighbouring baseText members, this pair comes from fixed TV2Colors constants, so
     * changes to TV2ThemeColor leave link text unchanged in both themes.
     */
    public val baseTextLink: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.BLUE_ON_DARK
        } else {
            TV2Colors.BLUE_ON_LIGHT
        }
    }

    public val baseTextPrimary: Color by lazy {
        getColor(TV2ThemeColor.BASE_TEXT_PRIMARY)
    }

    public val baseTextSecondary: Color by lazy {
        getColor(TV2ThemeColor.BASE_TEXT_SECONDARY)
    }

    /**
     * Plain per-theme lookup. baseNewsPrimary and brandNewsPrimaryInverted read the same entry,
     * but each replaces one theme's branch with TV2Colors.NEWS_PRIMARY.
     */
    public val brandNewsPrimary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_NEWS_PRIMARY)
    }

    /**
     * The reverse of baseNewsPrimary. A dark instance gets the fixed TV2Colors.NEWS_PRIMARY. With
     * isDarkTheme false, the else branch calls getColor, which returns
     * BRAND_NEWS_PRIMARY.lightColor, the same value brandNewsPrimary returns on a light instance.
     */
    public val brandNewsPrimaryInverted: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.NEWS_PRIMARY
        } else getColor(TV2ThemeColor.BRAND_NEWS_PRIMARY)
    }

    public val brandNewsSecondary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_NEWS_SECONDARY)
    }

    public val brandSportField: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_FIELD)
    }

    public val brandSportPrimary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_PRIMARY)
    }

    public val brandSportSecondary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_SECONDARY)
    }

    public val brandWeatherPrimary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_WEATHER_PRIMARY)
    }

    public val brandWeatherSecondary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_WEATHER_SECONDARY)
    }

    /**
     * Reads the same BRAND_SPORT_FIELD entry as brandSportField, so the two always return equal
     * colors for one instance. The next two brandsSport members pair the same way with
     * brandSportPrimary and brandSportSecondary. Editing one of these entries changes both names
     * at once.
     */
    public val brandsSportField: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_FIELD)
    }

    public val brandsSportPrimary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_PRIMARY)
    }

    public val brandsSportSecondary: Color by lazy {
        getColor(TV2ThemeColor.BRAND_SPORT_SECONDARY)
    }

    public val brightLavendar: Color by lazy {
        getColor(TV2ThemeColor.BRIGHT_LAVENDAR)
    }

    public val brightPeach: Color by lazy {
        getColor(TV2ThemeColor.BRIGHT_PEACH)
    }

    public val brightSand: Color by lazy {
        getColor(TV2ThemeColor.BRIGHT_SAND)
    }

    public val brightSky: Color by lazy {
        getColor(TV2ThemeColor.BRIGHT_SKY)
    }

    // Both themes resolve to the same color.
    public val buttonBackground: Color by lazy {
        if (isDarkTheme) {
            getColor(TV2ThemeColor.NEUTRAL_200)
        } else getColor(TV2ThemeColor.NEUTRAL_200)
    }

    /**
     * Icon-button tokens begin here. There are six variants, Blue, OnImage, Primary, Red,
     * Secondary and Tertiary, and each has Background, DisabledBackground, DisabledForeground,
     * Foreground and InteractiveBackground, thirty members in all. Each member maps one-to-one to
     * the enum entry spelled the same in upper case.
     */
    public val buttonIconBlueBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_BLUE_BACKGROUND)
    }

    public val buttonIconBlueDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_BLUE_DISABLED_BACKGROUND)
    }

    public val buttonIconBlueDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_BLUE_DISABLED_FOREGROUND)
    }

    public val buttonIconBlueForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_BLUE_FOREGROUND)
    }

    public val buttonIconBlueInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_BLUE_INTERACTIVE_BACKGROUND)
    }

    public val buttonIconOnImageBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_ON_IMAGE_BACKGROUND)
    }

    public val buttonIconOnImageDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_ON_IMAGE_DISABLED_BACKGROUND)
    }

    public val buttonIconOnImageDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_ON_IMAGE_DISABLED_FOREGROUND)
    }

    public val buttonIconOnImageForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_ON_IMAGE_FOREGROUND)
    }

    public val buttonIconOnImageInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_ON_IMAGE_INTERACTIVE_BACKGROUND)
    }

    public val buttonIconPrimaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_PRIMARY_BACKGROUND)
    }

    public val buttonIconPrimaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_PRIMARY_DISABLED_BACKGROUND)
    }

    public val buttonIconPrimaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_PRIMARY_DISABLED_FOREGROUND)
    }

    public val buttonIconPrimaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_PRIMARY_FOREGROUND)
    }

    public val buttonIconPrimaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_PRIMARY_INTERACTIVE_BACKGROUND)
    }

    public val buttonIconRedBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_RED_BACKGROUND)
    }

    public val buttonIconRedDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_RED_DISABLED_BACKGROUND)
    }

    public val buttonIconRedDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_RED_DISABLED_FOREGROUND)
    }

    public val buttonIconRedForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_RED_FOREGROUND)
    }

    public val buttonIconRedInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_RED_INTERACTIVE_BACKGROUND)
    }

    public val buttonIconSecondaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_SECONDARY_BACKGROUND)
    }

    public val buttonIconSecondaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_SECONDARY_DISABLED_BACKGROUND)
    }

    public val buttonIconSecondaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_SECONDARY_DISABLED_FOREGROUND)
    }

    public val buttonIconSecondaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_SECONDARY_FOREGROUND)
    }

    public val buttonIconSecondaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_SECONDARY_INTERACTIVE_BACKGROUND)
    }

    public val buttonIconTertiaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_TERTIARY_BACKGROUND)
    }

    public val buttonIconTertiaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_TERTIARY_DISABLED_BACKGROUND)
    }

    public val buttonIconTertiaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_TERTIARY_DISABLED_FOREGROUND)
    }

    public val buttonIconTertiaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_TERTIARY_FOREGROUND)
    }

    public val buttonIconTertiaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_ICON_TERTIARY_INTERACTIVE_BACKGROUND)
    }

    /**
     * Pill-button tokens use the same five states as the icon buttons, but with five variants,
     * Blue, Primary, Red, Secondary and Tertiary, and no OnImage variant, twenty-five members in
     * all.
     */
    public val buttonPillBlueBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_BLUE_BACKGROUND)
    }

    public val buttonPillBlueDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_BLUE_DISABLED_BACKGROUND)
    }

    public val buttonPillBlueDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_BLUE_DISABLED_FOREGROUND)
    }

    public val buttonPillBlueForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_BLUE_FOREGROUND)
    }

    public val buttonPillBlueInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_BLUE_INTERACTIVE_BACKGROUND)
    }

    public val buttonPillPrimaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_PRIMARY_BACKGROUND)
    }

    public val buttonPillPrimaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_PRIMARY_DISABLED_BACKGROUND)
    }

    public val buttonPillPrimaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_PRIMARY_DISABLED_FOREGROUND)
    }

    public val buttonPillPrimaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_PRIMARY_FOREGROUND)
    }

    public val buttonPillPrimaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_PRIMARY_INTERACTIVE_BACKGROUND)
    }

    public val buttonPillRedBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_RED_BACKGROUND)
    }

    public val buttonPillRedDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_RED_DISABLED_BACKGROUND)
    }

    public val buttonPillRedDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_RED_DISABLED_FOREGROUND)
    }

    public val buttonPillRedForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_RED_FOREGROUND)
    }

    public val buttonPillRedInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_RED_INTERACTIVE_BACKGROUND)
    }

    public val buttonPillSecondaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_SECONDARY_BACKGROUND)
    }

    public val buttonPillSecondaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_SECONDARY_DISABLED_BACKGROUND)
    }

    public val buttonPillSecondaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_SECONDARY_DISABLED_FOREGROUND)
    }

    public val buttonPillSecondaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_SECONDARY_FOREGROUND)
    }

    public val buttonPillSecondaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_SECONDARY_INTERACTIVE_BACKGROUND)
    }

    public val buttonPillTertiaryBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_TERTIARY_BACKGROUND)
    }

    public val buttonPillTertiaryDisabledBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_TERTIARY_DISABLED_BACKGROUND)
    }

    public val buttonPillTertiaryDisabledForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_TERTIARY_DISABLED_FOREGROUND)
    }

    public val buttonPillTertiaryForeground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_TERTIARY_FOREGROUND)
    }

    public val buttonPillTertiaryInteractiveBackground: Color by lazy {
        getColor(TV2ThemeColor.BUTTON_PILL_TERTIARY_INTERACTIVE_BACKGROUND)
    }

    /**
     * The inverse of background: a dark instance fills the primary button with WHITE and a light
     * one with MIDNIGHT. buttonPrimaryRipple and buttonPrimaryText return the opposite constant of
     * this pair, so the label and ripple are drawn in the screen background color on top of this
     * fill. None of these hard-coded button colors are linked to the componentsButtons entries
     * further down.
     */
    public val buttonPrimaryBackground: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE
        } else {
            TV2Colors.MIDNIGHT
        }
    }

    public val buttonPrimaryRipple: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.MIDNIGHT
        } else {
            TV2Colors.WHITE
        }
    }

    public val buttonPrimaryText: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.MIDNIGHT
        } else {
            TV2Colors.WHITE
        }
    }

    /**
     * Translucent constants whose tiers differ by theme: WHITE_OPACITY_400 when dark,
     * MIDNIGHT_OPACITY_200 when light. On a light instance this equals iconButtonBackground, which
     * also uses MIDNIGHT_OPACITY_200. On a dark instance they differ, because iconButtonBackground
     * uses WHITE_OPACITY_200.
     */
    public val buttonSecondaryBackground: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE_OPACITY_400
        } else {
            TV2Colors.MIDNIGHT_OPACITY_200
        }
    }

    /**
     * The secondary and tertiary ripple and text members all return the same pair as
     * buttonPrimaryBackground, WHITE on dark and MIDNIGHT on light, which is the constant opposite
     * to background in each theme.
     */
    public val buttonSecondaryRipple: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE
        } else {
            TV2Colors.MIDNIGHT
        }
    }

    public val buttonSecondaryText: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE
        } else {
            TV2Colors.MIDNIGHT
        }
    }

    // Same in both themes; does not depend on the instance.
    public val buttonTertiaryBackground: Color by lazy {
        // Color.Transparent has zero alpha, so the tertiary button shows whatever is behind it.
        // Only buttonTertiaryText and buttonTertiaryRipple draw anything.
        Color.Transparent
    }

    public val buttonTertiaryRipple: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE
        } else {
            TV2Colors.MIDNIGHT
        }
    }

    public val buttonTertiaryText: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE
        } else {
            TV2Colors.MIDNIGHT
        }
    }

    public val charcoal: Color by lazy {
        getColor(TV2ThemeColor.CHARCOAL)
    }

    /**
     * Enum-backed button tokens resolve through getColor and so follow edits to TV2ThemeColor.
     * buttonPrimaryBackground and its neighbours above are fixed TV2Colors pairs and do not.
     */
    public val componentsButtonsPrimaryBackground: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_PRIMARY_BACKGROUND)
    }

    public val componentsButtonsPrimaryText: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_PRIMARY_TEXT)
    }

    public val componentsButtonsSecondaryBackground: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_SECONDARY_BACKGROUND)
    }

    public val componentsButtonsSecondaryText: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_SECONDARY_TEXT)
    }

    public val componentsButtonsTertiaryBackground: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_TERTIARY_BACKGROUND)
    }

    public val componentsButtonsTertiaryText: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_BUTTONS_TERTIARY_TEXT)
    }

    /**
     * The public name reads SegmentControl, while the entry and the sibling members spell
     * SegmentedControl. A search for one spelling misses the other, and renaming this property
     * changes its public API.
     */
    public val componentsSegmentControlBackground: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_BACKGROUND)
    }

    /**
     * Here the enum entry names join ACTIVEBACKGROUND, TEXTACTIVE and TEXTINACTIVE without
     * underscores, so the camel-case property names do not map to them mechanically.
     */
    public val componentsSegmentedControlActiveBackground: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_ACTIVEBACKGROUND)
    }

    public val componentsSegmentedControlTextActive: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_TEXTACTIVE)
    }

    public val componentsSegmentedControlTextInactive: Color by lazy {
        getColor(TV2ThemeColor.COMPONENTS_SEGMENTED_CONTROL_TEXTINACTIVE)
    }

    /**
     * In the dark, light, bright and primary palette families, the prefix names the enum entry,
     * not the theme. darkBordeaux still goes through getColor, so a light instance gets
     * DARK_BORDEAUX.lightColor.
     */
    public val darkBordeaux: Color by lazy {
        getColor(TV2ThemeColor.DARK_BORDEAUX)
    }

    public val darkForestGreen: Color by lazy {
        getColor(TV2ThemeColor.DARK_FORESTGREEN)
    }

    public val darkNightBlue: Color by lazy {
        getColor(TV2ThemeColor.DARK_NIGHTBLUE)
    }

    public val darkPlum: Color by lazy {
        getColor(TV2ThemeColor.DARK_PLUM)
    }

    /**
     * Every election member reads its own entry, and no other property in this file reads that
     * entry. Editing ELECTION_BAR, for example, changes only electionBar.
     */
    public val electionAccordion: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_ACCORDION)
    }

    public val electionBar: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_BAR)
    }

    public val electionContrast1: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_CONTRAST_1)
    }

    public val electionContrast2: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_CONTRAST_2)
    }

    public val electionLargeNumber: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_LARGE_NUMBER)
    }

    public val electionLink: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_LINK)
    }

    public val electionPolitician: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_POLITICIAN)
    }

    public val electionRadioBackground: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_RADIO_BACKGROUND)
    }

    public val electionRadioStroke: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_RADIO_STROKE)
    }

    public val electionUser: Color by lazy {
        getColor(TV2ThemeColor.ELECTION_USER)
    }

    /**
     * editorialLayoutDarkBackground and editorialLayoutLightBackground both depend on the theme.
     * Each returns its entry's darkColor on a dark instance and its lightColor on a light one, so
     * Dark and Light here name entries, not the active theme.
     */
    public val editorialLayoutBreakingBackground: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_BREAKING_BACKGROUND)
    }

    public val editorialLayoutBreakingTitle: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_BREAKING_TITLE)
    }

    public val editorialLayoutDarkBackground: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_DARK_BACKGROUND)
    }

    public val editorialLayoutDarkTitle: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_DARK_TITLE)
    }

    public val editorialLayoutLabelDefault: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_DEFAULT)
    }

    public val editorialLayoutLabelEcho: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_ECHO)
    }

    public val editorialLayoutLabelEntertainment: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_ENTERTAINMENT)
    }

    public val editorialLayoutLabelSport: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_SPORT)
    }

    public val editorialLayoutLabelText: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_TEXT)
    }

    public val editorialLayoutLabelWeather: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LABEL_WEATHER)
    }

    public val editorialLayoutLightBackground: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_LIGHT_BACKGROUND)
    }

    public val editorialLayoutNewsfeedBackground: Color by lazy {
        getColor(TV2ThemeColor.EDITORIAL_LAYOUT_NEWSFEED_BACKGROUND)
    }

    /**
     * Elevation surfaces come only from enum entries; none of them is tied to background, which
     * uses fixed TV2Colors constants.
     */
    public val elevationsBackground: Color by lazy {
        getColor(TV2ThemeColor.ELEVATIONS_BACKGROUND)
    }

    public val elevationsHighlight: Color by lazy {
        getColor(TV2ThemeColor.ELEVATIONS_HIGHLIGHT)
    }

    public val elevationsPrimary: Color by lazy {
        getColor(TV2ThemeColor.ELEVATIONS_PRIMARY)
    }

    /**
     * The external brand and political colors go through getColor like the rest. An entry that
     * needs the same color in both themes must hold that color in both its darkColor and
     * lightColor fields.
     */
    public val externalBrandsHayuCoral: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_BRANDS_HAYUCORAL)
    }

    public val externalBrandsHayuGray: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_BRANDS_HAYUGRAY)
    }

    public val externalBrandsOii: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_BRANDS_OII)
    }

    public val externalBrandsSkyShowtime: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_BRANDS_SKYSHOWTIME)
    }

    public val externalPoliticalA: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_A)
    }

    public val externalPoliticalAelig: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_AELIG)
    }

    public val externalPoliticalAring: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_ARING)
    }

    public val externalPoliticalB: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_B)
    }

    public val externalPoliticalC: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_C)
    }

    public val externalPoliticalD: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_D)
    }

    public val externalPoliticalF: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_F)
    }

    public val externalPoliticalH: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_H)
    }

    public val externalPoliticalI: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_I)
    }

    public val externalPoliticalK: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_K)
    }

    public val externalPoliticalM: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_M)
    }

    public val externalPoliticalO: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_O)
    }

    public val externalPoliticalOslash: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_OSLASH)
    }

    public val externalPoliticalQ: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_Q)
    }

    public val externalPoliticalUSDemocrat: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_USDEMOCRAT)
    }

    public val externalPoliticalUSRepublican: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_USREPUBLICAN)
    }

    public val externalPoliticalV: Color by lazy {
        getColor(TV2ThemeColor.EXTERNAL_POLITICAL_V)
    }

    /**
     * This fill is not derived from the neutralOpacity entries below. Its WHITE_OPACITY_200 and
     * MIDNIGHT_OPACITY_200 constants stay fixed when TV2ThemeColor changes.
     */
    public val iconButtonBackground: Color by lazy {
        if (isDarkTheme) {
            TV2Colors.WHITE_OPACITY_200
        } else {
            TV2Colors.MIDNIGHT_OPACITY_200
        }
    }

    /**
     * interactiveDark and interactiveLight members both resolve per theme. For example, a dark
     * instance reading interactiveLightBlue gets INTERACTIVE_LIGHT_BLUE.darkColor.
     */
    public val interactiveDarkBlue: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_DARK_BLUE)
    }

    public val interactiveDarkGreen: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_DARK_GREEN)
    }

    public val interactiveDarkRed: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_DARK_RED)
    }

    public val interactiveDarkViolet: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_DARK_VIOLET)
    }

    public val interactiveLightBlue: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_LIGHT_BLUE)
    }

    public val interactiveLightGreen: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_LIGHT_GREEN)
    }

    public val interactiveLightRed: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_LIGHT_RED)
    }

    public val interactiveLightViolet: Color by lazy {
        getColor(TV2ThemeColor.INTERACTIVE_LIGHT_VIOLET)
    }

    /**
     * Every light palette member down to lightYellow is a per-theme lookup through getColor, like
     * the dark family above.
     */
    public val lightBlue: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_BLUE)
    }

    public val lightGrassGreen: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_GRASSGREEN)
    }

    public val lightGreen: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_GREEN)
    }

    public val lightOrange: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_ORANGE)
    }

    public val lightOrangeRed: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_ORANGERED)
    }

    public val lightPink: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_PINK)
    }

    public val lightPurple: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_PURPLE)
    }

    public val lightRed: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_RED)
    }

    public val lightSkyBlue: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_SKYBLUE)
    }

    public val lightTurquoise: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_TURQUOISE)
    }

    public val lightViolet: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_VIOLET)
    }

    public val lightYellow: Color by lazy {
        getColor(TV2ThemeColor.LIGHT_YELLOW)
    }

    public val neutral100: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_100)
    }

    /**
     * Reads NEUTRAL_200, the entry both branches of buttonBackground use. For any instance,
     * neutral200 and buttonBackground therefore return equal colors, and each still follows the
     * theme through getColor.
     */
    public val neutral200: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_200)
    }

    public val neutral300: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_300)
    }

    public val neutral400: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_400)
    }

    public val neutral500: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_500)
    }

    public val neutral600: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_600)
    }

    public val neutral700: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_700)
    }

    public val neutral800: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_800)
    }

    public val neutral900: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_900)
    }

    public val neutralMidnight: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_MIDNIGHT)
    }

    /**
     * These translucent neutral tiers come from TV2ThemeColor. They are separate from the
     * WHITE_OPACITY and MIDNIGHT_OPACITY TV2Colors constants used by the button backgrounds above,
     * so changing one set does not move the other.
     */
    public val neutralOpacity100: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_100)
    }

    public val neutralOpacity200: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_200)
    }

    public val neutralOpacity300: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_300)
    }

    public val neutralOpacity400: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_400)
    }

    public val neutralOpacity500: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_500)
    }

    public val neutralOpacity600: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_600)
    }

    public val neutralOpacity700: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_700)
    }

    public val neutralOpacity800: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_800)
    }

    public val neutralOpacity900: Color by lazy {
        getColor(TV2ThemeColor.NEUTRAL_OPACITY_900)
    }

    /**
     * The primary palette mirrors the light palette name for name, from Blue to Yellow. Each
     * member reads its own PRIMARY entry, so the two families are tuned independently.
     */
    public val primaryBlue: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_BLUE)
    }

    public val primaryGrassGreen: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_GRASSGREEN)
    }

    public val primaryGreen: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_GREEN)
    }

    public val primaryOrange: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_ORANGE)
    }

    public val primaryOrangeRed: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_ORANGERED)
    }

    public val primaryPink: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_PINK)
    }

    public val primaryPurple: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_PURPLE)
    }

    public val primaryRed: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_RED)
    }

    public val primarySkyBlue: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_SKYBLUE)
    }

    public val primaryTurquoise: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_TURQUOISE)
    }

    public val primaryViolet: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_VIOLET)
    }

    public val primaryYellow: Color by lazy {
        getColor(TV2ThemeColor.PRIMARY_YELLOW)
    }

    /**
     * Three semantic sets follow: semanticBackground, semanticDark and semanticLight, and
     * semantics Accent and Background. Each member reads its own entry. semanticBackgroundError
     * and semanticsErrorBackground, for example, can hold different colors and must be edited
     * separately.
     */
    public val semanticBackgroundError: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_BACKGROUND_ERROR)
    }

    public val semanticBackgroundLinkInfo: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_BACKGROUND_LINKINFO)
    }

    public val semanticBackgroundSuccess: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_BACKGROUND_SUCCESS)
    }

    public val semanticBackgroundWarning: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_BACKGROUND_WARNING)
    }

    /**
     * The theme flag does not switch semanticDark members into semanticLight ones. A light
     * instance reading semanticDarkError still gets SEMANTIC_DARK_ERROR.lightColor, never an entry
     * from the semanticLight set.
     */
    public val semanticDarkError: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_DARK_ERROR)
    }

    public val semanticDarkLink: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_DARK_LINK)
    }

    public val semanticDarkSuccess: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_DARK_SUCCESS)
    }

    public val semanticDarkVisitedLink: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_DARK_VISITEDLINK)
    }

    public val semanticDarkWarning: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_DARK_WARNING)
    }

    public val semanticLightError: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_LIGHT_ERROR)
    }

    public val semanticLightLink: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_LIGHT_LINK)
    }

    public val semanticLightSuccess: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_LIGHT_SUCCESS)
    }

    public val semanticLightVisitedLink: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_LIGHT_VISITEDLINK)
    }

    public val semanticLightWarning: Color by lazy {
        getColor(TV2ThemeColor.SEMANTIC_LIGHT_WARNING)
    }

    /**
     * In the semantics set, each state (error, info, success, warning) has an accent and a
     * background read from two entries. Changing a state's accent leaves its background as it was.
     */
    public val semanticsErrorAccent: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_ERROR_ACCENT)
    }

    public val semanticsErrorBackground: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_ERROR_BACKGROUND)
    }

    public val semanticsInfoAccent: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_INFO_ACCENT)
    }

    public val semanticsInfoBackground: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_INFO_BACKGROUND)
    }

    public val semanticsSuccessAccent: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_SUCCESS_ACCENT)
    }

    public val semanticsSuccessBackground: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_SUCCESS_BACKGROUND)
    }

    public val semanticsWarningAccent: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_WARNING_ACCENT)
    }

    public val semanticsWarningBackground: Color by lazy {
        getColor(TV2ThemeColor.SEMANTICS_WARNING_BACKGROUND)
    }

    /**
     * This is the only member built from raw literals rather than TV2Colors or TV2ThemeColor.
     * Compose's Color(Long) reads the value as packed 0xAARRGGBB, so the leading ff byte is alpha
     * and both variants are opaque. Any replacement must keep all eight hex digits, because a
     * six-digit literal leaves alpha at zero and the divider is drawn fully transparent.
     */
    public val widgetDivider: Color by lazy {
        Color(
            if (isDarkTheme) {
                0xff4d4d4d
            } else 0xffc8c8c8
        )
    }
}
