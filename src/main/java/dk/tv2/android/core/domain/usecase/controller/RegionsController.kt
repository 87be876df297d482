/*
 * Implements IRegionsController as a thin layer over RegionsRepository. Selection writes,
 * single-region updates and reads go straight through, so all region state lives in the
 * repository.
 */
package dk.tv2.android.core.domain.usecase.controller

import dk.tv2.android.core.domain.entity.region.Region
import dk.tv2.android.core.domain.interfaces.IRegionsController
import dk.tv2.android.core.domain.usecase.region.RegionsRepository

class RegionsController(private val regionsRepository: RegionsRepository) : IRegionsController {

    /**
     * Both lists go to the repository in one call, so the selected and unselected sets are applied
     * together.
     */
    override fun setUserSelectedRegions(selectedRegions: List<Region>, unSelectedRegions: List<Region>) {
        regionsRepository.setSelectedRegions(selectedRegions, unSelectedRegions)
    }

    override fun updateRegionState(region: Region) {
        regionsRepository.updateRegion(region)
    }

    override fun getSelectedRegions(): List<Region> = regionsRepository.getSelectedRegions()

    override fun getSelectedRegionIds(): String? = regionsRepository.getIdsForSelectedRegions()

    override fun getRegions(): List<Region> =
            regionsRepository.getAllRegions()

    override fun isAutoRegionSelected(): Boolean {
        return false
    }
}
