/*
 * Hosts the notification settings screen as Compose content inside a fragment. The content is
 * themed by the UI mode from an activity-scoped view model. The system back button and the toolbar
 * back arrow both pop the back stack. An analytics screen event is posted on every resume.
 */
package dk.tv2.android.core.ui.mypage.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.fragment.popBackStack
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.login.ui.UiModeViewModel
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.ui.R

@AndroidEntryPoint
class CoreNotificationFragment : Hilt_CoreNotificationFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity reads the same UI mode
     * instance.
     */
    private val uiModeViewModel: UiModeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it does not outlive
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting as state recomposes the theme whenever the mode emits a new value.
                val uiMode by uiModeViewModel.uiMode.collectAsState()

                // Intercepts system back while this content is composed, so back follows the same
                // path as the toolbar arrow.
                BackHandler { popBackStack() }

                TV2NewsTheme(mode = uiMode) {
                    CoreNotificationFragmentScreen(onNavigateBack = { popBackStack() })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing is posted when shared is null. Because this runs in onResume, coming back to the
        // screen posts the event again.
        Analytics.shared?.post(Analytic.notificationSettingsScreen)
    }
}

/**
 * Draws a scaffold with a centred toolbar that takes its title from a string resource. The host
 * decides what back navigation does.
 */
@Composable
internal fun CoreNotificationFragmentScreen(
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.my_page_notification_title),
                backNavigation = onNavigateBack,
            )
        }
    ) { paddingValues ->

    }
}
