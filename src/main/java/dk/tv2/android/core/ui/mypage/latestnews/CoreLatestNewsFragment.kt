/*
 * Hosts a Compose screen in a fragment: a centered toolbar titled from a string resource over an
 * empty body. The theme mode comes from a view model shared with the activity, and both system
 * back and the toolbar arrow pop the back stack.
 */
package dk.tv2.android.core.ui.mypage.latestnews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.fragment.popBackStack
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R

@AndroidEntryPoint
class CoreLatestNewsFragment : Hilt_CoreLatestNewsFragment() {

    /**
     * Scoped to the activity, so this fragment sees the same ui mode instance as other screens in
     * it.
     */
    private val uiModeViewModel: UiModeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new ui mode emission recomposes the theme below.
                val uiMode by uiModeViewModel.uiMode.collectAsState()
                // Intercepts system back while this composition is active, matching the toolbar's
                // back action.
                BackHandler {
                    popBackStack()
                }
                TV2NewsTheme(mode = uiMode) {
                    CoreLatestNewsFragmentScreen(onNavigateBack = { popBackStack() })
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens; nothing is posted while the
        // shared instance is null.
        Analytics.shared?.post(Analytic.myNewsSettingsScreen)
    }
}

@Composable
private fun CoreLatestNewsFragmentScreen(
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            CenterTitleAppToolBar(
                title = stringResource(R.string.my_page_latest_news_title),
                backNavigation = onNavigateBack,
            )
        },
    ) { }
}
