package dk.tv2.android.core.ui.podcastlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic

@AndroidEntryPoint
class CorePodcastListFragment : Hilt_CorePodcastListFragment() {
    companion object {
        private const val KEY_ARGS = "key.args"

        /**
         * Puts the arguments in the fragment's Bundle, so they are restored when the system
         * recreates the fragment.
         */
        fun newInstance(args: CorePodcastListArgs): CorePodcastListFragment {
            return CorePodcastListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ARGS, args)
                }
            }
        }

        /**
         * A missing arguments Bundle throws. A missing or null entry falls back to the default
         * args, with an UNKNOWN app identifier.
         */
        private fun getArgs(fragment: CorePodcastListFragment): CorePodcastListArgs {
            return fragment.requireArguments().getSerializable(KEY_ARGS) as CorePodcastListArgs?
                ?: CorePodcastListArgs()
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param container The parent view that the fragment's UI should be attached to. The
    fragment should not add the view itself, but this can be used to generate the
    LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
    from a previous saved state as given here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed. This keeps
            // the composition in step with the fragment's view across back-stack changes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CorePodcastListScreen(appIdentifier = getArgs(this@CorePodcastListFragment).appIdentifier)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts in onResume, so the screen view is logged on every return to the screen. Nothing
        // is posted when no shared Analytics instance exists.
        Analytics.shared?.post(Analytic.podcastsScreen)
    }
}
