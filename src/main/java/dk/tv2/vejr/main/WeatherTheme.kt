/*
 * Sets up Compose theming for the weather screens. WeatherTheme renders content inside a Material
 * 3 theme using the shared news color scheme. It also provides the light custom palette through a
 * composition local.
 */
package dk.tv2.vejr.main

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import dk.tv2.android.core.ui.theme.LocalCustomColorsPalette
import dk.tv2.android.core.ui.theme.lightCoreCustomColors
import dk.tv2.android.core.ui.theme.newsColors
import dk.tv2.vejr.R

/**
 * Primary, primary variant and secondary all resolve to the same primary color resource, so they
 * look identical.
 */
@Composable
fun weatherColors(): Colors = lightColors(
    primary = colorResource(R.color.primary),
    primaryVariant = colorResource(R.color.primary),
    secondary = colorResource(R.color.primary)
)

@Composable
fun WeatherTheme(content: @Composable () -> Unit) {
    val colors = newsColors()

    // The palette provider wraps MaterialTheme, so content can read both the custom palette and
    // the color scheme.
    CompositionLocalProvider(LocalCustomColorsPalette provides lightCoreCustomColors) {
        MaterialTheme(
            colorScheme = colors
        ) {
            content()
        }
    }
}
