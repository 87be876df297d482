/*
 * Opens a server-sent events stream with EventSource and forwards its messages and errors to an
 * SSEHandler through a private adapter. Open, close and comment events are only logged. Call
 * initSse before disconnect, because disconnect has nothing to close until initSse has built the
 * source.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.MessageEvent
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import timber.log.Timber

class SSEClient {
    private var eventSourceSse: EventSource? = null
    private var sseHandlers: SSEHandler? = null

    /**
     * Failures while building or starting the source go to errorCallback and are not thrown.
     * Errors on the running stream reach the handler's onSSEError instead.
     */
    fun initSse(sseHandler: SSEHandler, errorCallback: (Throwable) -> Unit) {
        // First we store listener
        sseHandlers = sseHandler
        // Starting SSE
        val eventHandler = DefaultEventHandler(sseHandler)
        try {
            eventSourceSse = EventSource.Builder(eventHandler, URI.create("https://forecast-stream.example/sse/"))
                .connectTimeout(Duration.ofSeconds(3))
                .backoffResetThreshold(Duration.ofSeconds(3))
                .build()

            eventSourceSse?.start()
        } catch (e: Exception) {
            errorCallback(e)
        }
    }

    fun disconnect() {
        // Closes on an IO coroutine, off the caller's thread. Exceptions are printed, not
        // rethrown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                eventSourceSse?.closeQuietly()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adapts EventSource callbacks to SSEHandler, forwarding only messages and errors.
     */
    private class DefaultEventHandler(private val sseHandler: SSEHandler) : EventHandler {

        override fun onOpen() {
            Timber.i("SSE_CONNECTION open")
        }

        override fun onClosed() {
            Timber.i("SSE_CONNECTION Closed")
        }

        override fun onMessage(event: String, messageEvent: MessageEvent) {
            sseHandler.onSSEEventReceived(event, messageEvent)
        }

        override fun onError(t: Throwable) {
            sseHandler.onSSEError(t)
        }

        override fun onComment(comment: String) {
            Timber.i("SSE_CONNECTION", comment)
        }
    }
}
