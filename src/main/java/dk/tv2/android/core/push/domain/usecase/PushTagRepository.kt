/*
 * Keeps a local table of push tags in step with tags fetched from the network, and exposes reads,
 * writes and observation of that table. Both fetch methods get tags from PushTagApi and compare
 * them by tag string with the rows PushTagDao holds. Tags already stored are merged through
 * updateExistingPushTag, and unknown ones are inserted. fetchPushTagsInCore also deletes stored
 * tags missing from the response, except for the weather identifier. The remaining methods pass
 * straight through to the DAO.
 */
package dk.tv2.android.core.push.domain.usecase

import dk.tv2.android.core.common.coroutine.CustomCoroutineScope
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.push.domain.data.database.PushTagDao
import dk.tv2.android.core.push.domain.data.network.api.PushTagApi
import dk.tv2.android.core.push.domain.entity.PushState
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PushTagRepository(
    private val pushTagApi: PushTagApi,
    private val pushTagDao: PushTagDao,
    private val customCoroutineScope: CoroutineScope = CustomCoroutineScope(),
) {
    /**
     * Launches in the injected scope and returns without waiting. Any exception from the network
     * or the DAO is logged, and the rest of the sync is dropped, so tags written before the
     * failure stay written.
     */
    fun fetchPushTagsInCore(identifier: String) {
        customCoroutineScope.launch {
            try {
                val result = pushTagApi.getPushTags(identifier)
                val allPushTags = result.tags

                // Snapshot taken once before the loop; the cleanup step below also compares
                // against it.
                val plainPushTags = pushTagDao.getAllPushTags().map { it.tag }

                allPushTags.forEach { pushEntity ->
                    if (plainPushTags.contains(pushEntity.tag)) {
                        updateExistingPushTag(pushEntity)
                    } else {
                        val newPushTag =
                            if (pushEntity.tag == "editorial-celebrities" || pushEntity.tag == "editorial-traffic") {
                                pushEntity
                            } else {
                                pushEntity.copy(isSelected = true)
                            }
                        pushTagDao.insertPushTag(newPushTag)
                    }
                }

                // Weather don't use database for push tags, so to remove on logout
                // we fetch push tags from network request, so in this clean up we
                // use the base class that doesn't use database to store push tags
                // WEATHER
                if (identifier == AppIdentifier.WEATHER.id) {
                    // Returning here skips the cleanup, so for weather, stored tags absent from
                    // the response are kept.
                    return@launch
                }

                // Cleanup leftovers
                val allNewPushTags = allPushTags.map { it.tag }
                // Example: stored [a, b], fetched [b, c] gives b merged, c inserted and a deleted.
                plainPushTags.filter { !allNewPushTags.contains(it) }
                    .forEach { pushTagDao.deletePushTag(it) }
            }catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Same merge without the cleanup and without the two unselected exceptions; exceptions reach
     * the caller instead of being logged.
     */
    suspend fun fetchPushTags(identifier: String) {
        val result = pushTagApi.getPushTags(identifier)
        val allPushTags = result.tags

        val plainPushTags = pushTagDao.getAllPushTags().map { it.tag }

        allPushTags.forEach { pushEntity ->
            if (plainPushTags.contains(pushEntity.tag)) {
                updateExistingPushTag(pushEntity)
            } else {
                pushTagDao.insertPushTag(pushEntity.copy(isSelected = true))
            }
        }
    }

    suspend fun insertPushTag(pushTag: PushTagEntity) {
        pushTagDao.insertPushTag(pushTag)
    }

    suspend fun updatePushTag(pushTag: PushTagEntity) {
        pushTagDao.updatePushTag(pushTag)
    }

    suspend fun upsertPushTag(pushTag: PushTagEntity) {
        pushTagDao.upsertPushTag(pushTag)
    }

    suspend fun setSelectedPushTags(pushTags: List<PushTagEntity>) {
        pushTagDao.setSelectedPushTags(pushTags)
    }

    suspend fun setSelectedPushTagsFromIdentifier(
        selectedPushTags: List<String>,
        unSelectedPushTags: List<String>,
    ) {
        // Flags are written one tag at a time as 1 or 0. A tag in both lists ends up unselected,
        // because the unselected loop runs last.
        selectedPushTags.forEach {
            pushTagDao.setSelectedPushTagsFromId(it, 1)
        }
        unSelectedPushTags.forEach {
            pushTagDao.setSelectedPushTagsFromId(it, 0)
        }
    }

    suspend fun getAllPushTags(): List<PushTagEntity> =
        pushTagDao.getAllPushTags()

    // 1 selected, 0 not selected, anything else not found
    suspend fun getPushStateForSection(sectionId: String): PushState =
        when(pushTagDao.getPushStateForSection(sectionId)) {
            1-> PushState.Subscribed
            0-> PushState.Unsubscribed
            else -> PushState.StateNotFound
        }

    suspend fun getPushTagForSection(sectionIdentifier: String) =
        pushTagDao.getPushTagBySectionId(sectionIdentifier)

    suspend fun getPushTag(tag: String) =
        pushTagDao.getPushTagByIdentifier(tag)

    suspend fun getSelectedPushTags() =
        pushTagDao.getSelectedPushTags()

    fun observePushTags() =
        pushTagDao.observePushTags()

    fun observeSelectedPushTags() =
        pushTagDao.observeSelectedPushTags()

    /**
     * If we can find the current push tag it isn't new and not selected, use current push settings
     */
    private suspend fun updateExistingPushTag(pushTag: PushTagEntity) {
        // Does nothing if no stored row matches the tag.
        val currentPushTag = pushTagDao.getPushTagByIdentifier(pushTag.tag) ?: return
        // A selected incoming tag forces selection, while an unselected one keeps the stored
        // choice. Example: stored true, incoming false gives true.
        val isSelected = if (!pushTag.isSelected) currentPushTag.isSelected else true
        // Copying the stored row keeps its other fields; only description, name and sectionId come
        // from the network.
        val updatePushTag = currentPushTag.copy(
            description = pushTag.description,
            name = pushTag.name,
            sectionId = pushTag.sectionId,
            isSelected = isSelected
        )

        // Calls this class's public updatePushTag, which writes through the DAO.
        updatePushTag(updatePushTag)
    }
}
