/*
 * Shows one article inside a fragment. The fragment reads its CoreArticleArgs from the argument
 * bundle, collects UI mode, login and podcast state from activity-scoped view models, and passes
 * them with callbacks into CoreArticleFragmentScreen. That composable themes CoreArticleScreen and
 * maps its events onto navigation, bookmark and podcast callbacks. It adds ConsentsScreen for
 * logged-in users and reapplies the system bars on each resume. Create the fragment with
 * newInstance, because getArgs calls requireArguments, which throws when no bundle was set.
 */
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
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.common.fragment.popBackStack
import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridgeViewModel
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel

@Composable
fun CoreArticleFragmentScreen(
    args: CoreArticleArgs,
    onBack: () -> Unit,
    uiMode: UiMode?,
    isLoggedIn: Boolean,
    currentEpisode: PodcastEpisode,
    onBookmark: (item: EditorialList, editorialUuid: String, isBookmarked: Boolean) -> Unit,
    setTopBarIconOffset: (Pair<Float, Float>) -> Unit,
    onNavigationEvent: (CoreNavigationState.Event) -> Unit,
    onPodcastEpisodePlayButtonClick: (PodcastEpisode) -> Unit
) {
    val activity: AppCompatActivity = LocalContext.current.findActivity()
    val density = LocalDensity.current
    // A null uiMode counts as FOLLOW_SYSTEM here, but TV2AppTheme still receives the raw, possibly
    // null value. This one boolean drives both the article's dark theme and the system bar styling
    // on resume.
    val currentIsDarkTheme: Boolean = isAppInDarkTheme(mode = uiMode ?: UiMode.FOLLOW_SYSTEM, isLoggedIn = isLoggedIn)

    TV2AppTheme(appIdentifier = args.appIdentifier, mode = uiMode) {
        // The three unnamed arguments (false, true, true) are matched by position, so they must
        // stay in line with CoreArticleScreen's parameter order. The bookmark lambda reorders
        // (isBookmarked, item) into the bridge's (item, articleId, isBookmarked). It always sends
        // the articleId from args, not the uuid later reported through setCurrentArticleUuid.
        CoreArticleScreen(
            articleId = args.articleId,
            pinnedViewId = args.pinnedViewId,
            navigationSource = args.navigationSource,
            contentType = args.contentType,
            false,
            currentEpisode = currentEpisode,
            true,
            true,
            isAppInDarkTheme = currentIsDarkTheme,
            onBack = onBack,
            onPodcastEpisodePlayButtonClick = onPodcastEpisodePlayButtonClick,
            onPodcastEpisodeTitleClick = { episode ->
                onNavigationEvent(CoreNavigationState.ArticlePodcastEpisodeTitleClick(episode))
            },
            onBookmark = { isBookmarked, item ->
                onBookmark(item, args.articleId, isBookmarked)
            },
            onBookmarkIconGloballyPositioned = {
                val offsets = it.dpOffset(density = density).toFloatPair()
                setTopBarIconOffset(offsets)
            },
            setCurrentArticleUuid = {
                onNavigationEvent(CoreNavigationState.SetCurrentArticleUuid(it))
            }
        )

        // ConsentsScreen is composed only while isLoggedIn is true. When the flag turns false, it
        // leaves the composition on the next recomposition.
        if (isLoggedIn) {
            ConsentsScreen()
        }
    }

    // Every ON_RESUME applies the system bar styling again, so returning from a screen that
    // changed it restores this article's theme. All other lifecycle events are ignored.
    ComposableLifecycle(true) { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                configureSystemUi(activity.window, currentIsDarkTheme)
            }
            else -> {}
        }
    }
}

/**
 * A fragment that hosts the article screen in a ComposeView.
 */
@AndroidEntryPoint
class CoreArticleFragment : Hilt_CoreArticleFragment() {

    /**
     * activityViewModels scopes all four view models to the host activity. Bookmark, podcast,
     * navigation and UI-mode state is therefore shared with other fragments, and it outlives this
     * fragment.
     */
    private val bookmarkBridgeViewModel: CoreBookmarkBridgeViewModel by activityViewModels()
    private val podcastBridgeViewModel: CorePodcastBridgeViewModel by activityViewModels()
    private val uiModeViewModel: UiModeViewModel by activityViewModels()
    private val coreNavigationViewModel: CoreNavigationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, not the fragment itself. The
            // composition is released when the view is destroyed, for example on the back stack,
            // and a new one is built by the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection is lifecycle-aware, so podcast updates stop reaching this screen
                // while the fragment's lifecycle is below STARTED.
                val podcastUiState by podcastBridgeViewModel.state.collectAsStateWithLifecycle()
                // getArgs reads the bundle again on each recomposition of this block. uiMode and
                // isLoggedIn are collected inline, so a change to either recomposes the whole
                // screen.
                CoreArticleFragmentScreen(
                    args = getArgs(),
                    onBack = ::popBackStack,
                    uiMode = uiModeViewModel.uiMode.collectAsStateWithLifecycle().value,
                    isLoggedIn = uiModeViewModel.isLoggedIn.collectAsStateWithLifecycle().value,
                    currentEpisode = podcastUiState.currentEpisode,
                    onBookmark = bookmarkBridgeViewModel::onBookmark,
                    setTopBarIconOffset = bookmarkBridgeViewModel::setTopBarIconOffset,
                    onNavigationEvent = coreNavigationViewModel::onEvent,
                    onPodcastEpisodePlayButtonClick = { episode ->
                        podcastBridgeViewModel.onPodcastEpisodeAction(
                            CorePodcastEpisodeAction.OnPlayButtonClick(episode)
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * newInstance writes the args under this key and getArgs reads them from it. If the key is
         * missing from the bundle, getArgs falls back to a default CoreArticleArgs with UNKNOWN
         * app identifier and empty strings.
         */
        private const val KEY_ARGS = "key.args"

        /**
         * Creates a new instance of CoreArticleFragment.
         *
         * @param args Article argument
         * @return A new instance of CoreArticleFragment
         */
        fun newInstance(args: CoreArticleArgs): CoreArticleFragment =
            CoreArticleFragment().apply {
                // The args go into the bundle as a Serializable, so the fragment can read them
                // again after it is recreated.
                arguments = Bundle().apply { putSerializable(KEY_ARGS, args) }
            }

        /**
         * Gets the arguments for the CoreArticleFragment.
         *
         * @receiver The CoreArticleFragment
         * @return The arguments for the CoreArticleFragment, or default arguments if none were set
         */
        private fun CoreArticleFragment.getArgs() =
            requireArguments().getSerializable(KEY_ARGS) as CoreArticleArgs? ?: CoreArticleArgs()
    }
}
