/*
 * Hosts the reel list Compose screen inside a fragment. newInstance stores a CoreReelListArgs in
 * the argument bundle. onCreateView reads those args back and passes their fields, plus a back
 * callback, to CoreReelListScreen. Create instances through newInstance so the arguments exist
 * before the view is built.
 */
package dk.tv2.android.core.ui.reellist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import dk.tv2.android.core.common.fragment.popBackStack

@AndroidEntryPoint
class CoreReelListFragment : Hilt_CoreReelListFragment() {

    companion object {

        private const val KEY_ARGS = "key.args"

        fun newInstance(args: CoreReelListArgs) =
            CoreReelListFragment().apply { arguments = Bundle().apply { putSerializable(KEY_ARGS, args) } }

        /**
         * A missing or wrong-typed entry falls back to all-default args, but a fragment with no
         * arguments bundle still throws.
         */
        private fun CoreReelListFragment.getArgs() =
            requireArguments().getSerializable(KEY_ARGS) as? CoreReelListArgs ?: CoreReelListArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle being destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        setContent {
            val reelId = getArgs().reelId
            val video = getArgs().video
            val dataContext = getArgs().dataContext
            val appIdentifier = getArgs().appIdentifier
            val navigationSource = getArgs().navigationSource
            // Bound to this fragment, so invoking it pops this fragment's back stack.
            val onBack = this@CoreReelListFragment::popBackStack

            CoreReelListScreen(
                popBackStack = onBack,
                reelId = reelId,
                reel = video,
                dataContext = dataContext,
                appIdentifier = appIdentifier,
                navigationSource = navigationSource,
            )
        }
    }
}
