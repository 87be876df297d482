/*
 * Holds everything the weather front page shows as one immutable value, and picks out this page's
 * ad definitions by slot name.
 */
package dk.tv2.vejr.frontpage.ui

import com.google.android.gms.maps.model.LatLng
import dk.tv2.android.core.ad.domain.data.network.response.AdDefinition
import dk.tv2.android.core.ad.domain.entity.AdPage
import dk.tv2.android.core.ad.domain.entity.AdState
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.vejr.core.response.EnergyPricingItem
import dk.tv2.vejr.core.response.WeatherClip
import dk.tv2.vejr.core.response.WeatherViewItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only adState must be given; every other field has a default, so a fresh state starts with
 * isLoading true and empty lists until data is supplied.
 */
data class FrontpageState(
    val adState: AdState,
    val adDefinitions: List<AdDefinition> = emptyList(),
    val content: Content? = null,
    val energyPricingList: ImmutableList<EnergyPricingItem> = persistentListOf(),
    val geoNameId: String = "",
    val isLoading: Boolean = true,
    val locationName: String = "",
    val locationLatLng: LatLng = LatLng(0.0, 0.0),
    val teasers: ImmutableList<GenericNewsTeaser> = persistentListOf(),
    val weatherClip: WeatherClip = WeatherClip.EMPTY,
    val weatherViewItemList: List<WeatherViewItem> = emptyList()
) {

    /**
     * Returns the first definition whose page equals the weather front page's value and whose
     * target equals name. It returns null when none matches, including when adDefinitions is
     * empty. If several match, list order decides.
     */
    fun getAdDefinition(name: String): AdDefinition? {
        return adDefinitions.find {
            it.page == AdPage.WeatherFrontpage.value && it.target == name
        }
    }
}
