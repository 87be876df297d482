/*
 * Holds ready-made composable lambdas for the bookmark screen: a centered toolbar title, an
 * empty-list image, icons and a placeholder for the search bar, and a login button label. Some
 * lambdas build on others. The list lambda hands the sample-item lambda to a LazyColumn, and each
 * Surface lambda wraps one empty-state or search-bar lambda. Because each lambda is stored as a
 * property of a single object, it is created once and the same instance is returned on every read.
 */
package dk.tv2.android.core.ui.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.ui.R

// Composable lambdas shared by the bookmark screen and its previews.
internal object `ComposableSingletons$CoreBookmarkScreenKt` {
    val `lambda$_1321221324`: @Composable () -> Unit = {
        CenterTitleAppToolBar(
            text = stringResource(R.string.continue_reading_toolbar_title)
        )
    }

    /**
     * The BoxScope receiver lets this be passed straight in as Box content. Its content
     * description is a fixed English string, not a string resource.
     */
    val `lambda$_444807152`: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_continue_reading_empty),
            contentDescription = "Empty article list"
        )
    }

    /**
     * Takes a String argument that the body never reads, so the icon looks the same whatever value
     * the caller passes.
     */
    val `lambda$1614034349`: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_bookmark_text_inline),
            contentDescription = "Bookmark",
            tint = MaterialTheme.TV2ColorScheme.neutral500
        )
    }

    /**
     * The RowScope receiver lets this fill a button's content slot. The two padding calls stack,
     * giving a 24dp inset on the left and right and an 11dp inset on the top and bottom.
     */
    val `lambda$571144605`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_reading_empty_state_login_button),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 11.dp),
            color = MaterialTheme.TV2ColorScheme.elevationsBackground,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium
        )
    }

    /**
     * The 8dp start padding keeps the search icon away from the leading edge of the field.
     */
    val `lambda$2111896975`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_continue_reading_search_bar_search),
            contentDescription = "Search",
            modifier = Modifier.padding(start = 8.dp),
            tint = MaterialTheme.TV2ColorScheme.neutral800
        )
    }

    /**
     * Gray at 0.8 alpha keeps the placeholder fainter than text the user has typed.
     */
    val `lambda$268261265`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.continue_reading_search_bar_placeholder),
            color = Color.Gray.copy(alpha = 0.8f),
            fontSize = FontSizes.small,
            fontFamily = tv2Regular
        )
    }

    /**
     * Works as a single lazy-list item that adds 64dp of empty space.
     */
    val `lambda$_99008548`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }

    /**
     * Receives the item index but ignores it, so every row shows the same fixed sample article.
     * Because showImage is false, the row is drawn without a picture.
     */
    val `lambda$2046566797`: @Composable LazyItemScope.(Int) -> Unit = {
        CoreBookmarkListItemContent(
            item = ArticleBookmarkItem(
                id = "4a5553e3-0e47-42cf-8608-b9442aeb9bad",
                hasArticleOffline = true,
                timestamp = System.currentTimeMillis(),
                isLocked = false,
                imageUrl = "",
                title = "NBA-stjerne suspenderet på ny – poserede med pistol igen",
                categoryTitle = "Basketball",
                categoryBackgroundColor = "#cdf0ff",
                categoryTextColor = "#121212"
            ),
            onItemClickListener = {},
            showImage = false
        )
    }

    val `lambda$1619530091`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // A count of 10 passes indices 0 through 9 to the item lambda, which produces ten
            // identical rows.
            items(
                count = 10,
                itemContent = `lambda$2046566797`
            )
        }
    }

    /**
     * The three empty-state lambdas differ only in this second positional argument: 0, 1 and 15.
     */
    val `lambda$_1546585017`: @Composable () -> Unit = {
        CoreBookmarkEmptyState(
            onRefreshArticles = {},
            0
        )
    }

    /**
     * Surface draws the Material surface background and content color behind the empty state.
     */
    val `lambda$_1739617492`: @Composable () -> Unit = {
        Surface(
            content = `lambda$_1546585017`
        )
    }

    val `lambda$532989851`: @Composable () -> Unit = {
        CoreBookmarkEmptyState(
            onRefreshArticles = {},
            1
        )
    }

    val `lambda$2083153814`: @Composable () -> Unit = {
        Surface(
            content = `lambda$532989851`
        )
    }

    val `lambda$_1793638392`: @Composable () -> Unit = {
        CoreBookmarkEmptyState(
            onRefreshArticles = {},
            15
        )
    }

    val `lambda$281715395`: @Composable () -> Unit = {
        Surface(
            content = `lambda$_1793638392`
        )
    }

    /**
     * The change handler does nothing, so typing never updates the query and the field stays
     * empty.
     */
    val `lambda$_1561262295`: @Composable () -> Unit = {
        CoreBookmarkSearchBar(
            isUserLoggedIn = true,
            searchQuery = TextFieldValue(
                text = ""
            ),
            onSearchQueryChange = {}
        )
    }

    /**
     * Wraps the search bar in a Surface so it has a themed background.
     */
    val `lambda$_1045830194`: @Composable () -> Unit = {
        Surface(
            content = `lambda$_1561262295`
        )
    }
}
