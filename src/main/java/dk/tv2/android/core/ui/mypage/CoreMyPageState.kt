/*
 * Holds one immutable snapshot of a My Page screen: the app, its version, login status, sections
 * and flags, plus an optional Event for a user action.
 */
package dk.tv2.android.core.ui.mypage

import android.content.Context

import dk.tv2.android.core.common.util.AppIdentifier

import kotlinx.collections.immutable.ImmutableList

public data class CoreMyPageState(
    val appIdentifier: AppIdentifier,
    val appVersion: String,
    val isLoggedIn: Boolean,
    val sections: ImmutableList<CoreMyPageSection>,
    val email: String = "",
    val event: Event? = null,
    val isDeveloperMode: Boolean = false,
    val isNotificationPermissionDialogShown: Boolean = false,
    val traceId: String = "",
) {
    public interface Event

    public data class ClickRowItem(val item: CoreMyPageItem) : Event

    public data class ClickLogInView(val context: Context) : Event

    public data object ConfirmNotificationPermissionDialog : Event

    public data object DismissNotificationPermissionDialog : Event
}
