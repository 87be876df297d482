/*
 * Repeats a caller's action on the main thread every 6 seconds, with the first run also after 6
 * seconds, until cancelTicker cancels the job.
 */
package dk.tv2.android.core.ui.util.viewpager

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ImageTicker {

    private var job: Job? = null

    @OptIn(DelicateCoroutinesApi::class)
    fun startTicker(action: () -> Unit) {
        job = GlobalScope.async {
            delay(TICKER_TIME)
            while (true) {
                // Waiting happens on the default dispatcher; only the action is switched onto the
                // main thread.
                withContext(Dispatchers.Main) {
                    action()
                }
                delay(TICKER_TIME)
            }
        }
    }

    fun cancelTicker() {
        job?.cancel()
    }

    companion object {
        private const val TICKER_TIME = 6000L // 6 sec
    }
}
