/*
 * Provides a CoroutineScope whose context combines a job, a dispatcher and an exception handler,
 * each of which the caller can replace.
 */
package dk.tv2.android.core.domain.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Each instance gets its own SupervisorJob by default, so a failing child coroutine does not
 * cancel its siblings or the scope.
 */
class CustomCoroutineScope(
    job: Job = SupervisorJob(),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    coroutineExceptionHandler: CoroutineExceptionHandler = defaultExeceptionHandler) : CoroutineScope {
  override val coroutineContext: CoroutineContext = job + dispatcher + coroutineExceptionHandler
}

/**
 * The default handler rethrows the exception it receives instead of swallowing it.
 */
private val defaultExeceptionHandler = CoroutineExceptionHandler { _, ex -> throw ex }
