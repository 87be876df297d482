/*
 * Runs the shared back action for the reel list, passing along the screen's navigation source, the
 * navigation view model and the back-stack pop callback.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel

class CoreReelListBackHandler(
    private val navigationSource: String,
    private val coreNavigationViewModel: CoreNavigationViewModel,
    private val popBackStack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack(
            navigationSource = navigationSource,
            coreNavigationViewModel = coreNavigationViewModel,
            popBackStack = popBackStack
        )
    }
}
