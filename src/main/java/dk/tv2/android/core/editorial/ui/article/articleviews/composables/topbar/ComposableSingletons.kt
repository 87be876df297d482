/*
 * Stores composable lambdas as shared values so each is built once and reused: a Surface-wrapped
 * ArticleTopBar with fixed sample settings, charcoal back and share icons, and one empty lambda.
 * The Surface lambda reaches the top-bar lambda by name through this object.
 */
@file:Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")

package dk.tv2.android.core.editorial.ui.article.articleviews.composables.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme

object `ComposableSingletons$ArticleTopBarKt` {
    /**
     * Wraps the top-bar sample in a Material3 Surface, which gives it a background and content
     * color.
     */
    internal val `lambda$-2008320674`: @Composable () -> Unit =
        {
                Surface(
                    content = { `ComposableSingletons$ArticleTopBarKt`.`lambda$1156403257`.invoke() },
                )
            }

    /**
     * Bookmark and share are shown, not bookmarked, with no-op handlers; onBack and the
     * icon-position callback are omitted, so ArticleTopBar's defaults apply.
     */
    internal val `lambda$1156403257`: @Composable () -> Unit =
        {
                ArticleTopBar(
                    isBookmarkShown = true,
                    isBookmarked = false,
                    isShareShown = true,
                    onBookmark = {},
                    onShare = {},
                )
            }

    /**
     * Back chevron at 18 dp, slightly larger than the share icon.
     */
    internal val `lambda$782362483`: @Composable () -> Unit =
        {
                Icon(
                    painter = painterResource(R.drawable.chevron_left),
                    contentDescription = "Back",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.TV2ColorScheme.charcoal,
                )
            }

    /**
     * Emits nothing when invoked.
     */
    internal val `lambda$1505813026`: @Composable () -> Unit =
        {
            }

    /**
     * Share icon at 16 dp, with a content description for accessibility.
     */
    internal val `lambda$594623741`: @Composable () -> Unit =
        {
                Icon(
                    painter = painterResource(R.drawable.paper_plane),
                    contentDescription = "Share",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.TV2ColorScheme.charcoal,
                )
            }
}
