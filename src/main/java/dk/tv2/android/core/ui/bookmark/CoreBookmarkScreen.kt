/*
 * Collects bookmarks, search text and login state from the view model. It lays out a toolbar and a
 * search field above one of three bodies: nothing while bookmarks is still null, an empty state
 * when both groups are empty, or one list of every bookmark. Typing goes to onChangeQuery and
 * tapping a row goes to onMarkAsRead, and the view model answers through the same flows, which
 * recompose the screen.
 */
package dk.tv2.android.core.ui.bookmark

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.ui.R

/**
 * Written from its callers (CoreBookmarkFragment) and the pieces its ComposableSingletons hold:
 * toolbar, search bar, the bookmarks (recent first, then those 30 days or older), an empty state
 * and a login button for logged-out users. appIdentifier is taken as the fragment passes it.
 */
@Composable
fun CoreBookmarkScreen(
    appIdentifier: AppIdentifier,
    viewModel: CoreBookmarkViewModel = hiltViewModel(),
) {
    val bookmarks by viewModel.bookmarks.collectAsState()
    val searchText by viewModel.searchText.collectAsState()
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    // as? gives null when the composition's context is not itself an Activity, such as a wrapper
    // around one; the login button below is then left out rather than crashing.
    val activity = LocalContext.current as? Activity
    Column(Modifier.fillMaxSize()) {
        CenterTitleAppToolBar(title = stringResource(R.string.continue_reading_toolbar_title))
        // Only the text of each edit is passed on, and the field then shows whatever searchText
        // holds, so the view model decides its content. The field is disabled while the user is
        // logged out.
        TextField(
            value = searchText,
            onValueChange = { viewModel.onChangeQuery(it.text) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = isLoggedIn,
            leadingIcon = {
                Icon(painterResource(R.drawable.ic_continue_reading_search_bar_search), "Search", tint = MaterialTheme.TV2ColorScheme.neutral800)
            },
            placeholder = {
                Text(stringResource(R.string.continue_reading_search_bar_placeholder), color = Color.Gray.copy(alpha = 0.8f), fontSize = FontSizes.small, fontFamily = tv2Regular)
            },
        )
        // A null value leaves only the toolbar and search field on screen; any other value is
        // split into its recent and older lists.
        val (recent, older) = bookmarks ?: return@Column
        // The login button needs both a logged-out user and an Activity, because login is handed
        // that activity.
        if (recent.isEmpty() && older.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(R.drawable.ic_continue_reading_empty), "Empty article list")
                    if (!isLoggedIn && activity != null) {
                        Button(onClick = { viewModel.login(activity) }) {
                            Text(stringResource(R.string.continue_reading_empty_state_login_button), fontSize = FontSizes.small, fontFamily = tv2Medium)
                        }
                    }
                }
            }
            return@Column
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Recent rows come before older ones in a single list, so recent [a, b] and older [c]
            // give a, b, c. Keying by id keeps each row's state with its article. Compose rejects
            // duplicate keys, so an id must not appear in both lists.
            items(recent + older, key = { it.id }) { article ->
                CoreBookmarkItem(article, onClick = { viewModel.onMarkAsRead(article) })
            }
        }
    }
}

@Composable
private fun CoreBookmarkItem(article: ArticleBookmarkItem, onClick: () -> Unit) {
    // A read article's title is drawn in the regular face and neutral500; an unread one is drawn
    // in medium with the inherited colour.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(article.label, fontSize = FontSizes.small, fontFamily = tv2Medium)
        Text(
            article.title,
            fontFamily = if (article.isRead) tv2Regular else tv2Medium,
            color = if (article.isRead) MaterialTheme.TV2ColorScheme.neutral500 else Color.Unspecified,
        )
    }
}
