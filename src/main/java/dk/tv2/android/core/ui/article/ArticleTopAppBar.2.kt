/*
 * Supplies small composables for the article top app bar: a no-op content lambda, a tinted share
 * icon, and three Surface wrappers that call ArticleTopAppBarContent with fixed flags and empty
 * callbacks.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

/**
 * Composable lambda that draws nothing, for slots that must be filled but stay empty.
 */
internal val ArticleTopAppBarEmptyContent: @Composable () -> Unit = {}

@Composable
internal fun ArticleTopAppBarShareIcon() {
    // Sized at 32dp and tinted from the custom color scheme, so the icon follows the active theme.
    Image(
        painter = painterResource(R.drawable.ic_top_bar_share),
        contentDescription = "Share",
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.shareButtonIconTint)
    )
}

@Composable
internal fun ArticleTopAppBarSurfaceMinimal() {
    Surface {
        ArticleTopAppBarContent(onClose = {}, showBackButtonOnHorizontalScrollableLayout = true, homeScrollableLayout = false, {})
    }
}

@Composable
internal fun ArticleTopAppBarSurfaceWithArrow() {
    Surface {
        // Differs from the minimal variant only in homeScrollableLayout being true.
        ArticleTopAppBarContent(onClose = {}, showBackButtonOnHorizontalScrollableLayout = true, homeScrollableLayout = true, {})
    }
}

@Composable
internal fun ArticleTopAppBarSurfaceFull() {
    Surface {
        // Same flags as the minimal variant, plus a second trailing empty lambda passed
        // positionally.
        ArticleTopAppBarContent(
            onClose = {},
            showBackButtonOnHorizontalScrollableLayout = true,
            homeScrollableLayout = false,
            {},
            {}
        )
    }
}
