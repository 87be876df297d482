/*
 * Runs a repeating suspend callback in a caller-given scope and keeps the one running job, so it
 * can be replaced or stopped.
 */
package dk.tv2.vejr.util.map

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Calls an action every interval until cancelled; starting again replaces the running loop.
 */
class MapTicker @Inject constructor() {
    private var job: Job? = null

    fun startTicker(intervalMillis: Long, scope: CoroutineScope, onTick: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                // The wait comes first, so the first tick fires one interval after start. Each
                // later interval counts from the end of the previous tick.
                delay(intervalMillis)
                onTick()
            }
        }
    }

    fun cancelTicker() {
        job?.cancel()
        job = null
    }
}
