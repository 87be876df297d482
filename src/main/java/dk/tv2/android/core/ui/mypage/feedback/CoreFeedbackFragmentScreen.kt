/*
 * Draws the feedback screen inside a themed Scaffold with a centred-title toolbar. The theme
 * follows the uiMode state of a view model scoped to the hosting activity. System back, the
 * toolbar's back action and the inner feedback screen all receive the same onNavigateBack
 * callback. The JvmName annotation sets the name of the generated JVM class holding this function.
 */
@file:JvmName("CoreFeedbackFragmentKt")

package dk.tv2.android.core.ui.mypage.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R

@Composable
fun CoreFeedbackFragmentScreen(
        onNavigateBack: () -> Unit,
        modifier: Modifier = Modifier,
        uiModeViewModel: UiModeViewModel = hiltViewModel(
                viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        ),
) {
    // collectAsState makes the theme below recompose whenever the view model emits a new ui mode.
    val uiMode = uiModeViewModel.uiMode.collectAsState()

    // While this composable is in composition, it takes system back presses and routes them to the
    // same callback as the toolbar.
    BackHandler(onBack = onNavigateBack)
    TV2NewsTheme(uiMode.value) {
        Scaffold(
                topBar = {
                    CenterTitleAppToolBar(
                            title = stringResource(id = R.string.my_page_feedback_title),
                            backNavigation = onNavigateBack,
                    )
                }) { paddingValues ->
                    Surface(color = MaterialTheme.getTV2ColorScheme().background) {
                        Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                        .padding(
                                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                                            top = paddingValues.calculateTopPadding(),
                                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                                        )
                                        .fillMaxSize()
                                        .background(MaterialTheme.getTV2ColorScheme().background)){
                                    // The nested screen gets the same callback, so its own exit
                                    // path also leads back through the fragment.
                                    CoreFeedbackScreen(onNavigateBack = onNavigateBack)
                        }
                    }
        }
    }
}
