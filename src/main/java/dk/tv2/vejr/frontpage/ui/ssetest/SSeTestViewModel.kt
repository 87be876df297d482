/*
 * Receives server-sent events through the SSEHandler callbacks, parses each payload as JSON into
 * SSETestData and publishes its time through a state flow that the view collects. The view calls
 * connectSSE on resume and disconnect on pause. connectSSE passes this object to the client as the
 * handler.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launchdarkly.eventsource.MessageEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

@HiltViewModel
class SSeTestViewModel @Inject constructor(
    private val sseClient: SSEClient
) : ViewModel(), SSEHandler {
    /**
     * Holds the last successfully parsed time and starts empty.
     */
    private val _timeState = MutableStateFlow<String>("")

    val timeState: StateFlow<String> get() = _timeState


    override fun onSSEEventReceived(event: String, messageEvent: MessageEvent) {
        // Any exception, such as from malformed JSON, is caught and logged, so the previous time
        // stays on screen.
        try {
            val type = object : TypeToken<SSETestData>() {}.type
            val model: SSETestData = Gson().fromJson(messageEvent.data, type)
            _timeState.value = model.time
        } catch (e: Exception) {
            Timber.i("Deserialization error: %s", e.localizedMessage)
        }
    }

    override fun onSSEError(t: Throwable) {
        Timber.d("SSE error: %s", t.localizedMessage)
        // Stream errors are also reported to Bugsnag, while errors given to errorCallback in
        // connectSSE are only logged.
        Bugsnag.notify(t)
    }

    fun disconnect() {
        sseClient.disconnect()
    }

    fun connectSSE() {
        // Running on the IO dispatcher keeps initSse off the main thread, and viewModelScope
        // cancels the coroutine when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            sseClient.initSse(
                this@SSeTestViewModel,
                errorCallback = { e ->
                    Timber.e(e.localizedMessage)
                }
            )
        }
    }
}
