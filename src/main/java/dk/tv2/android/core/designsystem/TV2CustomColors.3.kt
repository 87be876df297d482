/*
 * Holds a fixed set of named design-system colors plus a dark-theme flag, and hands each color out
 * through a read-only property. Each property getter reads the value of its own Lazy delegate, so
 * a color is produced on first read and later reads from that delegate return the same Color.
 * Because this is a data class, equals, hashCode and copy work on the constructor values, meaning
 * the flag and the delegate objects, not the resolved colors. A copy shares the same delegates, so
 * any color already resolved stays resolved in the copy.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

// Named colors of the design system. Each color is read from a lazily created delegate.
data class TV2CustomColors(
    val isDarkTheme: Boolean,
    private val appNewsSplashDelegate: Lazy<Color>,
    private val appTvtidDelegate: Lazy<Color>,
    private val backgroundDelegate: Lazy<Color>,
    private val baseAbsolutesPrimaryDelegate: Lazy<Color>,
    private val baseAbsolutesSecondaryDelegate: Lazy<Color>,
    private val baseAbsolutesTertiaryDelegate: Lazy<Color>,
    private val baseNavigationBackgroundDelegate: Lazy<Color>,
    private val baseNavigationSelectedDelegate: Lazy<Color>,
    private val baseNavigationUnselectedDelegate: Lazy<Color>,
    private val baseNewsPrimaryDelegate: Lazy<Color>,
    private val baseTextInactiveDelegate: Lazy<Color>,
    private val baseTextLinkDelegate: Lazy<Color>,
    private val baseTextPrimaryDelegate: Lazy<Color>,
    private val baseTextSecondaryDelegate: Lazy<Color>,
    private val brandNewsPrimaryDelegate: Lazy<Color>,
    private val brandNewsPrimaryInvertedDelegate: Lazy<Color>,
    private val brandNewsSecondaryDelegate: Lazy<Color>,
    private val brandSportFieldDelegate: Lazy<Color>,
    private val brandSportPrimaryDelegate: Lazy<Color>,
    private val brandSportSecondaryDelegate: Lazy<Color>,
    private val brandWeatherPrimaryDelegate: Lazy<Color>,
    private val brandWeatherSecondaryDelegate: Lazy<Color>,
    private val brandsSportFieldDelegate: Lazy<Color>,
    private val brandsSportPrimaryDelegate: Lazy<Color>,
    private val brandsSportSecondaryDelegate: Lazy<Color>,
    private val brightLavendarDelegate: Lazy<Color>,
    private val brightPeachDelegate: Lazy<Color>,
    private val brightSandDelegate: Lazy<Color>,
    private val brightSkyDelegate: Lazy<Color>,
    private val buttonBackgroundDelegate: Lazy<Color>,
    private val buttonIconBlueBackgroundDelegate: Lazy<Color>,
    private val buttonIconBlueDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconBlueDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconBlueForegroundDelegate: Lazy<Color>,
    private val buttonIconBlueInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonIconOnImageBackgroundDelegate: Lazy<Color>,
    private val buttonIconOnImageDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconOnImageDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconOnImageForegroundDelegate: Lazy<Color>,
    private val buttonIconOnImageInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonIconPrimaryBackgroundDelegate: Lazy<Color>,
    private val buttonIconPrimaryDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconPrimaryDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconPrimaryForegroundDelegate: Lazy<Color>,
    private val buttonIconPrimaryInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonIconRedBackgroundDelegate: Lazy<Color>,
    private val buttonIconRedDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconRedDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconRedForegroundDelegate: Lazy<Color>,
    private val buttonIconRedInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonIconSecondaryBackgroundDelegate: Lazy<Color>,
    private val buttonIconSecondaryDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconSecondaryDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconSecondaryForegroundDelegate: Lazy<Color>,
    private val buttonIconSecondaryInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonIconTertiaryBackgroundDelegate: Lazy<Color>,
    private val buttonIconTertiaryDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonIconTertiaryDisabledForegroundDelegate: Lazy<Color>,
    private val buttonIconTertiaryForegroundDelegate: Lazy<Color>,
    private val buttonIconTertiaryInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonPillBlueBackgroundDelegate: Lazy<Color>,
    private val buttonPillBlueDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonPillBlueDisabledForegroundDelegate: Lazy<Color>,
    private val buttonPillBlueForegroundDelegate: Lazy<Color>,
    private val buttonPillBlueInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonPillPrimaryBackgroundDelegate: Lazy<Color>,
    private val buttonPillPrimaryDisabledBackgroundDelegate: Lazy<Color>,
    private val buttonPillPrimaryDisabledForegroundDelegate: Lazy<Color>,
    private val buttonPillPrimaryForegroundDelegate: Lazy<Color>,
    private val buttonPillPrimaryInteractiveBackgroundDelegate: Lazy<Color>,
    private val buttonPillRedBackgroundDelegate: Lazy<Color>,
) {
    // Picks the dark or light variant of a theme color for the current theme.
    private fun getColor(themeColor: TV2ThemeColor): Color =
        if (isDarkTheme) themeColor.darkColor else themeColor.lightColor

    // The getter runs on every access rather than storing a field, so the work of producing the
    // color falls on the first read of appNewsSplashDelegate. Whether that first read is safe to
    // race across threads depends on how the delegate was built, which this class does not
    // control.
    val appNewsSplash: Color
        get() = appNewsSplashDelegate.value

    val appTvtid: Color
        get() = appTvtidDelegate.value

    // Reading background forces only backgroundDelegate and no other delegate. The same holds for
    // every property here, so a screen that reads a few colors resolves only those few.
    val background: Color
        get() = backgroundDelegate.value

    // The three baseAbsolutes levels, Primary, Secondary and Tertiary, each read a separate
    // delegate. Two levels give the same Color only if the delegates passed in produce equal
    // values.
    val baseAbsolutesPrimary: Color
        get() = baseAbsolutesPrimaryDelegate.value

    val baseAbsolutesSecondary: Color
        get() = baseAbsolutesSecondaryDelegate.value

    val baseAbsolutesTertiary: Color
        get() = baseAbsolutesTertiaryDelegate.value

    // Background, selected and unselected navigation colors are independent values. Nothing here
    // derives one from another, so changing one means changing the delegate supplied at
    // construction.
    val baseNavigationBackground: Color
        get() = baseNavigationBackgroundDelegate.value

    val baseNavigationSelected: Color
        get() = baseNavigationSelectedDelegate.value

    val baseNavigationUnselected: Color
        get() = baseNavigationUnselectedDelegate.value

    val baseNewsPrimary: Color
        get() = baseNewsPrimaryDelegate.value

    // Inactive, link, primary and secondary text colors follow the same one-delegate-per-property
    // rule, with no fallback between them.
    val baseTextInactive: Color
        get() = baseTextInactiveDelegate.value

    val baseTextLink: Color
        get() = baseTextLinkDelegate.value

    val baseTextPrimary: Color
        get() = baseTextPrimaryDelegate.value

    val baseTextSecondary: Color
        get() = baseTextSecondaryDelegate.value

    val brandNewsPrimary: Color
        get() = brandNewsPrimaryDelegate.value

    // The inverted news color has its own delegate. It is not computed from brandNewsPrimary here,
    // so the two can drift apart if only one delegate is changed.
    val brandNewsPrimaryInverted: Color
        get() = brandNewsPrimaryInvertedDelegate.value

    val brandNewsSecondary: Color
        get() = brandNewsSecondaryDelegate.value

    // brandSportField and brandsSportField below read different delegates, brandSportFieldDelegate
    // and brandsSportFieldDelegate. Swapping one name for the other in calling code can change the
    // color shown.
    val brandSportField: Color
        get() = brandSportFieldDelegate.value

    val brandSportPrimary: Color
        get() = brandSportPrimaryDelegate.value

    val brandSportSecondary: Color
        get() = brandSportSecondaryDelegate.value

    val brandWeatherPrimary: Color
        get() = brandWeatherPrimaryDelegate.value

    val brandWeatherSecondary: Color
        get() = brandWeatherSecondaryDelegate.value

    // Like the brandSport trio above, the brandsSport trio is backed by its own three constructor
    // parameters. Equality of two instances therefore depends on both sets of delegates.
    val brandsSportField: Color
        get() = brandsSportFieldDelegate.value

    val brandsSportPrimary: Color
        get() = brandsSportPrimaryDelegate.value

    val brandsSportSecondary: Color
        get() = brandsSportSecondaryDelegate.value

    // brightLavendar is spelled as declared. Renaming it changes the public property, and callers
    // that pass brightLavendarDelegate by name would also need the new parameter name if that is
    // renamed.
    val brightLavendar: Color
        get() = brightLavendarDelegate.value

    val brightPeach: Color
        get() = brightPeachDelegate.value

    val brightSand: Color
        get() = brightSandDelegate.value

    val brightSky: Color
        get() = brightSkyDelegate.value

    // buttonBackground is a single standalone value, separate from the per-style button groups
    // that follow.
    val buttonBackground: Color
        get() = buttonBackgroundDelegate.value

    // From here the icon-button colors come in groups of five for each of six styles (Blue,
    // OnImage, Primary, Red, Secondary, Tertiary): Background, DisabledBackground,
    // DisabledForeground, Foreground and InteractiveBackground. Adding a style means adding five
    // constructor parameters and five matching getters.
    val buttonIconBlueBackground: Color
        get() = buttonIconBlueBackgroundDelegate.value

    // Nothing in this class switches between normal and disabled colors. The caller chooses the
    // Disabled properties from its own enabled state.
    val buttonIconBlueDisabledBackground: Color
        get() = buttonIconBlueDisabledBackgroundDelegate.value

    val buttonIconBlueDisabledForeground: Color
        get() = buttonIconBlueDisabledForegroundDelegate.value

    val buttonIconBlueForeground: Color
        get() = buttonIconBlueForegroundDelegate.value

    // Each group has an interactive variant only for the background. There is no
    // InteractiveForeground property, so a caller in that state has to pick one of the other
    // foreground properties.
    val buttonIconBlueInteractiveBackground: Color
        get() = buttonIconBlueInteractiveBackgroundDelegate.value

    val buttonIconOnImageBackground: Color
        get() = buttonIconOnImageBackgroundDelegate.value

    val buttonIconOnImageDisabledBackground: Color
        get() = buttonIconOnImageDisabledBackgroundDelegate.value

    val buttonIconOnImageDisabledForeground: Color
        get() = buttonIconOnImageDisabledForegroundDelegate.value

    val buttonIconOnImageForeground: Color
        get() = buttonIconOnImageForegroundDelegate.value

    val buttonIconOnImageInteractiveBackground: Color
        get() = buttonIconOnImageInteractiveBackgroundDelegate.value

    // Primary icon-button colors follow the same five-slot layout. Each slot resolves
    // independently, so reading the disabled foreground does not resolve the normal one.
    val buttonIconPrimaryBackground: Color
        get() = buttonIconPrimaryBackgroundDelegate.value

    val buttonIconPrimaryDisabledBackground: Color
        get() = buttonIconPrimaryDisabledBackgroundDelegate.value

    val buttonIconPrimaryDisabledForeground: Color
        get() = buttonIconPrimaryDisabledForegroundDelegate.value

    val buttonIconPrimaryForeground: Color
        get() = buttonIconPrimaryForegroundDelegate.value

    val buttonIconPrimaryInteractiveBackground: Color
        get() = buttonIconPrimaryInteractiveBackgroundDelegate.value

    val buttonIconRedBackground: Color
        get() = buttonIconRedBackgroundDelegate.value

    val buttonIconRedDisabledBackground: Color
        get() = buttonIconRedDisabledBackgroundDelegate.value

    val buttonIconRedDisabledForeground: Color
        get() = buttonIconRedDisabledForegroundDelegate.value

    val buttonIconRedForeground: Color
        get() = buttonIconRedForegroundDelegate.value

    val buttonIconRedInteractiveBackground: Color
        get() = buttonIconRedInteractiveBackgroundDelegate.value

    // Secondary icon-button colors follow the same five-slot layout as the styles above.
    val buttonIconSecondaryBackground: Color
        get() = buttonIconSecondaryBackgroundDelegate.value

    val buttonIconSecondaryDisabledBackground: Color
        get() = buttonIconSecondaryDisabledBackgroundDelegate.value

    val buttonIconSecondaryDisabledForeground: Color
        get() = buttonIconSecondaryDisabledForegroundDelegate.value

    val buttonIconSecondaryForeground: Color
        get() = buttonIconSecondaryForegroundDelegate.value

    val buttonIconSecondaryInteractiveBackground: Color
        get() = buttonIconSecondaryInteractiveBackgroundDelegate.value

    val buttonIconTertiaryBackground: Color
        get() = buttonIconTertiaryBackgroundDelegate.value

    val buttonIconTertiaryDisabledBackground: Color
        get() = buttonIconTertiaryDisabledBackgroundDelegate.value

    val buttonIconTertiaryDisabledForeground: Color
        get() = buttonIconTertiaryDisabledForegroundDelegate.value

    val buttonIconTertiaryForeground: Color
        get() = buttonIconTertiaryForegroundDelegate.value

    val buttonIconTertiaryInteractiveBackground: Color
        get() = buttonIconTertiaryInteractiveBackgroundDelegate.value

    // Pill-button colors use the same five-slot layout for Blue and Primary, each slot backed by
    // its own delegate parameter.
    val buttonPillBlueBackground: Color
        get() = buttonPillBlueBackgroundDelegate.value

    val buttonPillBlueDisabledBackground: Color
        get() = buttonPillBlueDisabledBackgroundDelegate.value

    val buttonPillBlueDisabledForeground: Color
        get() = buttonPillBlueDisabledForegroundDelegate.value

    val buttonPillBlueForeground: Color
        get() = buttonPillBlueForegroundDelegate.value

    val buttonPillBlueInteractiveBackground: Color
        get() = buttonPillBlueInteractiveBackgroundDelegate.value

    val buttonPillPrimaryBackground: Color
        get() = buttonPillPrimaryBackgroundDelegate.value

    val buttonPillPrimaryDisabledBackground: Color
        get() = buttonPillPrimaryDisabledBackgroundDelegate.value

    val buttonPillPrimaryDisabledForeground: Color
        get() = buttonPillPrimaryDisabledForegroundDelegate.value

    val buttonPillPrimaryForeground: Color
        get() = buttonPillPrimaryForegroundDelegate.value

    val buttonPillPrimaryInteractiveBackground: Color
        get() = buttonPillPrimaryInteractiveBackgroundDelegate.value

    // As with every getter here, the first read runs this delegate's initializer. If the delegate
    // was made with the standard lazy function and its initializer throws, the exception comes out
    // of this getter, and the next read tries the initializer again.
    val buttonPillRedBackground: Color
        get() = buttonPillRedBackgroundDelegate.value
}
