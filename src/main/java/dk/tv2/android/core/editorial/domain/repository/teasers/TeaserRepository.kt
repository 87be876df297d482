/*
 * Fetches view-item teaser content from the API by a bare id, by query parameters read from a deep
 * link, or as a deck for a urn. Deep-link requests add the selected region and subject ids from
 * their repositories only when the link flags support for them. Each public call logs any
 * exception and returns null.
 */
package dk.tv2.android.core.editorial.domain.repository.teasers

import dk.tv2.android.core.common.deeplink.getQueryKeyValueMap
import dk.tv2.android.core.editorial.domain.data.network.api.ViewItemEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LabelDisplayMode
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ReelsDeckMode
import dk.tv2.android.core.editorial.domain.repository.region.RegionRepository
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Used to fetch viewitems teasers. A prio id can be provided in the deep link and is passed on to the request.
 */
class TeaserRepository @Inject constructor(
    private val viewItemApi: ViewItemEditorialApi,
    private val subjectRepository: SubjectRepository,
    private val regionRepository: RegionRepository
) {

    suspend fun getTeasersFromId(id: String): Content? {
        return try {
            // Sends only the id; subject, region, deck mode and prio id are all passed as null.
            viewItemApi.getNewsListViewItems(id, null, null, null, null)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getTeasersFromDeepLink(deepLink: String): Content? {
        return try {
            val keyValueMap = deepLink.getQueryKeyValueMap()
            // A missing id is sent as an empty string rather than failing.
            val id = keyValueMap[KEY_ID].orEmpty()
            // Support flags depend only on the key being present, so supportsRegions=false still
            // counts as true.
            val supportsRegions = keyValueMap.containsKey(KEY_IS_REGIONS_SUPPORTED)
            val supportsSubjects = keyValueMap.containsKey(KEY_IS_SUBJECTS_SUPPORTED)
            val prioId = keyValueMap[KEY_PRIO_ID]
            val reelsDeckMode = ReelsDeckMode.fromName(keyValueMap[KEY_REELS_DECK_MODE])

            val regionIds: String? = getRegions(supportsRegions)
            val subjectIds: String? = getSubjects(supportsSubjects)
            // The enum name is lowercased with Locale.ROOT, so a constant named TOP would be sent
            // as top; a null mode stays null.
            val reelsDeckModeName = reelsDeckMode?.name?.lowercase(Locale.ROOT)

            viewItemApi.getNewsListViewItems(id, subjectIds, regionIds, reelsDeckModeName, prioId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getTeaserDeck(
        urn: String,
        labelDisplayMode: LabelDisplayMode = LabelDisplayMode.AUTOMATIC,
        maxCount: Int = 5
    ): Content? {
        return try {
            // The display mode is sent as its enum constant name, not lowercased as the deck mode
            // is; maxCount defaults to 5.
            viewItemApi.getTeaserDeck(urn, labelDisplayMode.name, maxCount)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private suspend fun getRegions(supportsRegions: Boolean): String? {
        return if (supportsRegions) {
            regionRepository.getIdsForSelectedRegions()
        } else {
            null
        }
    }

    private suspend fun getSubjects(supportSubjects: Boolean): String? {
        return if (supportSubjects) {
            val subjectIds = subjectRepository.getSelectedSubjectIdsString().lowercase(Locale.ROOT)
            // An empty subject string becomes null, so no empty subject list is sent when nothing
            // is selected.
            subjectIds.ifEmpty { null }
        } else {
            null
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_IS_REGIONS_SUPPORTED = "supportsRegions"
        private const val KEY_IS_SUBJECTS_SUPPORTED = "supportsSections"
        private const val KEY_PRIO_ID = "prioId"
        private const val KEY_REELS_DECK_MODE = "reelsDeckMode"
    }
}
