package dk.tv2.android.core.ui.toolbars

import androidx.compose.runtime.Composable

// Empty slot contents for the left-logo toolbar.
object `ComposableSingletons$LeftLogoAppToolBarKt` {

    /**
     * Both slots are empty, so the toolbar is shown with no extra content.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}
}
