/*
 * Resolves the app's primary color from its package name. The package maps to an AppIdentifier,
 * which selects a color from MaterialTheme.TV2ColorScheme.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme

@Deprecated(
    message = "Replaced by extension function from MaterialTheme",
    replaceWith = ReplaceWith("MaterialTheme.Primary")
)
@Composable
fun getPrimaryColor(): Color {
    val context = LocalContext.current
    // Uses the package name rather than the process name, so every process of the app resolves the
    // same color.
    val packageName = context.packageName
    val identifier = AppIdentifier.fromPackageName(packageName)
    // Any result other than the three matched identifiers returns Color.Unspecified, which Compose
    // treats as no color set.
    return when (identifier) {
        AppIdentifier.NEWS -> MaterialTheme.TV2ColorScheme.primaryRed
        AppIdentifier.SPORT -> MaterialTheme.TV2ColorScheme.primaryBlue
        AppIdentifier.WEATHER -> MaterialTheme.TV2ColorScheme.primaryGreen
        else -> Color.Unspecified
    }
}
