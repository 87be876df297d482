/*
 * Dagger qualifier that selects a CoroutineDispatcher binding by its CommonDispatchers value.
 */
package dk.tv2.android.core.common.coroutine

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Dispatcher(val commonDispatcher: CommonDispatchers)
