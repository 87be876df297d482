package dk.tv2.android.core.login.ui.loginWall

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.DeviceType
import dk.tv2.android.core.designsystem.custom.getDeviceType
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState

// Collects the page state, reports a successful login, wires the page callbacks,
// shows the learn-more sheet and picks the layout for the device type.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginPage(
    onLoginSuccessful: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginPageViewModel = hiltViewModelScoped()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val deviceType = getDeviceType()

    // Keyed on isLoggedIn, so the callback fires once each time the flag turns true, not on every
    // recomposition; a state that stays logged in does not re-trigger it.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) {
            onLoginSuccessful.invoke()
        }
    }

    LoginPageContent(
        headline = state.currentHeadline,
        body = state.currentBody,
        graphic = state.currentGraphic,
        deviceType = deviceType,
        onSignInClick = {
            viewModel.onSignInClick(context.findActivity() as Activity)
        },
        onSignUpClick = {
            viewModel.onSignUpClick(context.findActivity() as Activity)
        },
        onLearnMoreClick = viewModel::onLearnMoreClick,
    )

    // The sheet exists only while showLearnMore is true; its dismiss callback must clear that
    // flag, or the sheet is shown again on the next recomposition.
    if (state.showLearnMore) {
        val sheetModifier = Modifier.systemBarsPadding()
        // Skipping the partial state makes the sheet open straight to full height, which the
        // full-size web view relies on.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val sheetProperties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true,
        )
        val sheetBackgroundColor = MaterialTheme.TV2ColorScheme.background
        ModalBottomSheet(
            onDismissRequest = { viewModel.onLearnMoreDismiss() },
            modifier = sheetModifier,
            sheetState = sheetState,
            containerColor = sheetBackgroundColor,
            properties = sheetProperties
        ) {
            TV2WebView(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                webViewState = rememberWebViewState(stringResource(state.learnMoreUrl))
            )
        }
    }
}

@Composable
private fun LoginPageContent(
    headline: LoginHeadline,
    body: LoginBody,
    graphic: LoginGraphic,
    onLearnMoreClick: () -> Unit,
    deviceType: DeviceType,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
) {
    when (deviceType) {
        DeviceType.PhonePortrait,
        -> PhonePortraitLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )

        DeviceType.TabletPortrait,
        -> TabletPortraitLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )

        // Both landscape types share the tablet landscape layout; only portrait differs between
        // phone and tablet.
        DeviceType.PhoneLandscape,
        DeviceType.TabletLandscape,
        -> TabletLandscapeLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )
    }
}
