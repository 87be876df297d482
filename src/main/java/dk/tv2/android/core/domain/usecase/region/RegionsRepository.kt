/*
 * Keeps the stored list of regions in a database reached through the DAO, and on construction
 * seeds or migrates it from the provider's region list. Reads block the caller's thread and return
 * an empty result after posting an error. Writes are launched on the injected scope and report
 * failures through the one-shot error LiveData. Inserts go through insertOrUpdateExistingRegion,
 * which only refreshes the title of a row already stored under the same identifier.
 */
package dk.tv2.android.core.domain.usecase.region

import androidx.lifecycle.LiveData
import dk.tv2.android.core.domain.data.database.region.RegionDao
import dk.tv2.android.core.domain.data.database.region.RegionsProvider
import dk.tv2.android.core.domain.entity.region.Region
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import dk.tv2.android.core.domain.utils.error.ErrorMessage
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RegionsRepository(
        private val regionDao: RegionDao,
        private val customCoroutineScope: CoroutineScope = CustomCoroutineScope(),
    ) {

    /**
     * Each error carries an empty first field and the exception message, or an empty string when
     * the message is null.
     */
    private val _errorMessageLiveData = SingleLiveData<ErrorMessage>()

    val observeErrorMessage: LiveData<ErrorMessage> = _errorMessageLiveData

    init {

        /*
      Regions stored locally may still carry the old identifier "0". In that case
      the stored regions get replaced with ones carrying the new identifiers.
       */

        // Store the regions with their new identifiers the first time
        if (getAllRegions().isEmpty()) {
            // With nothing stored, every provided region takes its new identifier before the list
            // is inserted; failures in this launch post no error.
            customCoroutineScope.launch {
                try {
                    RegionsProvider.getAllRegions().onEach {
                        it.identifier = it.newIdentifier
                    }.also {
                        insertRegions(it)
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // One stored region with identifier "0" is enough to migrate the whole provider list,
            // not only the rows that still carry it.
            val isOneRegionWithSelectedIdentifierStoredLocally =
                getAllRegions().any { it.identifier == "0" }

            if (isOneRegionWithSelectedIdentifierStoredLocally) {
                customCoroutineScope.launch {
                    try {
                        // Each provider region is inserted under its new identifier, and the
                        // provider object, still carrying its own identifier, is passed to
                        // deleteRegion; insertRegions launches its own coroutine, so the insert
                        // may finish after the delete.
                        RegionsProvider.getAllRegions().forEach { region ->
                            region.copy(identifier = region.newIdentifier)
                                .also {
                                    insertRegions(listOf(it))
                                    deleteRegion(region)
                                }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                customCoroutineScope.launch {
                    try {
                        // When no stored region carries "0", a region whose lowercased identifier
                        // equals the literal is stored again under the replacement identifier and
                        // title, and the old row is then deleted.
                        val lorryRegion =
                            getAllRegions().firstOrNull { it.identifier.lowercase() == "tv2lorry" }

                        if (lorryRegion != null) {
                            lorryRegion.copy(identifier = "TV2KOSMOPOL", title = "TV 2 Kosmopol")
                                .also {
                                    insertRegions(listOf(it))
                                    deleteRegion(lorryRegion)
                                }
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
            }
        }
    }


    /**
     * Writes the region as given in the background; the caller gets no completion signal, only an
     * error on failure.
     */
    fun updateRegion(region: Region) {
        customCoroutineScope.launch {
            try {
                regionDao.updateRegion(region)
            } catch (e: Exception) {
                _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: "")
                )
            }
        }
    }

    private fun insertRegions(regions: List<Region>) {
        customCoroutineScope.launch {
            try {
                regions.forEach { insertOrUpdateExistingRegion(it) }
            } catch (e: Exception) {
                _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            }
        }
    }

    /**
     * The flag is set on the passed objects themselves, and selected regions are written first, so
     * a region in both lists ends up unselected.
     */
    fun setSelectedRegions(selectedRegions: List<Region>, unSelectedRegions: List<Region>) {
        customCoroutineScope.launch {
            try {
                selectedRegions.forEach { region ->
                    region.selected = true
                    regionDao.updateRegion(region)
                }

                unSelectedRegions.forEach { region ->
                    region.selected = false
                    regionDao.updateRegion(region)
                }
            } catch (e: Exception) {
                _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            }
        }
    }

    /**
     * Same background write as updateRegion.
     */
    fun updateRegionState(region: Region) {
        customCoroutineScope.launch {
            try {
                regionDao.updateRegion(region)
            } catch (e: Exception) {
                _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            }
        }
    }

    fun getAllRegions(): List<Region> {
        return try {
            // Blocks the calling thread until the DAO answers; on failure the empty list makes the
            // init block treat the table as empty and seed it.
            runBlocking {
                regionDao.getAllRegions()
            }
        } catch (e: Exception) {
            _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            emptyList()
        }
    }

    fun getSelectedRegions(): List<Region> {
        return try {
            runBlocking {
                regionDao.getSelectedRegions()
            }
        } catch (e: Exception) {
            _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            emptyList()
        }
    }

    /**
     * Ids are sorted ascending before joining, so two ids come out smallest first with one comma
     * between them; no ids gives an empty string.
     */
    fun getIdsForSelectedRegions(): String {
        return try {
            runBlocking {
                regionDao.getSelectedRegionIds()
                    .sorted()
                    .joinToString(",")
            }
        } catch (e: Exception) {
            _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
            ""
        }
    }

    /**
     * Unlike the other writes, this runs the DAO call on the caller's thread and posts no error on
     * failure.
     */
    fun deleteRegion(region: Region) {
        regionDao.deleteRegion(region)
    }

    suspend fun getAllRegionsObservable(): LiveData<List<Region>> {
        return regionDao.observeOnAllSections()
    }

    /**
     * We are updating the stored region's title since it is the only part
     * that can be changed on the server.
     */
    suspend fun insertOrUpdateExistingRegion(region: Region) {
        try {
            // The lookup by identifier decides between update and insert, so a region already
            // stored is not inserted a second time here.
            val existedRegion = regionDao.getRegionByIdentifier(region.identifier)
            if (existedRegion != null) {
                existedRegion.title = region.title
                // The stored row is written back with only its title taken from the incoming
                // region, so the other stored fields such as the selected flag are kept.
                updateRegion(existedRegion)
            } else {
                // A region not found by identifier is inserted as given, including its selected
                // flag.
                regionDao.insertRegion(region)
            }
        } catch (e: Exception) {
            _errorMessageLiveData.postValue(ErrorMessage("", e.message ?: ""))
        }
    }
}
