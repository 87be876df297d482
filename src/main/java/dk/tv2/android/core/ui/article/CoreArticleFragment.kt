package dk.tv2.android.core.ui.article

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.Lifecycle
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.configureSystemUi
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.ComposableLifecycle
import dk.tv2.android.core.designsystem.custom.compose.dpOffset
import dk.tv2.android.core.designsystem.custom.compose.toFloatPair
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.resources.uimode.isAppInDarkTheme
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.ui.article.CoreArticleScreen
import dk.tv2.android.core.login.ui.consent.ConsentsScreen
import dk.tv2.android.core.ui.navigation.CoreNavigationState

/**
 * Hosts the article screen in the app theme and forwards its events through the given callbacks.
 */
@Composable
fun CoreArticleFragmentScreen(
    args: CoreArticleArgs,
    onBack: () -> Unit,
    uiMode: UiMode?,
    isLoggedIn: Boolean,
    currentEpisode: PodcastEpisode?,
    onBookmark: (item: EditorialList, editorialUuid: String, isBookmarked: Boolean) -> Unit,
    setTopBarIconOffset: (Pair<Float, Float>) -> Unit,
    onNavigationEvent: (CoreNavigationState.Event) -> Unit,
    onPodcastEpisodePlayButtonClick: (PodcastEpisode) -> Unit
) {
    // The window is needed for system UI setup, so this context must resolve to an
    // AppCompatActivity.
    val activity: AppCompatActivity = LocalContext.current.findActivity()
    // Used to turn layout pixel positions into dp, e.g. 48px at density 2.0 becomes 24dp, before
    // they are passed to the top bar.
    val density: Float = LocalDensity.current.density
    // Dark theme depends on the login state as well as the chosen mode, so the same mode can
    // render differently once a user logs in.
    val currentIsDarkTheme: Boolean = isAppInDarkTheme(theme = uiMode, isLogin = isLoggedIn)

    TV2AppTheme(appIdentifier = args.appIdentifier, theme = uiMode) {
        CoreArticleScreen(
            articleId = args.articleId,
            pinnedViewId = args.pinnedViewId,
            navigationSource = args.navigationSource,
            contentType = args.contentType,
            false,
            podcastEpisode = currentEpisode,
            true,
            true,
            darkTheme = currentIsDarkTheme,
            onBack = onBack,
            onPodcastEpisodePlayButtonClick = onPodcastEpisodePlayButtonClick,
            onPodcastEpisodeTitleClick = { episode ->
                onNavigationEvent(CoreNavigationState.ArticlePodcastEpisodeTitleClick(episode))
            },
            onBookmarkClick = { isBookmarked, item ->
                onBookmark(item, args.articleId, isBookmarked)
            },
            onLayoutChanged = {
                val offsets = it.dpOffset(density = density).toFloatPair()
                setTopBarIconOffset(offsets)
            },
            onArticleUuidChanged = {
                onNavigationEvent(CoreNavigationState.SetCurrentArticleUuid(it))
            }
        )

        // The consents screen is only composed for logged-in users and is drawn inside the same
        // theme as the article.
        if (isLoggedIn) {
            ConsentsScreen()
        }
    }

    ComposableLifecycle(true) { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Reapplied on every resume so the window's system bars match the theme after
                // returning from another screen; it uses the dark-theme value computed for this
                // composition.
                configureSystemUi(activity.window, currentIsDarkTheme)
            }
            else -> {}
        }
    }
}
