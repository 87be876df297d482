/*
 * Forwards a selected page index to the reel list view model, together with its call source, which
 * may be null.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListPageSelectedHandler(
    private val viewModel: CoreReelListViewModel,
) : (Int, String?) -> Unit {
    override fun invoke(page: Int, callSource: String?) {
        viewModel.onPageSelected(page, callSource)
    }
}
