package dk.tv2.vejr.article

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.ui.article.CoreArticleScreen
import dk.tv2.vejr.main.MainViewModel
import dk.tv2.vejr.util.extension.activityViewModel

/**
 * The empty-string defaults for articleId, navigationSource and contentType are passed through
 * unchanged, so an empty articleId reaches CoreArticleScreen as an empty id.
 */
@Composable
@Destination
fun ArticleScreen(
    navigator: DestinationsNavigator,
    articleId: String = "",
    navigationSource: String = "",
    contentType: String = "",
    mainViewModel: MainViewModel = activityViewModel()
) {
    val isDarkTheme = isSystemInDarkTheme()
    val podcastEpisode = PodcastEpisode.EMPTY
    // Keyed on navigator so the lambda passed down keeps its identity across recompositions and is
    // rebuilt only when the navigator instance changes.
    val onNavigateUpAction: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    // These no-op handlers are remembered once so CoreArticleScreen receives stable lambdas;
    // podcast and bookmark events from the article are ignored on this screen.
    val onPodcastEpisodeAction = remember { { _: PodcastEpisode -> } }
    val onBookmarkAction = remember { { _: Boolean, _: EditorialList -> } }
    val onBookmarkIconPositioned = remember { { _: LayoutCoordinates -> } }
    // The bound reference is remembered per mainViewModel, so the current article UUID is reported
    // to the activity-scoped view model shared with other screens.
    val setCurrentArticleUuid = remember(mainViewModel) { mainViewModel::setCurrentArticleUuid }

    CoreArticleScreen(
        articleId = articleId,
        pinnedViewId = "",
        navigationSource = navigationSource,
        contentType = contentType,
        isDarkModeDisabled = false,
        currentEpisode = podcastEpisode,
        isBookmarkEnabled = false,
        isShareEnabled = false,
        isAppInDarkTheme = isDarkTheme,
        onBack = onNavigateUpAction,
        onPodcastEpisodePlayButtonClick = onPodcastEpisodeAction,
        onPodcastEpisodeTitleClick = onPodcastEpisodeAction,
        onBookmark = onBookmarkAction,
        onBookmarkIconGloballyPositioned = onBookmarkIconPositioned,
        setCurrentArticleUuid = setCurrentArticleUuid
    )
}
