/*
 * Stores the ad trace id as a string preference in the app-wide PreferencesDataStore.
 */
package dk.tv2.android.core.ad.domain.data.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import javax.inject.Inject

/**
 * Keeps the ad trace id (the publisher provided id); an empty string means none is set.
 */
class AdDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * Reads one snapshot of the stored value, not a stream; later changes need another call.
     */
    suspend fun getTraceId(): String = preferencesDataStore.getValue(KEY_TRACE_ID, "")

    /**
     * Overwrites any earlier id.
     */
    suspend fun setTraceId(traceId: String) {
        preferencesDataStore.updateValue(value = traceId, key = KEY_TRACE_ID)
    }

    companion object {
        private val KEY_TRACE_ID = stringPreferencesKey("key.ad.trace.id")
    }
}
