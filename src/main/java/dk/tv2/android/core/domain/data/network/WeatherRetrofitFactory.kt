/*
 * Builds the Retrofit instance for the weather API. By default it uses an OkHttpClient whose
 * requests pass through WeatherHostSelectionInterceptor and then a body-level logger, with
 * 35-second read and connect timeouts. Its Gson carries custom deserializers for ViewItem and
 * WeatherBase, so those types are parsed by that code instead of by Gson's default reflection.
 */
package dk.tv2.android.core.domain.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.tv2.android.core.domain.data.network.response.deserializers.WeatherBaseCustomDeserializer
import dk.tv2.android.core.domain.data.network.response.deserializers.WeatherViewItemCustomDeserializer
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.weather.WeatherBase
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object WeatherRetrofitFactory {
    private const val BASE_URL = "https://weather.api.example/"

    fun create(
        baseUrl: String = BASE_URL,
        client: OkHttpClient = createOkHttpClient(),
        customSerializer: Gson = createCustomSerializer()
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(customSerializer))
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        return OkHttpClient.Builder()
            .addInterceptor(WeatherHostSelectionInterceptor)
            .addInterceptor(httpLoggingInterceptor.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    private fun createCustomSerializer(): Gson {
        val builder = GsonBuilder()

        // registerTypeAdapter binds to the exact class, so subclasses of ViewItem or WeatherBase
        // are not routed through these deserializers.
        builder.registerTypeAdapter(ViewItem::class.java, WeatherViewItemCustomDeserializer())
        builder.registerTypeAdapter(WeatherBase::class.java, WeatherBaseCustomDeserializer())
        return builder.create()
    }
}
