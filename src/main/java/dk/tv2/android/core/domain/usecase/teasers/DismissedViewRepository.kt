/*
 * Stores reference ids of dismissed views through the DAO and reads them back. Inserts are
 * launched on a coroutine scope, CustomCoroutineScope by default, so insert returns before the
 * write ends, and an immediate read may not yet include it.
 */
package dk.tv2.android.core.domain.usecase.teasers

import dk.tv2.android.core.domain.data.database.views.DismissedViews
import dk.tv2.android.core.domain.data.database.views.DismissedViewsDao
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissedViewRepository(
    private val dismissedViewsDao: DismissedViewsDao,
    private val customCoroutineScope: CoroutineScope = CustomCoroutineScope()
) : IDismissedViewsController {

    override fun insert(referenceId: String) {
        customCoroutineScope.launch {
            try {
                dismissedViewsDao.insert(DismissedViews(referenceId))
            } catch (exception: Exception) {
                // Insert failures are ignored
            }
        }
    }

    /**
     * A failing read yields an empty list, so an error looks the same as having nothing dismissed.
     */
    override suspend fun getDismissedViews() = try {
        dismissedViewsDao.getDismissedViews().map { it.referenceId }
    } catch (exception: Exception) {
        emptyList()
    }
}
