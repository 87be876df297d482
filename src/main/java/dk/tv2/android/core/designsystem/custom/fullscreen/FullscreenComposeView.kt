/*
 * Two overloads: one always shows content in a full-screen dialog, the other switches between
 * in-place and dialog display from a flag.
 */
package dk.tv2.android.core.designsystem.custom.fullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Shows [content] in a dialog that covers the whole screen, system bars included; back or
 * [onDismissRequest] closes it. With [applyTransparentStatusBar] the status bar is drawn
 * transparent over the content.
 */
@Composable
fun FullscreenComposeView(
    applyTransparentStatusBar: Boolean = true,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // usePlatformDefaultWidth false lets the dialog span the full width, and
    // decorFitsSystemWindows false lets it draw under the system bars.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // Inside a Dialog, the host view's parent provides the dialog's window; elsewhere the cast
        // gives null and the status bar is left alone.
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window
        if (applyTransparentStatusBar) {
            @Suppress("DEPRECATION")
            window?.statusBarColor = Color.Transparent.toArgb()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

/**
 * Shows [content] in place, or in a full-screen dialog while [isFullScreen] holds. Back in full
 * screen calls [onCloseFullScreen].
 */
@Composable
fun FullscreenComposeView(
    isFullScreen: Boolean,
    onCloseFullScreen: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Switching the flag moves content between two call sites, so state remembered inside content
    // is not carried across.
    if (isFullScreen) {
        FullscreenComposeView(applyTransparentStatusBar = true, onDismissRequest = onCloseFullScreen, content = content)
    } else {
        // modifier applies only in place.
        Box(modifier = modifier) { content() }
    }
}
