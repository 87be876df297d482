/*
 * Builds Retrofit instances that convert bodies with Gson, pointing at a fixed base URL and a
 * logging OkHttp client unless callers pass their own.
 */
package dk.tv2.log

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitFactory {
    private const val BASE_URL = "https://appservice-dev.example/"

    /**
     * @param baseUrl will use [BASE_URL] by default
     * @param client  will use default OkHttpClient by default
     * @return new retrofit instance
     */
    fun create(baseUrl: String = BASE_URL, client: OkHttpClient = createOkHttpClient()): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build()
    }

    /**
     * A fresh client is built on every create call that relies on the default; BODY level logs
     * headers and full request and response bodies.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        val builder = OkHttpClient.Builder()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return builder.addInterceptor(httpLoggingInterceptor).build()
    }
}
