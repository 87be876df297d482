/*
 * Loads energy prices from the API as an immutable list. Any failure is logged and returned as
 * null.
 */
package dk.tv2.vejr.core.usecase

import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.response.EnergyPricingItem
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

class EnergyPricingUseCase @Inject constructor(private val api: WeatherApi) {

    suspend fun fetchEnergyPricing(): ImmutableList<EnergyPricingItem>? {
        // A failed API call logs the message and returns null at once, so the conversion below
        // only runs on a received response.
        val response = try {
            api.getEnergyPricing()
        } catch (e: Exception) {
            Timber.e(e.message)
            return null
        }

        // An empty response becomes an empty list, not null; null is kept for the failures logged
        // here.
        return try {
            response.toImmutableList()
        } catch (e: Exception) {
            Timber.e(e.message)
            null
        }
    }
}
