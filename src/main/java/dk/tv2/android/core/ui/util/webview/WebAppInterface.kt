/*
 * Exposes methods that page JavaScript can call through @JavascriptInterface, forwarding a
 * reported height to onViewResized and parsed message JSON to adobeWebEvent.
 */
package dk.tv2.android.core.ui.util.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import dk.tv2.android.core.domain.entity.AdobeWebEvent

class WebAppInterface(private val adobeWebEvent: (AdobeWebEvent) -> Unit,
                      private val onViewResized: (Int) -> Unit) {

    @JavascriptInterface
    fun onSizeChanged(height: Int) {
        onViewResized(height)
    }


    @JavascriptInterface
    fun postMessage(jsonData: String) {
        // JSON that fails to parse or parses to null is logged and dropped instead of reaching the
        // callback.
        try {
            val adobeEvent = Gson().fromJson(jsonData, AdobeWebEvent::class.java)
            adobeWebEvent(adobeEvent!!)
        } catch (e: Exception) {
            Log.d("webAdobeEvent error: ", e.localizedMessage ?: "Unknown?")
        }
    }
}
