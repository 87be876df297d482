/*
 * Builds Retrofit instances for the app service APIs. It pairs an OkHttp client that has host
 * selection and body logging with a Gson converter that deserializes ViewItem through a custom
 * adapter. Default arguments are evaluated on each call, so every create() without arguments
 * yields a new client and a new Gson.
 */
package dk.tv2.android.core.domain.data.network.repeat

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.tv2.android.core.domain.data.network.HostSelectionInterceptor
import dk.tv2.android.core.domain.data.network.response.deserializers.TeaserResponseCustomDeserializer
import dk.tv2.android.core.domain.entity.ViewItem
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RepeatRetrofitFactory {
    private const val BASE_URL = "https://appservice.example/"

    /**
     * The scalars converter is added before Gson because Retrofit tries converters in the order
     * they were added, so plain String and primitive bodies are handled by it.
     */
    fun create(
        baseUrl: String = BASE_URL,
        client: OkHttpClient = createOkHttpClient(),
        customSerializer: Gson = createViewItemCustomSerializer(),
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(customSerializer))
            .build()

    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        return OkHttpClient.Builder()
            .addInterceptor(HostSelectionInterceptor)
            .addInterceptor(httpLoggingInterceptor.apply {
                // BODY level logs headers and full request and response bodies.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            })
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    private fun createViewItemCustomSerializer(): Gson =
        GsonBuilder()
            .registerTypeAdapter(ViewItem::class.java, TeaserResponseCustomDeserializer())
            .create()
}
