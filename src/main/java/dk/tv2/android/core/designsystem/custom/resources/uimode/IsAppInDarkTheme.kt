/*
 * Decides whether the app draws in dark theme. The user's UiMode and login state are checked
 * first, and only FOLLOW_SYSTEM looks at the system setting or the hosting activity's night mode.
 */
package dk.tv2.android.core.designsystem.custom.resources.uimode

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.tv2.android.core.common.activity.findActivityOrNull

@Composable fun isSystemOrActivityInDarkTheme(): Boolean = isSystemInDarkTheme() || isClosestActivityInDarkTheme()

@Composable
private fun isClosestActivityInDarkTheme(): Boolean {
    val context = LocalContext.current
    // When no activity is found, the activity check reports not dark.
    val activity = context.findActivityOrNull() ?: return false
    val configuration = activity.resources.configuration
    // Masking keeps only the night bits, because uiMode also carries the UI mode type.
    val currentNightMode = configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

@Composable
fun isAppInDarkTheme(mode: UiMode, isLoggedIn: Boolean): Boolean {
    return when {
        // A logged-out user always gets light, so DARK takes effect only after login.
        mode == UiMode.LIGHT || !isLoggedIn -> false
        mode == UiMode.FOLLOW_SYSTEM -> isSystemOrActivityInDarkTheme()
        else -> true
    }
}
