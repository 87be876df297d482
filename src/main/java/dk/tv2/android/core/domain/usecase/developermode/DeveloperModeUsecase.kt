/*
 * Asks the developer mode API whether a token grants access by comparing the response to a fixed
 * constant. There are three outcomes: true, false, or null when the call throws.
 */
package dk.tv2.android.core.domain.usecase.developermode

import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperModeApi
import timber.log.Timber

class DeveloperModeUsecase(private val developerModeApi: DeveloperModeApi) {

    companion object {
        private const val APP_SECRET = "DEVELOPER_MODE_APP_SECRET"
    }

    suspend fun hasDevelopModeAccess(token: String): Boolean? {
        return try {
            val response = developerModeApi.getDevelopermodeAccess(token)
            response == APP_SECRET
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
