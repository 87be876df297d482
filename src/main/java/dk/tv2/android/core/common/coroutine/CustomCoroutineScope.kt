package dk.tv2.android.core.common.coroutine

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * This class is the custom implementation of a coroutine scope
 * passing in a custom exception handler
 */
class CustomCoroutineScope(
    job: Job = SupervisorJob(),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    coroutineExceptionHandler: CoroutineExceptionHandler = defaultExceptionHandler,
) : CoroutineScope {

    /**
     * The handler is consulted for uncaught failures of launch coroutines; with the default one
     * those failures are rethrown rather than swallowed.
     */
    override val coroutineContext: CoroutineContext = job + dispatcher + coroutineExceptionHandler
}
