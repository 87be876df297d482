/*
 * Wraps one Jetpack DataStore file named preferences in typed reads and writes: reads take the
 * first value of the data flow, and writes run an atomic edit.
 */
package dk.tv2.android.core.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The property delegate keeps one DataStore per process for this file, which DataStore requires.
 */
private val Context.preferences: DataStore<Preferences> by preferencesDataStore(name = "preferences")

/**
 * One preferences file for the app, read and written by key; provided as a singleton by
 * [DataStoreModule].
 */
class PreferencesDataStore(context: Context) {

    private val dataStore = context.applicationContext.preferences

    val data: Flow<Preferences> = dataStore.data

    // Suspends until the file has been read once and returns that snapshot.
    suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): T =
        dataStore.data.map { it[key] ?: defaultValue }.first()

    suspend fun <T> getValueOrNull(key: Preferences.Key<T>): T? =
        dataStore.data.map { it[key] }.first()

    suspend fun <T> updateValue(value: T, key: Preferences.Key<T>) {
        dataStore.edit { it[key] = value }
    }
}
