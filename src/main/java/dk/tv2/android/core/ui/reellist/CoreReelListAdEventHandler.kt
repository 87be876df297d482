/*
 * Forwards each IMA ad event, unchanged, to the reel list view model through a function-typed
 * handler object.
 */
package dk.tv2.android.core.ui.reellist

import com.google.ads.interactivemedia.v3.api.AdEvent
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListAdEventHandler(
    private val viewModel: CoreReelListViewModel,
) : (AdEvent) -> Unit {
    override fun invoke(
        adEvent: AdEvent,
    ) {
        viewModel.onAdEvent(adEvent)
    }
}
