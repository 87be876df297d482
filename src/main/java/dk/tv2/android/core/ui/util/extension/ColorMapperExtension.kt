/*
 * Resolves a colour reference from data into an ARGB int for the current Compose theme. A string
 * starting with '#' goes straight to the platform colour parser. Any other string must match one
 * of a fixed set of design-token names exactly, and the matching colour is read from the theme's
 * custom colour scheme. Anything unmatched, including null, is logged at debug level and replaced
 * with the scheme's background colour. The function reads MaterialTheme, so it can only be called
 * during composition.
 */
package dk.tv2.android.core.ui.util.extension

import android.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import timber.log.Timber

// Maps a hex colour string or a design colour name to a colour int; unknown names fall back to the background colour.
@Composable
fun getColorIntFromName(colorName: String?): Int {
    // A null name fails this check and skips the parser, so it ends up in the fallback branch
    // below rather than raising an error.
    if(colorName?.startsWith("#") == true) {

        // The string must be in a form the platform parser accepts, such as #RRGGBB or #AARRGGBB;
        // otherwise the parser throws, and nothing here catches it.
        return Color.parseColor(colorName)
    }
    // Matching is exact and case-sensitive, which is why both "Editorial/Layout/Light/Title" and
    // "Editorial/Layout/Light/title" are listed, and both map to the same colour. A name such as
    // "editorial/layout/light/title" would fall through to the default.
    return when (colorName) {
        "Editorial/Layout/Label/entertainment" -> MaterialTheme.coreCustomColorScheme.entertainment.toArgb()
        "Brands/Sport/primary" -> MaterialTheme.coreCustomColorScheme.brandsSportPrimary.toArgb()
        "midnight" -> MaterialTheme.coreCustomColorScheme.midnight.toArgb()
        "Brands/News/primary" -> MaterialTheme.coreCustomColorScheme.brandNewsPrimary.toArgb()
        "Bright/peach" -> MaterialTheme.coreCustomColorScheme.brightPeach.toArgb()
        "Editorial/Layout/Dark/background" -> MaterialTheme.coreCustomColorScheme.editorialLayoutDarkBackground.toArgb()
        "Editorial/Layout/Light/background" -> MaterialTheme.coreCustomColorScheme.editorialLayoutLightbackground.toArgb()
        "Base/Navigation/background" -> MaterialTheme.coreCustomColorScheme.baseNavigationBackground.toArgb()
        "Editorial/Layout/Dark/title" -> MaterialTheme.coreCustomColorScheme.editorialLayoutDarkTitle.toArgb()
        "Editorial/Layout/Breaking/title" -> MaterialTheme.coreCustomColorScheme.editorialLayoutBreakingTitle.toArgb()
        "" -> MaterialTheme.coreCustomColorScheme.editorialLayoutBreakingBackground.toArgb()
        "Elevations/highlight" -> MaterialTheme.coreCustomColorScheme.elevationsHighlight.toArgb()
        "Editorial/Layout/Label/sport" -> MaterialTheme.coreCustomColorScheme.sport.toArgb()
        "Editorial/Layout/Label/weather" -> MaterialTheme.coreCustomColorScheme.weather.toArgb()
        "Editorial/Layout/Label/echo" -> MaterialTheme.coreCustomColorScheme.echo.toArgb()
        "Editorial/Layout/Label/text" -> MaterialTheme.coreCustomColorScheme.editorialLayoutLabelText.toArgb()
        "Brands/News/secondary" -> MaterialTheme.coreCustomColorScheme.brandNewsSecondary.toArgb()
        "Dark/nightBlue" -> MaterialTheme.coreCustomColorScheme.nightBlue.toArgb()
        "Editorial/Layout/Label/default" -> MaterialTheme.coreCustomColorScheme.default.toArgb()
        "Brands/Weather/primary" -> MaterialTheme.coreCustomColorScheme.weatherPrimary.toArgb()
        "Editorial/Layout/Breaking/background" -> MaterialTheme.coreCustomColorScheme.editorialLayoutBreakingBackground.toArgb()
        "Elevations/primary" -> MaterialTheme.coreCustomColorScheme.elevationsPrimary.toArgb()
        "Elevations/background" -> MaterialTheme.coreCustomColorScheme.elevationsBackground.toArgb()
        "Base/text/primary" -> MaterialTheme.coreCustomColorScheme.baseTextPrimary.toArgb()
        "Base/Absolutes/primary" -> MaterialTheme.coreCustomColorScheme.baseAbsolutesPrimary.toArgb()
        "Editorial/Layout/Light/Title" -> MaterialTheme.coreCustomColorScheme.editorialLayoutLightTitle.toArgb()
        "Editorial/Layout/Light/title" -> MaterialTheme.coreCustomColorScheme.editorialLayoutLightTitle.toArgb()
        else -> {
            // A null name is logged as "Color null missing", so the log cannot tell a null name
            // apart from the text "null".
            Timber.d("Color $colorName missing")
            // The caller always gets a usable colour, never an exception, for an unknown token
            // name.
            MaterialTheme.coreCustomColorScheme.background.toArgb()
        }
    }
}
