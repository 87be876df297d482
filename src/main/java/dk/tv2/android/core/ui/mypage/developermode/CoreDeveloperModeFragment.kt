/*
 * Shows a developer mode Compose screen inside a fragment. The fragment's onCreateView returns a
 * ComposeView that renders CoreDeveloperModeFragmentScreen and passes popBackStack as the back
 * action. That screen takes its theme mode from a UiModeViewModel and lays out a toolbar above
 * CoreDeveloperModeScreen.
 */
package dk.tv2.android.core.ui.mypage.developermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.fragment.popBackStack
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R

/**
 * The default view model is looked up from the activity found through the composition's context,
 * so it is scoped to that activity rather than to this fragment.
 */
@Composable
fun CoreDeveloperModeFragmentScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {
    // collectAsState recomposes the theme each time the view model emits a new uiMode.
    val uiMode by uiModeViewModel.uiMode.collectAsState()
    // The system back button and the toolbar arrow both call the same onNavigateBack.
    BackHandler(onBack = onNavigateBack)
    TV2NewsTheme(uiMode) {
        // The Scaffold's paddingValues are added to the content modifier so the screen is laid out
        // below the top bar.
        Scaffold(topBar = {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.my_page_developer_title),
                backNavigation = onNavigateBack
            )
        }) { paddingValues ->
            CoreDeveloperModeScreen(modifier = modifier.padding(paddingValues))
        }
    }
}

/**
 * Fragment hosting the developer mode screen; back navigation pops this fragment.
 */
@AndroidEntryPoint
class CoreDeveloperModeFragment : Hilt_CoreDeveloperModeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CoreDeveloperModeFragmentScreen(
                    onNavigateBack = this@CoreDeveloperModeFragment::popBackStack,
                )
            }
        }
    }
}
