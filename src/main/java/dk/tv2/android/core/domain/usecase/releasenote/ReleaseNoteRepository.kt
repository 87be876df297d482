/*
 * Wraps the release-note API so callers get view items or a status, or null when the call throws;
 * each failure is logged through Timber, not rethrown.
 */
package dk.tv2.android.core.domain.usecase.releasenote

import dk.tv2.android.core.domain.data.network.api.appservice.ReleaseNoteApi
import dk.tv2.android.core.domain.data.network.response.releasenote.ReleaseStatus
import dk.tv2.android.core.domain.entity.ViewItem
import timber.log.Timber

class ReleaseNoteRepository(private val releaseNoteApi: ReleaseNoteApi) {

    suspend fun getReleaseNoteViewItems(): List<ViewItem>? = try {
        // An empty items list from a successful call is returned as is, so only a thrown exception
        // gives null here.
        releaseNoteApi.getReleaseNotes().items
    } catch (exception: Exception) {
        Timber.e(exception)
        null
    }

    /**
     * count is forwarded as the id; errors are logged and yield null instead of propagating.
     */
    suspend fun getReleaseNoteStatus(count: Int): ReleaseStatus? = try {
        releaseNoteApi.getReleaseNotesStatus(id = count)
    } catch (exception: Exception) {
        Timber.e(exception)
        null
    }
}
