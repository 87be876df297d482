/*
 * Dagger module that provides one singleton CoroutineScope, qualified with ApplicationScope and
 * backed by the Default dispatcher.
 */
package dk.tv2.android.core.common.coroutine

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopeModule {

    @Provides
    @Singleton
    @ApplicationScope
    fun providesCoroutineScope(@Dispatcher(CommonDispatchers.Default) dispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob keeps a failing child from cancelling the scope or its other children.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }
}
