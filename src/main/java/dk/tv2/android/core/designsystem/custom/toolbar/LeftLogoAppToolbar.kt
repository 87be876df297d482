/*
 * Material 3 top bar that shows a logo drawable at a fixed 32 dp height in the title slot and
 * optional trailing content in the actions slot.
 */
package dk.tv2.android.core.designsystem.custom.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme

/**
 * Top app bar with the app's logo at the start and [endView] at the end; like
 * [CenterTitleAppToolBar] it applies only the status bar insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeftLogoAppToolbar(
    @DrawableRes logoResourceId: Int,
    backgroundColor: Color? = null,
    endView: (@Composable () -> Unit)? = null,
) {
    // The logo has no content description, so screen readers skip it. The actions Row and its 12
    // dp end padding are there even when endView is null, and a null backgroundColor falls back to
    // the theme background.
    TopAppBar(
        title = {
            Image(
                painter = painterResource(logoResourceId),
                contentDescription = null,
                modifier = Modifier.height(32.dp),
            )
        },
        actions = {
            Row(modifier = Modifier.padding(end = 12.dp)) { endView?.invoke() }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor ?: MaterialTheme.TV2ColorScheme.background
        ),
    )
}
