/*
 * Hosts the podcast screen in a fragment whose view is a Compose host. It posts a podcast-screen
 * analytics event with the podcast title on every resume. Arguments travel as one serialized
 * CorePodcastArgs under a single bundle key, so build instances through newInstance to set that
 * key.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic

@AndroidEntryPoint
class CorePodcastFragment : Hilt_CorePodcastFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CorePodcastScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is posted when no shared Analytics instance exists.
        Analytics.shared?.post(Analytic.podcastScreen, getArgs(this).title)
    }

    companion object {
        private const val KEY_ARGS = "key.args"

        fun newInstance(args: CorePodcastArgs) =
            CorePodcastFragment().apply {
                arguments =
                    bundleOf(KEY_ARGS to args)
            }

        /**
         * Throws if the fragment has no arguments bundle. A bundle without the key falls back to
         * empty args, giving an empty title.
         */
        private fun getArgs(fragment: CorePodcastFragment): CorePodcastArgs = fragment.requireArguments().getSerializable(KEY_ARGS) as CorePodcastArgs? ?: CorePodcastArgs()
    }
}
