/*
 * Builds the top app bar for article screens. The public composable reads the article state from
 * an injected ArticleViewModel and decides whether a bookmark button may appear. It then passes
 * only plain values and callbacks to a private stateless content composable. That composable
 * places a back button as the navigation icon and, among the actions, an optional share button
 * followed by an optional bookmark button. Taps go straight back to the caller's callbacks, and
 * the bar itself never changes bookmark state. The previews call the content composable directly,
 * so they need no view model.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

/**
 * The default viewModel comes from hiltViewModel(), which resolves against the nearest
 * ViewModelStoreOwner. Callers on one screen therefore share that owner's ArticleViewModel unless
 * they pass their own.
 */
@Composable
fun ArticleTopAppBar(
    onBackPressed: () -> Unit,
    topBarIconModifier: Modifier = Modifier,
    onBookmarkPressed: (isBookmarked: Boolean) -> Unit = {},
    onSharePressed: (() -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.coreCustomColorScheme.baseNavigationBackground,
    iconColor: Color = MaterialTheme.coreCustomColorScheme.midnight,
    viewModel: ArticleViewModel = hiltViewModel()
) {
    val shouldShowBookmarkIcon = viewModel.currentArticle.value is EditorialContentState.Success && viewModel.article.value != null && !viewModel.articleId.contains("https://")
    // A null article, or one whose isBookmarked is not true, counts as not bookmarked.
    val isBookmarked = viewModel.article.value?.isBookmarked == true
    ArticleTopAppBarContent(
        onBackPressed = onBackPressed,
        shouldShowBookmarkIcon = shouldShowBookmarkIcon,
        isBookmarked = isBookmarked,
        onBookmarkPressed = onBookmarkPressed,
        onSharePressed = onSharePressed,
        topBarIconModifier = topBarIconModifier,
        backgroundColor = backgroundColor,
        iconColor = iconColor,
    )
}

/**
 * This composable depends only on its parameters. The public entry point always passes
 * backgroundColor and iconColor, so these defaults take effect only when the previews call it
 * directly.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ArticleTopAppBarContent(
    onBackPressed: () -> Unit,
    shouldShowBookmarkIcon: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkPressed: (isBookmarked: Boolean) -> Unit = {},
    onSharePressed: (() -> Unit)? = null,
    topBarIconModifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.coreCustomColorScheme.background,
    iconColor: Color = MaterialTheme.coreCustomColorScheme.shareButtonIconTint,
) {
    // The title slot is empty, so the bar shows only icons. Of the icon buttons, only the back
    // button receives iconColor, which it applies through a ColorFilter. The share and bookmark
    // buttons never get it.
    TopAppBar(
        title = { },
        navigationIcon = {
            TopAppBarBackButton(
                onClick = onBackPressed,
                iconColor = iconColor
            )
        },
        actions = {
            onSharePressed?.let {
                TopAppBarShareButton(
                    onClick = it,
                )
            }

            if (shouldShowBookmarkIcon) {
                TopAppBarBookmarkButton(
                    modifier = topBarIconModifier,
                    onClick = onBookmarkPressed,
                    isBookmarked = isBookmarked,
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            navigationIconContentColor = Color.Black,
            titleContentColor = Color.Black,
            actionIconContentColor = Color.Black,
        ),
    )
}

@Composable
private fun TopAppBarBackButton(
    onClick: () -> Unit,
    iconColor: Color
) {
    IconButton(onClick = { onClick() }) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_button),
            contentDescription = "Back",
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(iconColor),
        )
    }
}

@Composable
private fun TopAppBarBookmarkButton(
    modifier: Modifier,
    onClick: (isBookmarked: Boolean) -> Unit,
    isBookmarked: Boolean,
) {
    // The callback receives the state as it was before the tap. For example, tapping the active
    // icon delivers true, and the caller decides how to toggle.
    IconButton(
        onClick = { onClick(isBookmarked) },
    ) {
        // The button swaps between two drawables instead of tinting one, and it applies no
        // colorFilter.
        Image(
            painter = if (isBookmarked) {
                painterResource(id = R.drawable.ic_continue_reading_active)
            } else {
                painterResource(id = R.drawable.ic_continue_reading_inactive)
            },
            contentDescription = "Bookmark",
            modifier = modifier,
        )
    }
}

@Composable
private fun TopAppBarShareButton(
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "Share",
            modifier = Modifier.size(28.dp)
        )
    }
}

/**
 * Shows the bookmark button in its inactive state, with no share button.
 */
@Preview(showBackground = true)
@Composable
private fun ArticleTopAppBarBookmarkDisabledPreview() {
    CorelibrariesTheme {
        ArticleTopAppBarContent(
            onBackPressed = { },
            shouldShowBookmarkIcon = true,
            onBookmarkPressed = { },
            topBarIconModifier = Modifier
        )
    }
}

/**
 * Shows the bookmark button in its active state.
 */
@Preview(showBackground = true)
@Composable
private fun ArticleTopAppBarBookmarkEnabledPreview() {
    CorelibrariesTheme {
        ArticleTopAppBarContent(
            onBackPressed = { },
            shouldShowBookmarkIcon = true,
            isBookmarked = true,
            onBookmarkPressed = { },
            topBarIconModifier = Modifier
        )
    }
}

/**
 * Shows the share button together with an inactive bookmark button, in that order.
 */
@Preview(showBackground = true)
@Composable
private fun ArticleTopAppBarBookmarkShareDisabledPreview() {
    CorelibrariesTheme {
        ArticleTopAppBarContent(
            onBackPressed = { },
            shouldShowBookmarkIcon = true,
            onBookmarkPressed = { },
            onSharePressed = { },
            topBarIconModifier = Modifier
        )
    }
}
