/*
 * Turns a deeplink's query parameters into the id, sections and regions arguments for
 * TeasersRepository.fetchRepeatTeasers.
 */
package dk.tv2.android.core.domain.usecase.teasers

import dk.tv2.android.core.domain.entity.article.Content
import dk.tv2.android.core.domain.interfaces.IRegionsController
import dk.tv2.android.core.domain.usecase.subject.SubjectRepository
import dk.tv2.android.core.domain.utils.getQueryKeyValueMap
import java.util.Locale
import javax.inject.Inject

class TeasersUseCase @Inject constructor(
    private val teasersRepository: TeasersRepository,
    private val subjectRepository: SubjectRepository,
    private val regionsController: IRegionsController
) {

    suspend fun getTeasersRepeat(deeplink: String) : Content? {
        val map = getQueryKeyValueMap(deeplink)
        // A missing id is passed on as an empty string rather than stopping the fetch.
        val id = map["id"] ?: ""
        // Only the key's presence counts, so "supportsRegions=false" still sends the selected
        // regions.
        val regions = if (map.containsKey(SUPPORT_REGIONS_KEY)) {
            regionsController.getSelectedRegionIds()
        } else {
            null
        }
        val sections = if (map.containsKey(SUPPORT_SECTIONS_KEY)) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, for example a
            // Turkish locale turning "I" into a dotless i.
            subjectRepository.getSelectedSubjectIdsString().toLowerCase(Locale.ROOT)
        } else {
            null
        }
        return teasersRepository.fetchRepeatTeasers(id, sections, regions)
    }

    companion object {
        const val SUPPORT_REGIONS_KEY = "supportsRegions"
        const val SUPPORT_SECTIONS_KEY = "supportsSections"
    }
}
