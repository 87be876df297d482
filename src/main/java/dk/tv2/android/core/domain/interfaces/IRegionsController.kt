/*
 * Contract for region lists and the user's selection, with getSelectedRegionIds returning the
 * selected IDs as one string.
 */
package dk.tv2.android.core.domain.interfaces

import dk.tv2.android.core.domain.entity.region.Region

interface IRegionsController {
    val regions: List<Region>
    val selectedRegions: List<Region>

    fun getSelectedRegionIds(): String
    fun setUserSelectedRegions(selectedRegions: List<Region>, unSelectedRegions: List<Region>)
    fun updateRegionState(region: Region)
    fun isAutoRegionSelected(): Boolean
}
