/*
 * Hosts the my-page Compose screen inside a fragment: newInstance stores the arguments in the
 * bundle, the args getter reads them back for the screen, and each resume posts a my-page
 * analytics event.
 */
package dk.tv2.android.core.ui.mypage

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
class CoreMyPageFragment : Hilt_CoreMyPageFragment() {

    /**
     * Falls back to default arguments when nothing is stored under the key, but requireArguments
     * still throws if the fragment has no bundle at all.
     */
    private val args: CoreMyPageFragmentArgs
        get() = requireArguments().getSerializable(KEY_ARGS)
            .let { it as CoreMyPageFragmentArgs? }
            ?: CoreMyPageFragmentArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CoreMyPageScreen(args.appIdentifier, args.versionName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is posted when no shared Analytics instance is set.
        Analytics.shared?.post(Analytic.myPageScreen)
    }

    companion object {
        private const val KEY_ARGS = "key.args"

        fun newInstance(args: CoreMyPageFragmentArgs) = CoreMyPageFragment().apply {
            arguments = bundleOf(KEY_ARGS to args)
        }
    }
}
