/*
 * Callbacks SSEClient invokes for each received message and stream error.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

import com.launchdarkly.eventsource.MessageEvent

interface SSEHandler {
    fun onSSEError(t: Throwable)
    fun onSSEEventReceived(event: String, messageEvent: MessageEvent)
}
