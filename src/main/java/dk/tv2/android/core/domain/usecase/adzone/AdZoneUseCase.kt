/*
 * Forwards both ad zone calls unchanged to AdZoneRepository. The remote call returns nothing, so
 * callers read the result afterwards through getAdZonesLocally.
 */
package dk.tv2.android.core.domain.usecase.adzone

import dk.tv2.android.core.domain.entity.ad.AdZone
import javax.inject.Inject

class AdZoneUseCase
    @Inject
    constructor(
        private val adZoneRepository: AdZoneRepository,
    ) {
        suspend fun getAdZonesRemotely(appIdentifier: String) = adZoneRepository.getAdZonesRemotely(appIdentifier)

        suspend fun getAdZonesLocally(): AdZone = adZoneRepository.getAdZonesLocally()
    }
