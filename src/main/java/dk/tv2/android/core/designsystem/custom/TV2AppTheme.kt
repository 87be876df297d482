/*
 * Picks the per-app Compose theme for the given app identifier and wraps the supplied content in
 * it.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.runtime.Composable
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.TV2SportTheme
import dk.tv2.android.core.designsystem.TV2WeatherTheme
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

@Composable
fun TV2AppTheme(
    appIdentifier: AppIdentifier,
    mode: UiMode? = UiMode.FOLLOW_SYSTEM,
    content: @Composable () -> Unit,
) {
    // Only the news theme receives mode, while sport and weather ignore it, and any other
    // identifier throws during composition.
    when (appIdentifier) {
        AppIdentifier.NEWS -> TV2NewsTheme(mode = mode) { content() }
        AppIdentifier.SPORT -> TV2SportTheme { content() }
        AppIdentifier.WEATHER -> TV2WeatherTheme { content() }
        else -> throw Exception("Unknown app.")
    }
}
