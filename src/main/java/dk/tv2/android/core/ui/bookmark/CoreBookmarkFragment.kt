/*
 * Hosts the Compose bookmark screen inside a fragment. Callers build it through newInstance, which
 * stores the arguments in the fragment's bundle, and the screen reads its app identifier back from
 * that bundle. Each resume posts a bookmarks-screen analytic.
 */
package dk.tv2.android.core.ui.bookmark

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
class CoreBookmarkFragment : Hilt_CoreBookmarkFragment() {

    companion object {
        private const val KEY_ARGS = "key.args"

        fun newInstance(args: CoreBookmarkArgs) = CoreBookmarkFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_ARGS, args) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CoreBookmarkScreen(args.appIdentifier)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from the background, and posts nothing while
        // Analytics.shared is null.
        Analytics.shared?.post(Analytic.bookmarksScreen)
    }

    /**
     * Re-reads the bundle on each access and falls back to default arguments when the key is
     * absent. requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val args get() = requireArguments().getSerializable(KEY_ARGS) as CoreBookmarkArgs? ?: CoreBookmarkArgs()
}
