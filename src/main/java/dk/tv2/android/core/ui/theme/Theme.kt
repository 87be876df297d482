/*
 * Builds the app's Material 3 theme from color resources, choosing the light or dark scheme by a
 * flag that defaults to the system setting. It also supplies a matching custom palette through a
 * composition local that wraps MaterialTheme, so content can read both sets of colors.
 */
package dk.tv2.android.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import dk.tv2.android.core.ui.R

/**
 * Light scheme: primary, inversePrimary and secondary all take R.color.primary, and any role not
 * passed keeps the lightColorScheme default.
 */
@Composable
fun newsColors() = lightColorScheme(
    primary = colorResource(id = R.color.primary),
    inversePrimary = colorResource(id = R.color.primary),
    secondary = colorResource(id = R.color.primary),
    background = colorResource(id = R.color.accentColorGreen)
)

/**
 * Differs from the light scheme only in primary and background, because inversePrimary and
 * secondary still use R.color.primary.
 */
@Composable
fun newsDarkColors() = darkColorScheme(
    primary = colorResource(id = R.color.primary_blue),
    inversePrimary = colorResource(id = R.color.primary),
    secondary = colorResource(id = R.color.primary),
    background = colorResource(id = R.color.light_blue),
)

@Composable
fun CorelibrariesTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both schemes read colorResource, so they can only be built during composition, which is why
    // the choice is made inside this function.
    val colors = if (darkTheme) {
        newsDarkColors()
    } else {
        newsColors()
    }

    val customColors: CoreCustomColors
    customColors = if (darkTheme) {
        darkCoreCustomColors
    } else {
        lightCoreCustomColors
    }
    // The custom palette and the Material scheme are picked from the same darkTheme flag, so the
    // two stay in step.
    CompositionLocalProvider(
        LocalCustomColorsPalette provides customColors
    ) {
        MaterialTheme(
            colorScheme = colors,
            content = content,
        )
    }
}
