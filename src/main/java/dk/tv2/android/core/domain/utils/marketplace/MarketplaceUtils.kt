package dk.tv2.android.core.domain.utils.marketplace

import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Reports whether the app named by playPackage is installed; a null launch intent means it is not.
 */
class MarketplaceUtils @Inject constructor(
      private val packageManager: PackageManager
) {
    fun isPlayInstalled(): Boolean = packageManager.getLaunchIntentForPackage(playPackage) != null

    companion object {
        private const val playPackage = "dk.tv2.tv2play"
    }
}
