/*
 * Draws a Material 3 center-aligned top bar with a title, an optional back icon and optional
 * action content, using the core custom color scheme and font settings. Two preview renders show
 * it in light and dark mode.
 */
package dk.tv2.android.core.ui.toolbars

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * The opt-in is needed because CenterAlignedTopAppBar is marked as an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenterTitleAppToolBar(
    title: String,
    backgroundColor: Color? = null,
    backNavigation: (() -> Unit)? = null,
    actions : (@Composable () -> Unit)? = null
) {
    // A null backNavigation leaves the navigation slot empty. The back icon is tinted to the
    // primary text color and calls backNavigation when tapped. Null actions leave the actions slot
    // empty. The status bar insets push the bar below the system status bar. The container uses
    // the scheme's background color when backgroundColor is null.
    CenterAlignedTopAppBar(
        title =
        {
            Text(
                title,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
            )
        },
        navigationIcon = {
            if (backNavigation != null)
                Image(
                    painterResource(R.drawable.ic_back_button), "Back",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .noRippleClickable { backNavigation.invoke() },
                    colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.baseTextPrimary)

                )
        },
        actions = {
            actions?.invoke()
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = backgroundColor ?: MaterialTheme.coreCustomColorScheme.background,
        ),
    )
}

/**
 * Both annotations make the tool show this function twice, once in the default mode and once with
 * the night UI mode.
 */
@Preview(name = "Light Mode")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CenterTitleAppToolBarPreview() {
    // The theme wrapper supplies MaterialTheme.coreCustomColorScheme, which the toolbar reads for
    // its colors.
    CorelibrariesTheme {
        // Only the title is passed, so the preview shows no back icon or actions and uses the
        // default background.
        CenterTitleAppToolBar(
            title = "Test",
        )
    }
}
