package dk.tv2.vejr.article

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
 * unchanged, so an empty articleId reaches CoreArticleScreen as an empty UUID.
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
    val articleUuid = articleId
    val profileUuid = ""
    val upNavIsHome = true
    val podcastEpisode = PodcastEpisode.EMPTY
    val viewedFromArticleScreen = false
    val viewedFromFindTabScreen = true
    val viewedFromDeepLink = false
    val motionSceneFile: String? = null
    // Keyed on navigator so the lambda passed down keeps its identity across recompositions and is
    // rebuilt only when the navigator instance changes.
    val onNavigateUpAction = remember(navigator) { { navigator.navigateUp() } }
    // These no-op handlers are remembered once so CoreArticleScreen receives stable lambdas;
    // podcast, video-season and like events from the article are ignored on this screen.
    val onPodcastEpisodeChangedAction = remember { { _: PodcastEpisode -> } }
    val onPodcastEpisodeDismissAction = remember { { _: PodcastEpisode -> } }
    val onSetVideoSeasonAction = remember { { _: Boolean, _: EditorialList -> } }
    val onEngagementRatingLikeChanged = remember { { _: LayoutCoordinates -> } }
    // The bound reference is remembered per mainViewModel, so the current article UUID is reported
    // to the activity-scoped view model shared with other screens.
    val setCurrentArticleUuid = remember(mainViewModel) { mainViewModel::setCurrentArticleUuid }

    CoreArticleScreen(
        articleUuid = articleUuid,
        profileUuid = profileUuid,
        navigationSource = navigationSource,
        contentType = contentType,
        upNavIsHome = upNavIsHome,
        currentPodcast = podcastEpisode,
        viewedFromArticleScreen = viewedFromArticleScreen,
        viewedFromFindTabScreen = viewedFromFindTabScreen,
        viewedFromDeepLink = viewedFromDeepLink,
        onUpNavClick = onNavigateUpAction,
        onPodcastEpisodeChanged = onPodcastEpisodeChangedAction,
        onPodcastEpisodeDismiss = onPodcastEpisodeDismissAction,
        onSetVideoSeason = onSetVideoSeasonAction,
        onEngagementRatingLike = onEngagementRatingLikeChanged,
        setCurrentArticleUuid = setCurrentArticleUuid,
        motionSceneFile = motionSceneFile
    )
}
