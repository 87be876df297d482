/*
 * Repeats a caller's action on the main thread, waiting the delay (30 seconds unless setDelay
 * changes it) before the first run and between runs, until cancelTicker cancels the job.
 */
package dk.tv2.android.core.ui.util.ticker

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class Ticker {

    private var job: Job? = null
    private var delay: Long = TICKER_TIME

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun startTicker(action: () -> Unit) {
        job = GlobalScope.async {
            // The field is read at each wait, so setDelay takes effect at the next pause.
            delay(delay)
            while (true) {
                withContext(Dispatchers.Main) {
                    action()
                }
                delay(delay)
            }
        }
    }

    fun cancelTicker() {
        job?.cancel()
    }

    companion object {
        private const val TICKER_TIME = 30000L // 30 sec
    }
}
