/*
 * Runs an action repeatedly on the main dispatcher inside the given scope, first after one delay
 * and then after each further delay, until cancelTicker cancels the stored job.
 */
package dk.tv2.android.core.common.ticker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Deprecated("Deprecated.", replaceWith = ReplaceWith("Ticker.kt"))
class OldTicker(val delay: Long, val scope: CoroutineScope) {
    private var job: Job? = null

    fun startTicker(action: () -> Unit) {
        job = scope.async {
            delay(delay)
            do {
                withContext(Dispatchers.Main) {
                    action()
                }
                // The wait starts after the action finishes, so each cycle lasts the delay plus
                // the action's running time.
                delay(delay)
            } while (true)
        }
    }

    fun cancelTicker() {
        job?.cancel()
    }
}
