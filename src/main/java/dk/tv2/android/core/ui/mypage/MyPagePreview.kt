/*
 * Supplies preview inputs that cover every pairing of the three listed apps with a logged-out and
 * a logged-in state.
 */
package dk.tv2.android.core.ui.mypage

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.common.util.AppIdentifier

internal class MyPagePreview : PreviewParameterProvider<MyPagePreviewState> {
    /**
     * Six entries in all, turned into a Sequence because the provider exposes values that way.
     */
    override val values = listOf(
        MyPagePreviewState(AppIdentifier.NEWS, false),
        MyPagePreviewState(AppIdentifier.NEWS, true),
        MyPagePreviewState(AppIdentifier.SPORT, false),
        MyPagePreviewState(AppIdentifier.SPORT, true),
        MyPagePreviewState(AppIdentifier.WEATHER, false),
        MyPagePreviewState(AppIdentifier.WEATHER, true),
    ).asSequence()
}
