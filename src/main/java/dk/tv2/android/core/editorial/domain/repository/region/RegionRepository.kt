/*
 * Seeds and exposes the region table through the DAO. initRegions fills an empty table once from
 * the built-in list, updateRegion writes edited rows, and observeAllRegions streams every row.
 * getIdsForSelectedRegions turns the current selection into one comma-joined string.
 */
package dk.tv2.android.core.editorial.domain.repository.region

import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao
import dk.tv2.android.core.editorial.domain.data.database.region.RegionEntity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

class RegionRepository @Inject constructor(private val regionDao: RegionDao) {

    /**
     * Populates the database from a hard coded list, see [ALL_REGIONS], when the region table is empty.
     */
    suspend fun initRegions() {
        // Seeding only runs on an empty table, so selections saved later are not overwritten on
        // the next start.
        if (regionDao.isTableEmpty()) {
            ALL_REGIONS.forEach { regionDao.upsertRegion(it) }
        }
    }

    suspend fun updateRegion(region: RegionEntity) {
        regionDao.updateRegion(region)
    }

    suspend fun getIdsForSelectedRegions(): String {
        return try {
            // Ids are sorted as strings, so selected ids "3" and "0" give "0,3".
            regionDao.getSelectedRegionIds().sorted().joinToString(",")
        } catch (ex: Exception) {
            // Any failure is logged and yields an empty string instead of throwing.
            Timber.e(ex)
            ""
        }
    }

    fun observeAllRegions(): Flow<PersistentList<RegionEntity>> {
        // Each emission is converted separately.
        return regionDao.observeAllRegions().map { it.toPersistentList() }
    }

    companion object {
        /**
         * Only the entry with id "0" starts selected.
         */
        private val ALL_REGIONS = persistentListOf(
            RegionEntity("0", "TV 2 Kosmopol", true),
            RegionEntity("1", "TV 2/Fyn", false),
            RegionEntity("2", "TV Syd", false),
            RegionEntity("3", "TV2 ØST", false),
            RegionEntity("4", "TV2 Nord", false),
            RegionEntity("5", "TV MIDTVEST", false),
            RegionEntity("6", "TV 2 | ØSTJYLLAND", false),
            RegionEntity("7", "TV 2/Bornholm", false),
        )
    }
}
