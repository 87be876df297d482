/*
 * Holds an immutable snapshot of a page's ad, made up of its loading state, request, optional
 * take-over ad and that ad's scroll pair. It also carries callbacks that pass loading and scroll
 * changes to the caller.
 */
package dk.tv2.android.core.ad.domain.entity

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

data class AdState(
    val onLoadingStateChange: (loadingState: AdLoadingState) -> Unit,
    val onTakeOverAdScrollValueChange: (Pair<Float, Float>) -> Unit,
    val page: AdPage,
    val loadingState: AdLoadingState = AdLoadingState.Loading,
    val isDebugTakeOverAd: Boolean = false,
    val request: AdManagerAdRequest? = null,
    val takeOverAd: NativeCustomFormatAd? = null,
    val takeOverAdScrollValue: Pair<Float, Float> = 0f to 0f,
) {
    /** True when a take-over ad is loaded or the debug take-over ad is forced on. */
    val isTakeOverAdShown: Boolean
        get() = takeOverAd != null || isDebugTakeOverAd

    companion object {
        /**
         * The default uses no-op callbacks and the Article page, so it starts in Loading with no
         * take-over ad shown.
         */
        val EMPTY = AdState(
            onLoadingStateChange = {},
            onTakeOverAdScrollValueChange = {},
            page = AdPage.Article,
        )
    }
}
