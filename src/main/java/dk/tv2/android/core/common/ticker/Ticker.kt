/*
 * Repeats a suspend action at a fixed interval until cancel stops the stored job; start keeps its
 * caller suspended while the loop runs.
 */
package dk.tv2.android.core.common.ticker

import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class Ticker {

    private var job: Job? = null

    suspend fun start(delay: Duration, performActionOnStart: Boolean = false, action: suspend () -> Unit) {
        // This first run happens in the caller's context, not on the main dispatcher.
        if (performActionOnStart) action()
        start(delay.inWholeMilliseconds, action)
    }

    // Runs the action on the main dispatcher after every delay until cancelled
    suspend fun start(delay: Long, action: suspend () -> Unit) = coroutineScope {
        // coroutineScope waits for this child, which never finishes by itself, so start returns
        // only once the child is cancelled.
        job = async {
            delay(delay)
            while (true) {
                withContext(Dispatchers.Main) {
                    action()
                }
                delay(delay)
            }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
