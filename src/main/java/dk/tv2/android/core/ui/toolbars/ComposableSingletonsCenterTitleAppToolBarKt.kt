/*
 * Builds a sample centered-title toolbar with a no-op navigation click, and a second lambda that
 * shows it on a Surface.
 */
package dk.tv2.android.core.ui.toolbars

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

// Sample centered-title toolbar.
object `ComposableSingletons$CenterTitleAppToolBarKt` {

    /**
     * Container color comes from the theme's coreCustomColorScheme, so the sample follows the
     * active theme.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CenterTitleAppToolBar(
            appBarTitle = "My App",
            containerColor = MaterialTheme.coreCustomColorScheme
                .elevationsBackground,
            onNavigationClick = {}
        )
    }

    /**
     * The Surface draws the theme's surface background behind the toolbar.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            content = lambda_1,
        )
    }
}
