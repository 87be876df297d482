/*
 * Dagger module that binds Dispatchers.IO and Dispatchers.Default under their Dispatcher
 * qualifiers. The Default binding feeds the application scope in CoroutineScopeModule.
 */
package dk.tv2.android.core.common.coroutine

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @Provides
    @Dispatcher(CommonDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Dispatcher(CommonDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
