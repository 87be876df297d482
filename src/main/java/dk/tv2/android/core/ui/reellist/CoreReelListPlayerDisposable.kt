/*
 * Tells the reel list view model to release its player when the surrounding disposable effect is
 * disposed.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.runtime.DisposableEffectResult
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListPlayerDisposable(
    private val viewModel: CoreReelListViewModel,
): DisposableEffectResult {
    override fun dispose() {
        viewModel.onPlayerRelease()
    }
}
