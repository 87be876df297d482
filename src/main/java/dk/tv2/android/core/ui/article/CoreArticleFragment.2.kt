/*
 * Hosts the article screen as Compose content inside a fragment and connects it to four view
 * models shared across the host activity. newInstance packs CoreArticleArgs into the fragment's
 * arguments, and onCreateView reads them back through getArgs. It passes those args, the UI mode,
 * the login state and the current podcast episode to CoreArticleFragmentScreen. Screen actions
 * flow back as callbacks to the bookmark, podcast and navigation view models, and back presses pop
 * the fragment back stack.
 */
package dk.tv2.android.core.ui.article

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

/**
 * A fragment that hosts the article screen in a ComposeView.
 */
@AndroidEntryPoint
class CoreArticleFragment : Hilt_CoreArticleFragment() {

    /**
     * activityViewModels scopes these instances to the host activity, so their state is shared
     * with other screens in that activity rather than being created fresh for each fragment.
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
            // This strategy ties the composition's lifetime to the fragment's view lifecycle, not
            // to the window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new state
                // recomposes the screen with the latest current episode.
                val podcastUiState by podcastBridgeViewModel.state.collectAsStateWithLifecycle()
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
         * newInstance writes the args under this key and getArgs reads them back. If the key is
         * absent, getArgs falls back to a default CoreArticleArgs(), but requireArguments throws
         * when no arguments bundle was set.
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
                // Storing the args with putSerializable requires CoreArticleArgs to be
                // Serializable.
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
