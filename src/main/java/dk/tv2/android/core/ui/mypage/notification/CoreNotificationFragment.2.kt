/*
 * Builds a Material 3 scaffold whose top bar is a centered-title toolbar showing the notification
 * page title; the toolbar's back action calls the caller's onNavigateBack.
 */
package dk.tv2.android.core.ui.mypage.notification

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.ui.R

/**
 * The caller owns navigation; this screen only forwards the back press through onNavigateBack.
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
