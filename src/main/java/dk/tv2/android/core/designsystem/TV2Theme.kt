/*
 * Builds the Compose themes for news, sport and weather by pairing a Material ColorScheme with the
 * matching TV2CustomColors instance. Each theme resolves light or dark, provides the custom
 * palette through LocalTV2ColorsPalette and then wraps content in MaterialTheme, so descendants
 * can read both palettes. Only the news theme also sets the host window's system bar icon
 * appearance, through configureSystemUi. The extension accessors at the end read either the same
 * composition local or the same colorScheme entry under several spellings.
 */
package dk.tv2.android.core.designsystem

import android.view.Window
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import dk.tv2.android.core.common.activity.findActivityOrNull
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.resources.uimode.isSystemOrActivityInDarkTheme
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Outside any of these themes, readers get LightCoreCustomColors as the default. Because the local
 * is static, a new provided value recomposes the whole provided subtree instead of tracking
 * individual reads.
 */
val LocalTV2ColorsPalette: ProvidableCompositionLocal<TV2CustomColors> =
    staticCompositionLocalOf { LightCoreCustomColors }
/**
 * These two shared instances are what every theme provides, so the same mode always yields the
 * same palette object.
 */
val LightCoreCustomColors = TV2CustomColors(isDarkTheme = false)
val DarkCoreCustomColors = TV2CustomColors(isDarkTheme = true)

@Composable
fun TV2NewsTheme(
    mode: UiMode? = UiMode.FOLLOW_SYSTEM,
    content: @Composable () -> Unit,
) {
    val isDarkMode = when (mode) {
        UiMode.LIGHT -> false
        UiMode.DARK -> true
        UiMode.FOLLOW_SYSTEM -> isSystemOrActivityInDarkTheme()
        // A null mode returns before anything is composed, so neither the content nor the system
        // bar effect runs.
        null -> return
    }
    val colors = if (isDarkMode) newsDarkColors() else newsColors()
    val custom = if (isDarkMode) DarkCoreCustomColors else LightCoreCustomColors
    CompositionLocalProvider(LocalTV2ColorsPalette provides custom) {
        MaterialTheme(
            colorScheme = colors,
            content = content,
        )
    }
    // This runs after the themed content in the same composition and only needs the resolved flag,
    // not the color schemes.
    TV2NewsSystemUIThemeEffect(isDarkMode)
}

/**
 * Applies status-bar / navigation-bar icon appearance for the resolved theme.
 *
 * - Keys the effect on [isDarkMode] so icon appearance updates whenever the theme changes.
 * - Re-applies on [Lifecycle.Event.ON_STOP].
 */
@Composable
private fun TV2NewsSystemUIThemeEffect(isDarkMode: Boolean) {
    val context = LocalContext.current
    // If the context cannot be traced to an Activity, no window exists to style and the whole
    // effect is skipped.
    val activity = context.findActivityOrNull() ?: return
    val view = activity.window

    /**
     * Status-bar / navigation-bar contrast, applied each time the effect is (re)launched
     * for a new [isDarkMode]; repeated equal values are skipped by distinctUntilChanged.
     */
    LaunchedEffect(isDarkMode) {
        snapshotFlow { isDarkMode }
            .distinctUntilChanged()
            .collect { dark -> configureSystemUi(view, dark) }
    }

    ComposableLifecycle(true) { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> configureSystemUi(view, isDarkMode = isDarkMode)
            else -> Unit
        }
    }
}

/**
 * A true isAppearanceLight flag draws dark icons for a light bar. For example, isDarkMode = true
 * sets both flags to false, so the status and navigation bar icons are drawn light.
 */
fun configureSystemUi(window :Window, isDarkMode: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = !isDarkMode
        isAppearanceLightNavigationBars = !isDarkMode
    }
}

/**
 * Unlike the news theme, the mode comes only from the caller's flag, with no system-following
 * option and no system bar changes.
 */
@Composable
fun TV2SportTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) sportDarkColors() else sportColors()
    val custom = if (darkTheme) DarkCoreCustomColors else LightCoreCustomColors
    CompositionLocalProvider(LocalTV2ColorsPalette provides custom) {
        MaterialTheme(
            colorScheme = colors,
            content = content,
        )
    }
}

@Composable
fun TV2WeatherTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) weatherDarkColors() else weatherColors()
    val custom = if (darkTheme) DarkCoreCustomColors else LightCoreCustomColors
    CompositionLocalProvider(LocalTV2ColorsPalette provides custom) {
        MaterialTheme(
            colorScheme = colors,
            content = content,
        )
    }
}

/**
 * lightColorScheme fills every unset role with Material defaults. Only the three brand colors and
 * onPrimaryContainer are replaced here, with onPrimaryContainer taken from the light custom
 * palette.
 */
@Composable
fun newsColors(): ColorScheme =
    lightColorScheme(
        primary = TV2Colors.NEWS_PRIMARY,
        onPrimaryContainer = LightCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.NEWS_SECONDARY,
        tertiary = TV2Colors.NEWS_TERTIARY,
    )

/**
 * Keeps the same brand primary, secondary and tertiary as the light variant. Only the default
 * roles and onPrimaryContainer switch to their dark versions.
 */
@Composable
fun newsDarkColors(): ColorScheme =
    darkColorScheme(
        primary = TV2Colors.NEWS_PRIMARY,
        onPrimaryContainer = DarkCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.NEWS_SECONDARY,
        tertiary = TV2Colors.NEWS_TERTIARY,
    )

@Composable
fun sportColors(): ColorScheme =
    lightColorScheme(
        primary = TV2Colors.SPORT_PRIMARY,
        onPrimaryContainer = LightCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.SPORT_SECONDARY,
        tertiary = TV2Colors.SPORT_TERTIARY,
    )

@Composable
fun sportDarkColors(): ColorScheme =
    darkColorScheme(
        primary = TV2Colors.SPORT_PRIMARY,
        onPrimaryContainer = DarkCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.SPORT_SECONDARY,
        tertiary = TV2Colors.SPORT_TERTIARY,
    )

@Composable
fun weatherColors(): ColorScheme =
    lightColorScheme(
        primary = TV2Colors.WEATHER_PRIMARY,
        onPrimaryContainer = LightCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.WEATHER_SECONDARY,
        tertiary = TV2Colors.WEATHER_TERTIARY,
    )

@Composable
fun weatherDarkColors(): ColorScheme =
    darkColorScheme(
        primary = TV2Colors.WEATHER_PRIMARY,
        onPrimaryContainer = DarkCoreCustomColors.baseTextPrimary,
        secondary = TV2Colors.WEATHER_SECONDARY,
        tertiary = TV2Colors.WEATHER_TERTIARY,
    )

/**
 * Returns whatever palette the nearest TV2 theme provided.
 */
val MaterialTheme.TV2ColorScheme: TV2CustomColors
    @Composable
    get() = LocalTV2ColorsPalette.current

val MaterialTheme.Primary: Color
    @Composable
    get() = colorScheme.primary

val MaterialTheme.Secondary: Color
    @Composable
    get() = colorScheme.secondary

// Other spellings of the accessors above that callers use; each reads the same value.
val MaterialTheme.tv2ColorScheme: TV2CustomColors
    @Composable
    get() = LocalTV2ColorsPalette.current

/**
 * This getter's JVM name would also be getTV2ColorScheme and clash with the TV2ColorScheme getter,
 * so it is renamed.
 */
val MaterialTheme.tV2ColorScheme: TV2CustomColors
    @Composable
    @JvmName("getTV2ColorSchemeAlias")
    get() = LocalTV2ColorsPalette.current

@Composable
@JvmName("getTV2ColorSchemeOf")
fun MaterialTheme.getTV2ColorScheme(): TV2CustomColors = LocalTV2ColorsPalette.current

@Composable
@JvmName("getTV2ColorSchemeFor")
fun getTV2ColorScheme(theme: MaterialTheme): TV2CustomColors = LocalTV2ColorsPalette.current

/**
 * Renamed for the same JVM clash reason, since a getter for primary and a getter for Primary would
 * both be getPrimary.
 */
val MaterialTheme.primary: Color
    @Composable
    @JvmName("getPrimaryAlias")
    get() = colorScheme.primary

@Composable
@JvmName("getPrimaryOf")
fun MaterialTheme.getPrimary(): Color = colorScheme.primary

/**
 * Renamed to avoid clashing with the Secondary getter's JVM name, getSecondary.
 */
val MaterialTheme.secondary: Color
    @Composable
    @JvmName("getSecondaryAlias")
    get() = colorScheme.secondary
