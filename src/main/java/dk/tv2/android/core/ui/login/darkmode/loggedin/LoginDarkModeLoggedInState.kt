/*
 * Immutable prompt snapshot: sheet and snackbar visibility plus chosen mode, defaulting to hidden
 * and LIGHT.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin

import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode

data class LoginDarkModeLoggedInState(
    val isShown: Boolean = false,
    val isSnackbarShown: Boolean = false,
    val uiMode: UiMode = UiMode.LIGHT
)
