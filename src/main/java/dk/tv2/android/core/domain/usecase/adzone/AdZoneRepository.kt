/*
 * Refreshes the stored ad zone from the network and reads it back from the local store. If the
 * remote fetch or mapping fails, the stored ad zone stays as it was, so local reads keep returning
 * the last successful result.
 */
package dk.tv2.android.core.domain.usecase.adzone

import dk.tv2.android.core.domain.data.database.adzone.AdZoneDao
import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi
import dk.tv2.android.core.domain.data.network.mapper.appservice.toEntity
import dk.tv2.android.core.domain.entity.ad.AdZone
import javax.inject.Inject
import timber.log.Timber

class AdZoneRepository
    @Inject
    constructor(
        private val adZoneApi: AdZoneApi,
        private val adZoneDao: AdZoneDao,
    ) {
        suspend fun getAdZonesRemotely(appIdentifier: String) {
            val adZone: AdZone? =
                try {
                    adZoneApi.getAdZones(appIdentifier).toEntity()
                } catch (error: Exception) {
                    Timber.e(error)
                    null
                }

            // Returning before the delete means a failed fetch never clears the existing stored
            // rows.
            if (adZone == null) return
            adZoneDao.deleteAdZones()
            adZoneDao.insertAdZones(adZone)
        }

        suspend fun getAdZonesLocally(): AdZone = adZoneDao.selectAdZones()
    }
