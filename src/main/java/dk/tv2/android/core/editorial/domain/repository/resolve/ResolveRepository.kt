/*
 * Resolves a link through the API in one suspend call that logs failures and returns null.
 */
package dk.tv2.android.core.editorial.domain.repository.resolve

import dk.tv2.android.core.editorial.domain.data.network.api.ResolveEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import timber.log.Timber

/**
 * Used to resolve links
 */
class ResolveRepository constructor(
    private val api: ResolveEditorialApi
) {

    suspend fun handleLink(link: String): LinkResource? {
        return try {
            api.resolveLink(link)
        } catch (e: Exception) {
            // Any exception is logged, so a null result means resolving failed.
            Timber.e(e)
            null
        }
    }
}
