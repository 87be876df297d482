/*
 * Builds a Retrofit service once per LogApi and posts each record to log/{tag}, with the secret in
 * a header. The answer's body is ignored; only its status counts.
 */
package dk.tv2.log

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends tracking records to the internal log service, one record per call, filed under a tag.
 */
class LogApi(retrofit: Retrofit = RetrofitFactory.create()) {

    private val service = retrofit.create(LogService::class.java)

    /** Throws when the service cannot be reached or answers with an error. */
    suspend fun sendStatistics(tag: String, data: DataObject, secret: String) {
        val response = service.send(tag, secret, data)
        // A service that answers with a non-2xx status also throws: a 503 becomes
        // IllegalStateException with the message log service answered 503.
        if (!response.isSuccessful) {
            throw IllegalStateException("log service answered ${response.code()}")
        }
    }

    internal interface LogService {
        @POST("log/{tag}")
        suspend fun send(
            @Path("tag") tag: String,
            @Header("secret") secret: String,
            @Body data: DataObject,
        ): Response<Unit>
    }
}
