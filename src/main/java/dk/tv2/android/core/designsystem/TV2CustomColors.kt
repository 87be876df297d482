package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

// Design-system color tokens; each color is resolved lazily on first access.
class TV2CustomColors(
    private val isDarkTheme: Boolean
) {
    /**
     * Only the primary palette reads isDarkTheme; every other token returns the same color in both
     * themes, so a dark-mode variant has to be added here as an if/else like this one.
     */
    val primaryViolet by lazy { if (isDarkTheme) Color(0xFFF2BBFF) else Color(0xFF7B00A6) }
    // Primary
    val primaryRed by lazy { if (isDarkTheme) Color(0xFFE20A14) else Color(0xFFDA0A16) }
    val primaryPink by lazy { if (isDarkTheme) Color(0xFFFFACAC) else Color(0xFFBD0B54) }
    val primaryOrangeRed by lazy { if (isDarkTheme) Color(0xFFFFB6A3) else Color(0xFFAD200A) }
    val primaryOrange by lazy { if (isDarkTheme) Color(0xFFFFC290) else Color(0xFFC54B08) }
    val primaryYellow by lazy { if (isDarkTheme) Color(0xFFFFD160) else Color(0xFF8F5600) }
    val primaryGreen by lazy { if (isDarkTheme) Color(0xFF6FC17F) else Color(0xFF00692E) }
    val primaryGrassGreen by lazy { if (isDarkTheme) Color(0xFFAFCB00) else Color(0xFF5F7200) }
    val primaryPurple by lazy { if (isDarkTheme) Color(0xFF0CB5FF) else Color(0xFF6B0ACC) }
    val primarySkyBlue by lazy { if (isDarkTheme) Color(0xFF83CAFF) else Color(0xFF0972B7) }
    val primaryTurquoise by lazy { if (isDarkTheme) Color(0xFF59DED1) else Color(0xFF006B68) }
    val primaryBlue by lazy { if (isDarkTheme) Color(0xFF89AAFF) else Color(0xFF003FB5) }
    // Brand
    val brandNewsPrimary by lazy { Color(0xFFD40511) }
    val brandNewsSecondary by lazy { Color(0xFF27272F) }
    val brandNewsPrimaryInverted by lazy { Color(0xFFFFFFFF) }
    val brandWeatherPrimary by lazy { Color(0xFF9D1240) }
    val brandWeatherSecondary by lazy { Color(0xFFFFD6B6) }
    val brandSportPrimary by lazy { Color(0xFF052C3F) }
    val brandSportSecondary by lazy { Color(0xFFFFDF08) }
    val brandSportField by lazy { Color(0xFF217344) }
    /**
     * These brands* tokens differ from the brandSport* tokens above by one letter and hold
     * different primary and field colors, so callers must pick the spelling deliberately.
     */
    val brandsSportPrimary by lazy { Color(0xFF913D1D) }
    /**
     * Same value as brandSportSecondary.
     */
    val brandsSportSecondary by lazy { Color(0xFFFFDF08) }
    val brandsSportField by lazy { Color(0xFF189BB9) }
    // Interactive
    val interactiveLightBlue by lazy { Color(0xFF5ECEFF) }
    val interactiveLightGreen by lazy { Color(0xFFA0E010) }
    val interactiveLightRed by lazy { Color(0xFFFF918B) }
    val interactiveLightViolet by lazy { Color(0xFFCC84FF) }
    val interactiveDarkBlue by lazy { Color(0xFF1156E6) }
    val interactiveDarkGreen by lazy { Color(0xFF00692E) }
    val interactiveDarkRed by lazy { Color(0xFFB32E86) }
    val interactiveDarkViolet by lazy { Color(0xFF9B2ACC) }
    // Neutral
    val neutral100 by lazy { Color(0xFFF8F8F8) }
    val neutral200 by lazy { Color(0xFFE4E4E4) }
    val neutral300 by lazy { Color(0xFFD7D8D5) }
    val neutral400 by lazy { Color(0xFFB8B9B4) }
    val neutral500 by lazy { Color(0xFF9A9C95) }
    val neutral600 by lazy { Color(0xFF7B7D75) }
    val neutral700 by lazy { Color(0xFF5C5E54) }
    val neutral800 by lazy { Color(0xFF404036) }
    val neutral900 by lazy { Color(0xFF272821) }
    // Opacity
    val neutralOpacity900 by lazy { Color(0xFF191921) }
    val neutralOpacity800 by lazy { Color(0xFF272733) }
    val neutralOpacity700 by lazy { Color(0xFF343441) }
    val neutralOpacity600 by lazy { Color(0xFF585866) }
    val neutralOpacity500 by lazy { Color(0xFF877E8C) }
    val neutralOpacity400 by lazy { Color(0xFFB4A3B3) }
    val neutralOpacity300 by lazy { Color(0xFFD1BFCF) }
    val neutralOpacity200 by lazy { Color(0xFFE1CFDF) }
    val neutralOpacity100 by lazy { Color(0xFFF1E3F3) }
    // Bright
    val brightSand by lazy { Color(0xFFF5F4E8) }
    val brightPeach by lazy { Color(0xFFFFE5CE) }
    val brightLavendar by lazy { Color(0xFFECE6FF) }
    val brightSky by lazy { Color(0xFFE3F7FF) }
    // Dark
    val darkForestGreen by lazy { Color(0xFF004212) }
    val darkBordeaux by lazy { Color(0xFF6C001B) }
    val darkPlum by lazy { Color(0xFF360056) }
    val darkNightBlue by lazy { Color(0xFF001C7A) }
    // Light
    val lightGreen by lazy { Color(0xFFE1F7E4) }
    val lightGrassGreen by lazy { Color(0xFFF5FFE2) }
    val lightRed by lazy { Color(0xFFFFEAE9) }
    val lightPink by lazy { Color(0xFFFFEBEF) }
    val lightOrangeRed by lazy { Color(0xFFFFEBE6) }
    val lightOrange by lazy { Color(0xFFFFF0E1) }
    val lightSkyBlue by lazy { Color(0xFFE6F3FF) }
    val lightTurquoise by lazy { Color(0xFFE7F7F6) }
    val lightBlue by lazy { Color(0xFFE9EEFF) }
    val lightPurple by lazy { Color(0xFFF3E6FF) }
    val lightYellow by lazy { Color(0xFFFFF6D3) }
    val lightViolet by lazy { Color(0xFFFBF0FF) }
    val charcoal by lazy { Color(0xFF211301) }
    /**
     * Same value as neutralOpacity900, appNewsSplash, buttonBackground and
     * editorialLayoutDarkBackground.
     */
    val neutralMidnight by lazy { Color(0xFF191921) }
    // External brands
    val externalBrandsOii by lazy { Color(0xFF0C59E4) }
    val externalBrandsHayuCoral by lazy { Color(0xFFFF6F5E) }
    val externalBrandsHayuGray by lazy { Color(0xFFF2EFE8) }
    val externalBrandsSkyShowtime by lazy { Color(0xFF00ADEF) }
    // Political
    val externalPoliticalA by lazy { Color(0xFFCC1011) }
    val externalPoliticalB by lazy { Color(0xFF818181) }
    val externalPoliticalC by lazy { Color(0xFF09632F) }
    val externalPoliticalD by lazy { Color(0xFF191970) }
    val externalPoliticalF by lazy { Color(0xFF009F4D) }
    val externalPoliticalH by lazy { Color(0xFF007FC7) }
    val externalPoliticalI by lazy { Color(0xFF06D6A0) }
    val externalPoliticalK by lazy { Color(0xFF4CAF50) }
    val externalPoliticalM by lazy { Color(0xFF030303) }
    val externalPoliticalO by lazy { Color(0xFF97D7F6) }
    val externalPoliticalOslash by lazy { Color(0xFF2A5CA9) }
    val externalPoliticalQ by lazy { Color(0xFF7A8008) }
    val externalPoliticalV by lazy { Color(0xFF09348D) }
    val externalPoliticalAelig by lazy { Color(0xFFC95E12) }
    /**
     * Same value as externalPoliticalK, so the two cannot be told apart by color alone.
     */
    val externalPoliticalAring by lazy { Color(0xFF4CAF50) }
    val externalPoliticalUSDemocrat by lazy { Color(0xFF040354) }
    val externalPoliticalUSRepublican by lazy { Color(0xFF8C080D) }
    // Base
    val baseTextPrimary by lazy { Color(0xFF1C1B16) }
    val baseTextSecondary by lazy { Color(0xFF615D49) }
    /**
     * Inactive text is opaque white, the same as background, so it is only readable on a non-white
     * surface.
     */
    val baseTextInactive by lazy { Color(0xFFFFFFFF) }
    val baseTextLink by lazy { Color(0xFF1156E6) }
    val baseAbsolutesPrimary by lazy { Color(0xFFF1F1F1) }
    val baseAbsolutesSecondary by lazy { Color(0xFF8A8A8A) }
    val baseAbsolutesTertiary by lazy { Color(0xFFC5C5C5) }
    val baseNavigationUnselected by lazy { Color(0xFFD2D2D2) }
    val baseNavigationSelected by lazy { Color(0xFF1DBBFF) }
    val baseNavigationBackground by lazy { Color(0xFF2B2B31) }
    val baseNewsPrimary by lazy { Color(0xFFD4121E) }
    // Background
    val appNewsSplash by lazy { Color(0xFF191921) }
    val appTvtid by lazy { Color(0xFF001F3F) }
    val background by lazy { Color(0xFFFFFFFF) }
    // Icon Button
    val iconButtonBackground by lazy { Color(0xFF1C1B16) }
    // Elevations
    val elevationsPrimary by lazy { Color(0xFFFFFFFF) }
    val elevationsBackground by lazy { Color(0xFFFFFFFF) }
    val elevationsHighlight by lazy { Color(0xFFF5F4E8) }
    // Widget
    val widgetDivider by lazy { Color(0xFFF2DBF2) }
    // Buttons
    val buttonSecondaryBackground by lazy { Color(0xFFFFFFFF) }
    val buttonSecondaryText by lazy { Color(0xFF1C1B16) }
    val buttonSecondaryRipple by lazy { Color(0xFF1C1B16) }

    val buttonTertiaryBackground by lazy { Color(0xFFFFFFFF) }
    val buttonTertiaryText by lazy { Color(0xFF1156E6) }
    val buttonTertiaryRipple by lazy { Color(0xFF1156E6) }

    val buttonPrimaryBackground by lazy { Color(0xFF1C1B16) }
    val buttonPrimaryText by lazy { Color(0xFFFFFFFF) }
    val buttonPrimaryRipple by lazy { Color(0xFFFFFFFF) }

    val buttonBackground by lazy { Color(0xFF191921) }
    // Segmented control
    val componentsSegmentControlBackground by lazy { Color(0xFFF1E3F3) }
    /**
     * The Background name uses "SegmentControl" while its siblings use "SegmentedControl"; callers
     * need the exact spelling.
     */
    val componentsSegmentedControlActiveBackground by lazy { Color(0xFFFF2626) }
    val componentsSegmentedControlTextInactive by lazy { Color(0xFF9A9C95) }

    val componentsSegmentedControlTextActive by lazy { Color(0xFFFFFFFF) }

    /**
     * The components button tokens are a separate set from the button* tokens above: here primary
     * is blue, while buttonPrimaryBackground is near-black.
     */
    val componentsButtonsPrimaryBackground by lazy { Color(0xFF1156E6) }
    val componentsButtonsPrimaryText by lazy { Color(0xFFFFFFFF) }
    val componentsButtonsSecondaryBackground by lazy { Color(0xFFFFFFFF) }
    val componentsButtonsSecondaryText by lazy { Color(0xFF1C1B16) }
    val componentsButtonsTertiaryBackground by lazy { Color(0xFF1C1B16) }
    val componentsButtonsTertiaryText by lazy { Color(0xFFFFFFFF) }
    // Semantic states - Light
    val semanticLightWarning by lazy { Color(0xFFFFF0E1) }
    val semanticLightError by lazy { Color(0xFFFFEBE6) }
    val semanticLightSuccess by lazy { Color(0xFFF5FFE2) }
    val semanticLightLink by lazy { Color(0xFFE6F3FF) }
    val semanticLightVisitedLink by lazy { Color(0xFFF3E6FF) }
    // Semantic states - Dark
    val semanticDarkWarning by lazy { Color(0xFF8F5600) }
    val semanticDarkError by lazy { Color(0xFFDA0A16) }
    val semanticDarkSuccess by lazy { Color(0xFF00692E) }
    val semanticDarkLink by lazy { Color(0xFF0972B7) }
    val semanticDarkVisitedLink by lazy { Color(0xFF6B0ACC) }
    // Backgrounds
    val semanticBackgroundWarning by lazy { Color(0xFFFFF0E1) }
    val semanticBackgroundError by lazy { Color(0xFFFFEBE6) }
    /**
     * Success background here is lightGreen, while semanticsSuccessBackground and
     * semanticLightSuccess use lightGrassGreen; the two success backgrounds differ.
     */
    val semanticBackgroundSuccess by lazy { Color(0xFFE1F7E4) }
    val semanticBackgroundLinkInfo by lazy { Color(0xFFE6F3FF) }
    // Semantics
    val semanticsSuccessBackground by lazy { Color(0xFFF5FFE2) }
    val semanticsErrorBackground by lazy { Color(0xFFFFEBE6) }
    val semanticsInfoBackground by lazy { Color(0xFFE6F3FF) }
    val semanticsWarningBackground by lazy { Color(0xFFFFF0E1) }
    val semanticsSuccessAccent by lazy { Color(0xFF00692E) }
    val semanticsErrorAccent by lazy { Color(0xFFDA0A16) }
    val semanticsInfoAccent by lazy { Color(0xFF0972B7) }
    val semanticsWarningAccent by lazy { Color(0xFF8F5600) }
    // Button
    val buttonIconPrimaryBackground by lazy { Color(0xFFDADADA) }
    val buttonIconPrimaryInteractiveBackground by lazy { Color(0xFFBDBDBD) }
    val buttonIconPrimaryForeground by lazy { Color(0xFF252525) }
    /**
     * Primary disabled background matches the enabled background, and the disabled foreground
     * reuses the interactive background value, so changing one of these shifts the others'
     * meaning.
     */
    val buttonIconPrimaryDisabledBackground by lazy { Color(0xFFDADADA) }
    val buttonIconPrimaryDisabledForeground by lazy { Color(0xFFBDBDBD) }
    val buttonIconSecondaryBackground by lazy { Color(0xFF242424) }
    val buttonIconSecondaryInteractiveBackground by lazy { Color(0xFF404040) }
    val buttonIconSecondaryForeground by lazy { Color(0xFFFFFFFF) }
    val buttonIconSecondaryDisabledBackground by lazy { Color(0xFFF2F2F2) }
    val buttonIconSecondaryDisabledForeground by lazy { Color(0xFFDADADA) }
    val buttonIconTertiaryBackground by lazy { Color(0xFFFFFFFF) }
    val buttonIconTertiaryInteractiveBackground by lazy { Color(0xFFFFFFFF) }
    val buttonIconTertiaryForeground by lazy { Color(0xFF242424) }
    val buttonIconTertiaryDisabledBackground by lazy { Color(0xFFF2F2F2) }
    val buttonIconTertiaryDisabledForeground by lazy { Color(0xFFD2D2D2) }
    val buttonIconBlueBackground by lazy { Color(0xFF0C59E4) }
    val buttonIconBlueInteractiveBackground by lazy { Color(0xFF0850CB) }
    val buttonIconBlueForeground by lazy { Color(0xFFFFFFFF) }
    /**
     * The disabled background equals the enabled one, so disabled state is shown only through the
     * lighter foreground below; the red variant follows the same rule.
     */
    val buttonIconBlueDisabledBackground by lazy { Color(0xFF0C59E4) }
    val buttonIconBlueDisabledForeground by lazy { Color(0xFF6C9AEF) }
    val buttonIconRedBackground by lazy { Color(0xFFFF352E) }
    val buttonIconRedInteractiveBackground by lazy { Color(0xFFE51E18) }
    val buttonIconRedForeground by lazy { Color(0xFFFFFFFF) }
    val buttonIconRedDisabledBackground by lazy { Color(0xFFFF352E) }
    val buttonIconRedDisabledForeground by lazy { Color(0xFFFF8681) }
    /**
     * Alpha 0x33 is about 20% opacity (51/255), so this fill lets the underlying image show
     * through; the disabled background reuses the same value.
     */
    val buttonIconOnImageBackground by lazy { Color(0x33FFFFFF) }
    /**
     * Alpha 0x4D is about 30% opacity (77/255), a stronger white than the resting 0x33 fill, which
     * makes the pressed state visible over an image.
     */
    val buttonIconOnImageInteractiveBackground by lazy { Color(0x4DFFFFFF) }
    val buttonIconOnImageForeground by lazy { Color(0xFFFFFFFF) }
    val buttonIconOnImageDisabledBackground by lazy { Color(0x33FFFFFF) }
    /**
     * The disabled foreground shares the 0x4D alpha of the interactive background, so disabled
     * icons on images are drawn at about 30% white instead of opaque white.
     */
    val buttonIconOnImageDisabledForeground by lazy { Color(0x4DFFFFFF) }
    /**
     * Pill tokens repeat the icon-button tokens value for value; changing one family without the
     * other makes pills and icon buttons drift apart.
     */
    val buttonPillPrimaryBackground by lazy { Color(0xFFDADADA) }
    val buttonPillPrimaryInteractiveBackground by lazy { Color(0xFFBDBDBD) }
    val buttonPillPrimaryForeground by lazy { Color(0xFF252525) }
    val buttonPillPrimaryDisabledBackground by lazy { Color(0xFFDADADA) }
    val buttonPillPrimaryDisabledForeground by lazy { Color(0xFFBDBDBD) }
    val buttonPillSecondaryBackground by lazy { Color(0xFF242424) }
    val buttonPillSecondaryInteractiveBackground by lazy { Color(0xFF404040) }
    val buttonPillSecondaryForeground by lazy { Color(0xFFFFFFFF) }
    val buttonPillSecondaryDisabledBackground by lazy { Color(0xFFF2F2F2) }
    val buttonPillSecondaryDisabledForeground by lazy { Color(0xFFDADADA) }
    val buttonPillTertiaryBackground by lazy { Color(0xFFFFFFFF) }
    val buttonPillTertiaryInteractiveBackground by lazy { Color(0xFFFFFFFF) }
    val buttonPillTertiaryForeground by lazy { Color(0xFF242424) }
    val buttonPillTertiaryDisabledBackground by lazy { Color(0xFFF2F2F2) }
    val buttonPillTertiaryDisabledForeground by lazy { Color(0xFFD2D2D2) }
    val buttonPillBlueBackground by lazy { Color(0xFF0C59E4) }
    val buttonPillBlueInteractiveBackground by lazy { Color(0xFF0850CB) }
    val buttonPillBlueForeground by lazy { Color(0xFFFFFFFF) }
    val buttonPillBlueDisabledBackground by lazy { Color(0xFF0C59E4) }
    val buttonPillBlueDisabledForeground by lazy { Color(0xFF6C9AEF) }
    val buttonPillRedBackground by lazy { Color(0xFFFF352E) }
    val buttonPillRedInteractiveBackground by lazy { Color(0xFFE51E18) }
    val buttonPillRedForeground by lazy { Color(0xFFFFFFFF) }
    val buttonPillRedDisabledBackground by lazy { Color(0xFFFF352E) }
    val buttonPillRedDisabledForeground by lazy { Color(0xFFFF8681) }
    // Editorial layout - background colors
    val editorialLayoutLightBackground by lazy { Color(0xFFF8F8F8) }
    val editorialLayoutNewsfeedBackground by lazy { Color(0xFFF8F8F8) }
    val editorialLayoutDarkBackground by lazy { Color(0xFF191921) }
    val editorialLayoutBreakingBackground by lazy { Color(0xFFD40511) }
    // Editorial layout - title colors
    val editorialLayoutDarkTitle by lazy { Color(0xFFF8F8F8) }
    val editorialLayoutBreakingTitle by lazy { Color(0xFFF8F8F8) }
    // Editorial layout - label colors
    val editorialLayoutLabelDefault by lazy { Color(0xFFF8F8F8) }
    val editorialLayoutLabelSport by lazy { Color(0xFFFFDF08) }
    val editorialLayoutLabelText by lazy { Color(0xFF252525) }
    val editorialLayoutLabelWeather by lazy { Color(0xFFFFC800) }
    val editorialLayoutLabelEcho by lazy { Color(0xFFF4E1AD) }
    val editorialLayoutLabelEntertainment by lazy { Color(0xFFA0E010) }
    // Color alias - Accordion
    val electionAccordion by lazy { Color(0xFF404036) }
    // Color alias - Bar
    val electionBar by lazy { Color(0xFFC54B08) }
    // Color alias - Contrast #1
    val electionContrast1 by lazy { Color(0xFFE1CFDF) }
    // Color alias - Contrast #2
    val electionContrast2 by lazy { Color(0xFFB8B9B4) }
    // Color alias - Large number
    val electionLargeNumber by lazy { Color(0xFF585866) }
    // Color alias - Link
    val electionLink by lazy { Color(0xFF877E8C) }
    // Color alias - Politician
    val electionPolitician by lazy { Color(0xFFC54B08) }
    // Color alias - Radio background
    val electionRadioBackground by lazy { Color(0xFFEBBEBE) }
    // Color alias - Radio stroke
    val electionRadioStroke by lazy { Color(0xFFB8B9B4) }
    // Color alias - User
    val electionUser by lazy { Color(0xFF1C1B16) }
}
