/*
 * Runs a consent flow from its view model. The first consent not yet accepted is shown with its
 * checkbox state, and a non-null link opens a web view alongside it. User actions go back to the
 * view model, whose state flows recompose this screen.
 */
package dk.tv2.android.core.login.ui.consent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.sebaslogen.resaca.hiltViewModelScoped
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState

@Composable
fun ConsentsScreen(
    modifier: Modifier = Modifier,
    viewModel: ConsentScreenViewModel = hiltViewModelScoped()
) {
    val currentTermChecked = viewModel.currentTermChecked.collectAsState()
    // Consents are shown one at a time. Once the view model drops the head of the list, the next
    // consent appears, and an empty list shows no term screen.
    val currentTerm = viewModel.notAcceptedConsents.collectAsState().value.firstOrNull()
    if (currentTerm != null) {
        TermConsentScreen(currentTerm,
            currentTermChecked.value,
            viewModel::onLinkClicked,
            viewModel::onLinkClicked,
            viewModel::onLogoutClicked,
            { viewModel.onAcceptTermClicked(currentTerm) },
            viewModel::onCheckChanged
        )
    }
    val currentLink = viewModel.link.collectAsState().value
    if (currentLink != null) {
        // This handler is registered only while a link is open, so back closes the link through
        // the view model instead of leaving the screen.
        BackHandler(true) { viewModel.goBackFromLink() }
        TV2WebView(
            state = rememberWebViewState(currentLink),
            modifier = Modifier
                .padding(articleOuterPadding)
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        )
    }
    // The constant key runs this once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.onViewReady()
    }
}
