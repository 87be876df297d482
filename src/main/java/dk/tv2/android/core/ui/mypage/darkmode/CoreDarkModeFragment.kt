package dk.tv2.android.core.ui.mypage.darkmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.fragment.popBackStack

@AndroidEntryPoint
class CoreDarkModeFragment : Hilt_CoreDarkModeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not on
            // window detach, so back-stack transitions keep state until the view goes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DarkModeFragmentScreen(this@CoreDarkModeFragment::popBackStack)
            }
        }
    }

    /**
     * Posting on resume reports every return to this screen, not just its first creation; nothing
     * is sent when no shared Analytics instance exists.
     */
    override fun onResume() {
        super.onResume()
        Analytics.shared?.post(Analytic.themeSelectionScreen)
    }
}
