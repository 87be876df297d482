/*
 * Renders the dark-mode settings screen by reading the login state and the current UI mode from
 * view models scoped to the hosting activity. It applies that mode to the theme and lays out a
 * toolbar and the mode selector inside a scaffold. The selector's callbacks either open a login
 * prompt carrying the chosen mode or post an analytics event when the mode changes.
 */
package dk.tv2.android.core.ui.mypage.darkmode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.login.feature.LoginFeatureBottomSheetType
import dk.tv2.android.core.ui.login.feature.LoginFeatureViewModel

/**
 * Both view models default to the activity's ViewModelStoreOwner, so anything else asking that
 * activity for the same type gets the same instance; the found activity must be a
 * ViewModelStoreOwner for the cast to succeed.
 */
@Composable
fun DarkModeFragmentScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
    loginFeatureViewModel: LoginFeatureViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {

    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // triggers recomposition.
    val isLoggedIn by loginFeatureViewModel.isLoggedIn.collectAsStateWithLifecycle()
    val uiMode by uiModeViewModel.uiMode.collectAsStateWithLifecycle()

    // System back presses reach the same callback as the toolbar's back arrow.
    BackHandler(onBack = onNavigateBack)

    // Because the theme takes the collected mode, a newly emitted mode restyles this screen at
    // once.
    TV2NewsTheme(uiMode) {
        Scaffold(
            modifier = modifier,
            topBar = {
                CenterTitleAppToolBar(
                    title = stringResource(R.string.my_page_dark_mode_title),
                    backNavigation = onNavigateBack,
                )
            },
        ) { padding ->
            Surface(
                color = MaterialTheme.TV2ColorScheme.background,
            ) {
                // Only the start, top and end scaffold insets are applied, so the bottom inset is
                // left out.
                Column(
                    modifier = Modifier.padding(
                        start = padding.calculateStartPadding(LocalLayoutDirection.current),
                        top = padding.calculateTopPadding(),
                        end = padding.calculateEndPadding(LocalLayoutDirection.current),
                    ),
                ) {
                    // The login prompt is opened as the dark-mode sheet type and is given the mode
                    // the user tapped.
                    CoreDarkModeScreen(
                        isLoggedIn = isLoggedIn,
                        onShowLoginPrompt = { mode -> loginFeatureViewModel.onShow(LoginFeatureBottomSheetType.DARK_MODE, uiMode = mode) },
                        onSetUiMode = { newUiMode ->
                        if (newUiMode != uiMode)
                            when (newUiMode) {
                                // Picking the mode already in effect posts nothing. For example,
                                // with DARK current, picking LIGHT posts themeSelectLight, and
                                // nothing is sent while Analytics.shared is null.
                                UiMode.LIGHT -> Analytics.shared?.post(Analytic.themeSelectLight)
                                UiMode.DARK -> Analytics.shared?.post(Analytic.themeSelectDark)
                                UiMode.FOLLOW_SYSTEM -> Analytics.shared?.post(Analytic.themeSelectSystem)
                            }
                        },
                    )
                }
            }
        }
    }
}
