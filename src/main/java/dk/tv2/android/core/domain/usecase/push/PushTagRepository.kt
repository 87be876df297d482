/*
 * Keeps the local push-tag table in step with the tags the push-tag API returns for an app
 * identifier, and otherwise passes reads, observations and selection changes straight to the DAO.
 * The sync merges network tags into stored ones: tags already stored get their text fields
 * refreshed, and new ones are inserted, mostly pre-selected. fetchPushTagsInCore runs this merge
 * on the injected scope and then deletes stored tags the network no longer lists, except for the
 * weather identifier. fetchPushTags runs the same merge in the caller's coroutine and deletes
 * nothing.
 */
package dk.tv2.android.core.domain.usecase.push

import dk.tv2.android.core.domain.data.database.pushtag.PushTagDao
import dk.tv2.android.core.domain.data.network.api.PushTagApi
import dk.tv2.android.core.domain.entity.push.PushState
import dk.tv2.android.core.domain.entity.push.PushTag
import dk.tv2.android.core.domain.usecase.AppIdentifier
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

class PushTagRepository(
    private val pushTagApi: PushTagApi,
    private val pushTagProvider: PushTagDao,
    private val customCoroutineScope: CoroutineScope = CustomCoroutineScope()
) {

    fun fetchPushTagsInCore(identifier: String) {
        // Fire-and-forget: any exception from the API or DAO is logged and swallowed, so callers
        // get no signal that the sync failed.
        customCoroutineScope.launch {
            try {
                val pushTags = pushTagApi.getPushTags(identifier)

                // Snapshot of stored tag names taken before any insert, so the later delete step
                // compares the network list against the state before this sync.
                val savedPushTags = pushTagProvider.getAllPushTags().map { pushTag -> pushTag.tag }

                for (networkPushTag in pushTags.tags) {
                    if (savedPushTags.contains(networkPushTag.tag)) {
                        updateExistingPushTag(networkPushTag)
                    } else {

                        // Checked as default - except for editorial-celebrities and editorial-traffic,
                        // which are left unchecked
                        if (networkPushTag.tag != "editorial-celebrities" && networkPushTag.tag != "editorial-traffic") {
                            networkPushTag.isSelected = true
                        }

                        pushTagProvider.insertPushTag(networkPushTag)
                    }
                }

                // Returns before the deletion step, so stored tags missing from the weather
                // response are kept.
                if (identifier == AppIdentifier.WEATHER.id) {
                    return@launch
                }

                val networkPushTags = pushTags.tags.map { pushTag -> pushTag.tag }

                // Example: stored [a, b, c] and network [b, d] gives b updated, d inserted, and a
                // and c deleted.
                val tagsToDelete = savedPushTags.filter { tag -> !networkPushTags.contains(tag) }

                for (tag in tagsToDelete) {
                    pushTagProvider.deletePushTag(tag)
                }

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only description, sectionId and name are copied over. The stored selection is kept unless
     * the incoming tag is selected, so a sync can switch selection on but never off. If no stored
     * row is found, nothing is written.
     */
    private suspend fun updateExistingPushTag(pushTag: PushTag) {
        val storedPushTag = pushTagProvider.getPushTagByIdentifier(pushTag.tag)
        if (storedPushTag != null) {
            storedPushTag.description = pushTag.description
            storedPushTag.sectionId = pushTag.sectionId
            storedPushTag.name = pushTag.name

            if (pushTag.isSelected) {
                storedPushTag.isSelected = true
            }

            updatePushTag(storedPushTag)
        }
    }

    suspend fun fetchPushTags(identifier: String) {
        val pushTags = pushTagApi.getPushTags(identifier)

        val savedPushTags = pushTagProvider.getAllPushTags().map { pushTag -> pushTag.tag }

        for (networkPushTag in pushTags.tags) {
            if (savedPushTags.contains(networkPushTag.tag)) {
                updateExistingPushTag(networkPushTag)
            } else {
                // Unlike fetchPushTagsInCore, every new tag is pre-selected here, including the
                // two editorial tags.
                networkPushTag.isSelected = true
                pushTagProvider.insertPushTag(networkPushTag)
            }
        }
    }

    suspend fun updatePushTag(pushTag: PushTag) {
        pushTagProvider.updatePushTag(pushTag)
    }

    suspend fun upsertPushTag(pushTag: PushTag) {
        pushTagProvider.upsertPushTag(pushTag)
    }

    suspend fun setSelectedPushTags(pushTags: List<PushTag>) {
        pushTagProvider.setSelectedPushTags(pushTags)
    }

    suspend fun setSelectedPushTagsFromIdentifier(
        selectedPushTags: List<String>,
        unSelectedPushTags: List<String>
    ) {
        for (tag in selectedPushTags) {
            // The selected flag is passed as 1 or 0. The unselected list is applied second, so a
            // tag in both lists ends up unselected.
            pushTagProvider.setSelectedPushTagsFromId(tag, 1)
        }
        for (tag in unSelectedPushTags) {
            pushTagProvider.setSelectedPushTagsFromId(tag, 0)
        }
    }

    suspend fun getAllPushTags(): List<PushTag> {
        return pushTagProvider.getAllPushTags()
    }

    suspend fun getPushStateForSection(sectionId: String): PushState {
        // Any DAO result other than 1 or 0 maps to PUSH_STATE_NOT_FOUND.
        return when (pushTagProvider.getPushStateForSection(sectionId)) {
            1 -> PushState.PUSH_STATE_SUBSCRIBED
            0 -> PushState.PUSH_STATE_UNSUBSCRIBED
            else -> PushState.PUSH_STATE_NOT_FOUND
        }
    }

    suspend fun getPushTagForSection(sectionIdentifier: String): PushTag? {
        return pushTagProvider.getPushTagBySectionId(sectionIdentifier)
    }

    suspend fun getPushTag(tag: String): PushTag? {
        return pushTagProvider.getPushTagByIdentifier(tag)
    }

    suspend fun getSelectedPushTags(): List<PushTag> {
        return pushTagProvider.getSelectedPushTags()
    }

    fun observePushTags(): Flow<List<PushTag>> {
        return pushTagProvider.observePushTags()
    }

    fun observeSelectedPushTags(): Flow<List<PushTag>> {
        return pushTagProvider.observeSelectedPushTags()
    }
}
