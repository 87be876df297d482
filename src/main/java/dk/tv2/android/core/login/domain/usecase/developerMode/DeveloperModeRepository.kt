/*
 * Wraps a developer-toggle data store and a remote access check behind suspend calls. Every
 * safeGet read catches any exception, logs it with Timber and returns false. The setters pass
 * straight through to the data store with no catch, so write failures reach the caller.
 */
package dk.tv2.android.core.login.domain.usecase.developerMode

import dk.tv2.android.core.login.domain.data.datastore.DeveloperModeDataStore
import dk.tv2.android.core.login.domain.data.network.DeveloperModeApi
import timber.log.Timber

class DeveloperModeRepository(
    private val developerModeApi: DeveloperModeApi,
    private val developerModeDataStore: DeveloperModeDataStore,
) {
    suspend fun safeGetIsDebugTakeOverAd(): Boolean {
        return try {
            developerModeDataStore.getIsDebugTakeOverAd()
        } catch (exception: Exception) {
            Timber.e(exception)
            // Falling back to false keeps the debug takeover ad off when the stored flag cannot be
            // read.
            false
        }
    }

    suspend fun setIsDebugTakeOverAd(isDebugTakeOverAd: Boolean) =
        developerModeDataStore.setIsDebugTakeOverAd(isDebugTakeOverAd)

    // Developer mode is granted when the access response matches the app secret.
    suspend fun safeGetIsDeveloperMode(token: String): Boolean {
        return try {
            // Access is a plain equality check on the API result, so any other response, a null,
            // or a thrown error all yield false.
            developerModeApi.getDeveloperModeAccess(token) == APP_SECRET
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    suspend fun safeGetIsViewItemListEnabled(): Boolean {
        return try {
            developerModeDataStore.getIsViewItemListEnabled()
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    suspend fun safeGetIsSWATEditorialViewsResolvedEnabled(): Boolean {
        return try {
            developerModeDataStore.getIsSWATEditorialViewsResolvedEnabled()
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    suspend fun setIsViewItemListEnabled(isEnabled: Boolean) =
        developerModeDataStore.setIsViewItemListEnabled(isEnabled)

    suspend fun setIsSWATEditorialViewsResolvedEnabled(isEnabled: Boolean) =
        developerModeDataStore.setIsSWATEditorialViewsResolvedEnabled(isEnabled)

    companion object {
        private const val APP_SECRET = "APP_SECRET_PLACEHOLDER"
    }
}
