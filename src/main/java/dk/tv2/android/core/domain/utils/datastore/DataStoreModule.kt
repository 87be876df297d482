/*
 * Provides, through Dagger, one PreferencesDataStore built from the application context and one
 * CoreDataStore wrapping it, each scoped as a singleton.
 */
package dk.tv2.android.core.domain.utils.datastore

import dk.tv2.android.core.common.datastore.PreferencesDataStore
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DataStoreModule {
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context,
    ): PreferencesDataStore = PreferencesDataStore(context)

    /**
     * Dagger injects the singleton provided above, so CoreDataStore shares that store.
     */
    @Provides
    @Singleton
    fun provideCoreDataStore(preferencesDataStore: PreferencesDataStore): CoreDataStore =
        CoreDataStore(preferencesDataStore)
}
