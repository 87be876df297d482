// Stand-in for GrowthBook's Ktor network dispatcher (com.sdk.growthbook.network.GBNetworkDispatcherKtor,
// artifact NetworkDispatcherKtor), not served by the package registries; the GrowthBook SDK itself is
// the real one. Requests go through OkHttp; server-sent events are not streamed.
package com.sdk.growthbook.network

import com.sdk.growthbook.utils.Resource
import com.sdk.growthbook.utils.SSEConnectionController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * enableLogs is ignored here, where the real dispatcher logs its HTTP traffic when it is set.
 */
class GBNetworkDispatcherKtor(
    private val client: OkHttpClient = OkHttpClient(),
    private val enableLogs: Boolean = false,
) : NetworkDispatcher {

    override fun consumeGETRequest(request: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit): Job =
        call(Request.Builder().url(request).build(), onSuccess, onError)

    override fun consumeSSEConnection(url: String, sseController: SSEConnectionController?): Flow<Resource<String>> = emptyFlow()

    override fun consumePOSTRequest(url: String, bodyParams: Map<String, Any>, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        val body = JSONObject(bodyParams).toString().toRequestBody("application/json".toMediaType())
        call(Request.Builder().url(url).post(body).build(), onSuccess, onError)
    }

    private fun call(request: Request, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch {
            try {
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) onSuccess(text) else onError(IllegalStateException("HTTP ${response.code}: $text"))
                }
            } catch (exception: Exception) {
                onError(exception)
            }
        }
}
