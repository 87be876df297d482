package dk.tv2.android.core.ui.util.extension

import android.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import dk.tv2.android.core.ui.theme.getCoreCustomColorScheme
import timber.log.Timber

// Maps a hex colour string or a design colour name to a colour int; unknown names fall back to the background colour.
@Composable
fun getColorIntFromName(colorName: String?): Int {
    // Checked before the name lookup so any "#..." string is parsed as a literal colour;
    // parseColor throws IllegalArgumentException on a malformed hex value, which is not caught
    // here.
    if(colorName?.startsWith("#") == true) {

        return Color.parseColor(colorName)
    }
    // A null name matches no branch and lands in the fallback. The empty string maps to the
    // breaking background colour, the same as "Editorial/Layout/Breaking/background".
    return when (colorName) {
        "Editorial/Layout/Label/entertainment" -> MaterialTheme.getCoreCustomColorScheme().entertainment.toArgb()
        "Brands/Sport/primary" -> MaterialTheme.getCoreCustomColorScheme().brandsSportPrimary.toArgb()
        "midnight" -> MaterialTheme.getCoreCustomColorScheme().midnight.toArgb()
        "Brands/News/primary" -> MaterialTheme.getCoreCustomColorScheme().brandNewsPrimary.toArgb()
        "Bright/peach" -> MaterialTheme.getCoreCustomColorScheme().brightPeach.toArgb()
        "Editorial/Layout/Dark/background" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutDarkBackground.toArgb()
        "Editorial/Layout/Light/background" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutLightbackground.toArgb()
        "Base/Navigation/background" -> MaterialTheme.getCoreCustomColorScheme().baseNavigationBackground.toArgb()
        "Editorial/Layout/Dark/title" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutDarkTitle.toArgb()
        "Editorial/Layout/Breaking/title" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutBreakingTitle.toArgb()
        "" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutBreakingBackground.toArgb()
        "Elevations/highlight" -> MaterialTheme.getCoreCustomColorScheme().elevationsHighlight.toArgb()
        "Editorial/Layout/Label/sport" -> MaterialTheme.getCoreCustomColorScheme().sport.toArgb()
        "Editorial/Layout/Label/weather" -> MaterialTheme.getCoreCustomColorScheme().weather.toArgb()
        "Editorial/Layout/Label/echo" -> MaterialTheme.getCoreCustomColorScheme().echo.toArgb()
        "Editorial/Layout/Label/text" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutLabelText.toArgb()
        "Brands/News/secondary" -> MaterialTheme.getCoreCustomColorScheme().brandNewsSecondary.toArgb()
        "Dark/nightBlue" -> MaterialTheme.getCoreCustomColorScheme().nightBlue.toArgb()
        "Editorial/Layout/Label/default" -> MaterialTheme.getCoreCustomColorScheme().default.toArgb()
        "Brands/Weather/primary" -> MaterialTheme.getCoreCustomColorScheme().weatherPrimary.toArgb()
        "Editorial/Layout/Breaking/background" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutBreakingBackground.toArgb()
        "Elevations/primary" -> MaterialTheme.getCoreCustomColorScheme().elevationsPrimary.toArgb()
        "Elevations/background" -> MaterialTheme.getCoreCustomColorScheme().elevationsBackground.toArgb()
        "Base/text/primary" -> MaterialTheme.getCoreCustomColorScheme().baseTextPrimary.toArgb()
        "Base/Absolutes/primary" -> MaterialTheme.getCoreCustomColorScheme().baseAbsolutesPrimary.toArgb()
        "Editorial/Layout/Light/Title" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutLightTitle.toArgb()
        "Editorial/Layout/Light/title" -> MaterialTheme.getCoreCustomColorScheme().editorialLayoutLightTitle.toArgb()
        else -> {
            // Unknown names only log at debug level and never throw, so a misspelt name shows up
            // as the background colour rather than as a crash.
            Timber.d("Color $colorName missing")
            MaterialTheme.getCoreCustomColorScheme().background.toArgb()
        }
    }
}
