/*
 * Draws a top app bar whose title is centred. A back button appears only when a navigation
 * callback is given, and caller-supplied actions sit at the end. Colours and the circular icon
 * background come from the TV2 colour scheme, read during composition. The bar is padded by the
 * status-bar insets so it sits below the system status bar.
 */
package dk.tv2.android.core.designsystem.custom.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.tV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium

/**
 * Colour defaults are resolved from the theme at the call site, so callers must be inside
 * TV2NewsTheme. A null backgroundColor falls back to the scheme's background colour further down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterTitleAppToolBar(
    title: String,
    textColor: Color = MaterialTheme.tV2ColorScheme.baseTextPrimary,
    backgroundColor: Color? = null,
    iconTintColor: Color = MaterialTheme.tV2ColorScheme.baseTextPrimary,
    backNavigation: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = textColor,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium
            )
        },
        navigationIcon = {
            backNavigation?.let {
                // This is composed only when backNavigation is non-null; otherwise the navigation
                // slot stays empty. The padding comes before the circle modifier, so the 12dp
                // start gap lies outside the clipped circle.
                IconButton(
                    onClick = it,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .imageCircleModifier(),
                ) {}
            }
        },
        actions = {
            actions?.invoke()
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            backgroundColor ?: MaterialTheme.tV2ColorScheme.background
        )
    )
}

// 32dp circular background drawn behind toolbar icons
fun Modifier.imageCircleModifier() = this.composed {
    // Clipping before drawing the background makes the neutral300 fill circular. composed lets
    // this plain extension read MaterialTheme, which needs a composition.
    this
        .clip(CircleShape)
        .background(color = MaterialTheme.tV2ColorScheme.neutral300)
        .size(32.dp)
}

@Preview
@Composable
fun CenterTitleAppToolBarPreview() {
    // The theme wrapper supplies the tV2ColorScheme values that the toolbar's defaults read.
    TV2NewsTheme {
        // Passing an empty lambda for backNavigation makes the preview show the circular
        // navigation button.
        CenterTitleAppToolBar(
            "Title",
            backNavigation = {},
            actions = {
                IconButton(onClick = { }) {
                    // Both IconButtons go into the bar's trailing actions slot, in declaration
                    // order.
                    Icon(
                        imageVector = Icons.Default.Search,
                        tint = MaterialTheme.tV2ColorScheme.baseTextPrimary,
                        contentDescription = "Open search"
                    )
                }

                IconButton(onClick = { }) {
                    Icon(
                        imageVector = Icons.Default.AccountCircle,
                        tint = MaterialTheme.tV2ColorScheme.baseTextPrimary,
                        contentDescription = "Open account"
                    )
                }
            }
        )
    }
}
