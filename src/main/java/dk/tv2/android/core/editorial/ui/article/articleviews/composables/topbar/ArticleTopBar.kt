/*
 * Draws an article's top app bar with an empty title: a back button on the left and optional share
 * and bookmark buttons on the right. ArticleTopBar passes its flags and callbacks down to three
 * private button composables, and the share and bookmark buttons draw nothing when hidden. No
 * state is kept here: the bookmark button reports the current bookmarked value, and the caller
 * decides what changes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.article.articleviews.composables.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews
import dk.tv2.android.core.designsystem.custom.toolbar.imageCircleModifier
import dk.tv2.android.core.designsystem.tv2ColorScheme

/**
 * The default colors read the theme's color scheme at composition, so they follow the surrounding
 * theme unless the caller passes its own TopAppBarColors.
 */
@Composable
public fun ArticleTopBar(
    modifier: Modifier = Modifier,
    isBookmarkShown: Boolean = false,
    isBookmarked: Boolean = false,
    isShareShown: Boolean = false,
    windowInsets: WindowInsets = WindowInsets.statusBars,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.tv2ColorScheme.baseNavigationBackground,
        navigationIconContentColor = MaterialTheme.tv2ColorScheme.neutralMidnight,
        actionIconContentColor = MaterialTheme.tv2ColorScheme.neutralMidnight,
    ),
    onBack: () -> Unit = {},
    onBookmark: (isBookmarked: Boolean) -> Unit = {},
    onBookmarkIconGloballyPositioned: (LayoutCoordinates) -> Unit = {},
    onShare: () -> Unit = {},
) {
    // The 12dp spacer after the share button is always added, so a hidden share button still
    // leaves a 12dp gap before the bookmark. The trailing spacer appears only when the bookmark is
    // shown.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            ArticleTopBarBackButton(
                modifier = Modifier.padding(start = 12.dp),
                onClick = onBack
            )
        },
        actions = {
            ArticleTopBarShareButton(
                isShown = isShareShown,
                onClick = onShare,
            )
            Spacer(Modifier.width(12.dp))
            ArticleTopBarBookmarkButton(
                modifier = Modifier.onGloballyPositioned(onBookmarkIconGloballyPositioned),
                isShown = isBookmarkShown,
                isBookmarked = isBookmarked,
                onClick = onBookmark,
            )
            if (isBookmarkShown) Spacer(Modifier.width(12.dp))
        },
        windowInsets = windowInsets,
        colors = colors,
    )
}

@Composable
private fun ArticleTopBarShareButton(
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Returning early from the composable emits no button at all, so onClick can never fire while
    // hidden.
    if (!isShown) return

    // The caller's modifier is chained after imageCircleModifier here. The back button does the
    // reverse, so its 12dp start padding is applied before imageCircleModifier.
    IconButton(
        onClick = onClick,
        modifier = Modifier.imageCircleModifier().then(modifier),
    ) {
        // A null contentDescription gives the icon no accessibility label, unlike the bookmark
        // icon.
        Icon(
            Icons.Default.Share,
            modifier = Modifier.size(14.dp),
            contentDescription = null,
        )
    }
}

@Composable
private fun ArticleTopBarBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.imageCircleModifier(),
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            modifier = Modifier.size(14.dp),
            contentDescription = null,
        )
    }
}

@Composable
private fun ArticleTopBarBookmarkButton(
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    isBookmarked: Boolean = true,
    onClick: (isBookmarked: Boolean) -> Unit = {},
) {
    // When hidden, the icon with the caller's onGloballyPositioned modifier is never placed, so
    // onBookmarkIconGloballyPositioned receives no coordinates.
    if (!isShown) return

    // The filled drawable marks an article that is already bookmarked. The outline drawable marks
    // one that is not.
    val bookmarkRes = if (isBookmarked) {
        R.drawable.bookmark_fill
    } else {
        R.drawable.bookmark
    }

    // The callback receives the current state, not the toggled one. For example, tapping while
    // isBookmarked is true calls onClick(true), so the caller must invert it.
    IconButton(
        onClick = { onClick(isBookmarked) },
        modifier = Modifier.imageCircleModifier(),
    ) {
        // The caller's modifier goes on the icon itself, e.g. for positioning callbacks
        Icon(
            painterResource(id = bookmarkRes),
            modifier = Modifier
                .size(16.dp)
                .then(modifier),
            contentDescription = "Bookmark",
            tint = MaterialTheme.tv2ColorScheme.charcoal,
        )
    }
}


/**
 * Share keeps its default of hidden and isBookmarked defaults to false. The preview therefore
 * shows the back button, a 12dp gap, the outline bookmark and its trailing spacer.
 */
@UiModePreviews
@Composable
private fun ArticleTopBarPreview() {
    TV2NewsTheme {
        Column(Modifier.fillMaxSize()) {
            ArticleTopBar(
                modifier = Modifier.fillMaxWidth(),
                onBack = {},
                onShare = {},
                isBookmarkShown = true
            )
        }
    }
}
