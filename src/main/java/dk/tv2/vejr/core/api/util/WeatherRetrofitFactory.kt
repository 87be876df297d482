/*
 * Builds the Retrofit instance used by WeatherApi. Converters are tried in the order added:
 * scalars handles plain String bodies, and everything else goes to Gson with a custom
 * WeatherViewItem deserializer. In the client, the host-selection interceptor runs before the
 * logger, so the logged URL is already rewritten.
 */
package dk.tv2.vejr.core.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dk.tv2.vejr.core.response.WeatherViewItem

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Factory for configuring and creating the Retrofit instance.
 */
object WeatherRetrofitFactory {
    /**
     * Default arguments are evaluated on each call, so a call with no arguments gets a fresh
     * client and serializer.
     */
    fun create(
        baseUrl: String = BASE_URL,
        client: OkHttpClient = createOkHttpClient(),
        customSerializer: Gson = createCustomSerializer()
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(customSerializer)
            ).build()

    private fun createOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        return OkHttpClient.Builder()
            .addInterceptor(WeatherHostSelectionInterceptor)
            .apply {
                // BODY level logs the headers and full bodies of every request and response.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(interceptor)
            }
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Any value declared as WeatherViewItem is decoded by WeatherViewItemCustomDeserializer. Gson
     * cannot construct an interface type on its own.
     */
    private fun createCustomSerializer(): Gson =
        GsonBuilder()
            .registerTypeAdapter(
                WeatherViewItem::class.java,
                WeatherViewItemCustomDeserializer()
            )
            .create()

    /**
     * The interceptor replaces this host on every request. Its "/" path is the root that the
     * relative endpoint paths resolve against.
     */
    private const val BASE_URL = "https://weatherservice.tv2api.dk/"
}
