/*
 * A fragment whose whole view is a Compose screen for giving feedback, and whose back callback
 * pops the fragment back stack. It posts a dynamic-content screen analytics event with a fixed
 * placement label every time it resumes.
 */
package dk.tv2.android.core.ui.mypage.feedback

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
class CoreFeedbackFragment : Hilt_CoreFeedbackFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it survives transient detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CoreFeedbackFragmentScreen(
                    onNavigateBack = this@CoreFeedbackFragment::popBackStack,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, every return to the screen posts again; when no shared
        // Analytics instance exists, the safe call posts nothing.
        Analytics.shared?.post(Analytic.dynamicContentScreen, PLACEMENT)
    }

    companion object {
        private const val PLACEMENT = "Min side - Giv feedback"
    }

}
