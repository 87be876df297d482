/*
 * Pairs an app with a login flag as one preview input.
 */
package dk.tv2.android.core.ui.mypage

import dk.tv2.android.core.common.util.AppIdentifier

internal data class MyPagePreviewState(
    val appIdentifier: AppIdentifier,
    val isLoggedIn: Boolean,
)
