/*
 * A Hilt module that gives the core library its app environment, resources, IO dispatcher and
 * coroutine scope. provideAppEnvironment is a singleton. It combines package data, the endpoint
 * and user id from CoreDataStore, and CoreDomain's tablet flag and consent callback.
 */
package dk.tv2.android.core.domain.di

import android.content.Context
import android.content.res.Resources
import androidx.core.content.pm.PackageInfoCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.android.core.common.coroutine.CustomCoroutineScope
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * What the core library needs to know about the app it runs in.
 */
@Module
class AndroidModule {

    /**
     * The app is known by its package name; the server endpoint is the one stored in the data
     * store, and a user id is made and stored on first use.
     */
    @Provides
    @Singleton
    fun provideAppEnvironment(
        @ApplicationContext context: Context,
        coreDataStore: CoreDataStore,
    ): AppEnvironment {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Blocks the calling thread on the data store. The first call makes a random UUID and
        // saves it; later calls read it back.
        val userUuid = runBlocking {
            coreDataStore.getUserUuid() ?: UUID.randomUUID().toString().also { coreDataStore.setUserUuid(it) }
        }
        return AppEnvironment(
            appIdentifier = AppIdentifier.fromPackageName(context.packageName),
            appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt(),
            isCmpAccepted = { CoreDomain.isCmpAccepted() },
            isTablet = CoreDomain.isTablet(),
            serverEndpoint = coreDataStore.getServerEndpointBlocking(),
            userUuid = userUuid,
        )
    }

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * Qualified by name; the unqualified provider below gives the same dispatcher.
     */
    @Provides
    @Named(COROUTINES_IO_NAMED)
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** The unqualified dispatcher and scope that DayForecastViewModel and SubjectRepository take. */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Not scoped, so each injection gets a new CustomCoroutineScope.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CustomCoroutineScope()
}
