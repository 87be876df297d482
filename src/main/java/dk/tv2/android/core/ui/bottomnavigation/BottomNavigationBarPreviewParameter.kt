/*
 * Pairs an app with a UI mode to describe one bottom bar preview.
 */
package dk.tv2.android.core.ui.bottomnavigation

import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

internal data class BottomNavigationBarPreviewParameter(
    val appIdentifier: AppIdentifier,
    val uiMode: UiMode
)
