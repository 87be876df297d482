/*
 * Dagger module that supplies one scoped PreferencesDataStore, built from the application context
 * rather than an activity context.
 */
package dk.tv2.android.core.common.datastore

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DataStoreModule {

  @Provides
  @Singleton
  fun providePreferencesDataStore(@ApplicationContext context: Context): PreferencesDataStore {
    return PreferencesDataStore(context)
  }

}
